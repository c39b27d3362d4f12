/*
 * Binds the dialog_bill_book_choices layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, a RecyclerView and a TextView. The inflate methods inflate the layout and
 * delegate to bind, which checks the three children in order and returns a new binding only when
 * all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogBillBookChoicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the ID cl_rlv, while billBooks and confirm use rlv_bill_book and tv_confirm;
   * the field names do not follow the ID names, so search by ID when tracing a view back to the
   * layout file.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView billBooks;

  @NonNull
  public final TextView confirm;

  private DialogBillBookChoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView billBooks,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.container = container;
    this.billBooks = billBooks;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillBookChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillBookChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters at this point; the root is added
    // to it afterwards if attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bill_book_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillBookChoicesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cl_rlv;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rlv_bill_book;
      RecyclerView billBooks = rootView.findViewById(id);
      if (billBooks == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      return new DialogBillBookChoicesBinding((ConstraintLayout) rootView, container, billBooks,
          confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

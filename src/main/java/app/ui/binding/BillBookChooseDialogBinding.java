/*
 * Wraps the dialog_bill_book_choose layout, whose root is a ConstraintLayout, and exposes its
 * single RecyclerView. Callers either inflate a new hierarchy or pass an existing root to bind.
 * Both paths confirm the child exists before any instance is built, so no public field is ever
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillBookChooseDialogBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Found under R.id.recyclerView anywhere below the root, not only among its direct children.
   */
  @NonNull public final RecyclerView recyclerView;

  private BillBookChooseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBookChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBookChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is attached only by the explicit addView. A
    // null parent therefore works only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_bill_book_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBookChooseDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // There is only one lookup, so a missing view always reports recyclerView in the exception
    // message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException before
      // any instance exists.
      return new BillBookChooseDialogBinding((ConstraintLayout) rootView, recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

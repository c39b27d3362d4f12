/*
 * Wraps the dialog_bill_book_choices_calendar layout in an object holding its LinearLayout root, a
 * TextView, a CheckBox and a RecyclerView. inflate creates the views and passes the root to bind.
 * bind resolves the ids in the order btn_confirm, cb_all, rlv_bill_book and throws
 * NullPointerException on the first absent one, so every field of a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogBillBookChoicesCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView rlvBillBook;

  private DialogBillBookChoicesCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull CheckBox cbAll, @NonNull RecyclerView rlvBillBook) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAll = cbAll;
    this.rlvBillBook = rlvBillBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillBookChoicesCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, and the root is added to parent afterwards only when attachToParent
   * is true, in which case parent must not be null.
   */
  @NonNull
  public static DialogBillBookChoicesCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bill_book_choices_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillBookChoicesCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_all;
      // The assignment casts to CheckBox, so a view of another class under cb_all throws
      // ClassCastException instead of reaching the null check.
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.rlv_bill_book;
      RecyclerView rlvBillBook = rootView.findViewById(id);
      if (rlvBillBook == null) {
        break missingId;
      }

      return new DialogBillBookChoicesCalendarBinding((LinearLayout) rootView, btnConfirm, cbAll, rlvBillBook);
    }
    // Converts id, still holding the failed lookup, into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

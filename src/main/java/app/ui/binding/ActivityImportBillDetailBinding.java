/*
 * Gives the screen's code the six views of activity_import_bill_detail: the back and guide images,
 * the cb_all CheckBox, the confirm and tv_hint texts and the rlv_bill RecyclerView. inflate builds
 * the layout and bind fetches each view by id, so code holding this binding can use all six
 * without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivityImportBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final RecyclerView rlvBill;

  @NonNull
  public final TextView tvHint;

  /**
   * Takes each view already cast to its field type; bind is the sole caller.
   */
  private ActivityImportBillDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull CheckBox cbAll, @NonNull TextView confirm, @NonNull ImageView guide, @NonNull RecyclerView rlvBill, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.back = back;
    this.cbAll = cbAll;
    this.confirm = confirm;
    this.guide = guide;
    this.rlvBill = rlvBill;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout params from the layout file are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBillDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // cb_all must be a CheckBox; a view of another type under that id makes this assignment
      // throw ClassCastException.
      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.rlv_bill;
      RecyclerView rlvBill = rootView.findViewById(id);
      if (rlvBill == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, and the root must be a
      // ConstraintLayout.
      return new ActivityImportBillDetailBinding((ConstraintLayout) rootView, back, cbAll, confirm, guide, rlvBill, tvHint);
    }
    // If, say, guide is missing, back, cb_all and confirm have already been found but are dropped,
    // and the message names guide's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_plan_save_done layout: two text inputs, four text
 * views and an inner LinearLayout, all under a LinearLayout root. inflate builds the tree and
 * hands it to bind, which finds each view in a fixed order and only then calls the private
 * constructor. The first missing view stops the search and is named in a NullPointerException.
 * Callers read the public final fields directly, and getRoot returns the root to place in a window
 * or parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogPlanSaveDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvSave;

  private DialogPlanSaveDoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull EditText etMoney, @NonNull EditText etRemark, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvExplain, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etMoney = etMoney;
    this.etRemark = etRemark;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvExplain = tvExplain;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanSaveDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanSaveDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters for the root.
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_plan_save_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanSaveDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      // The order of these lookups decides which ID is reported when several are missing: if both
      // et_money and tv_save are absent, the search stops at et_money.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after all the lookups have succeeded.
      return new DialogPlanSaveDoneBinding((LinearLayout) rootView, contentLayout, etMoney, etRemark, tvCancel, tvConfirm, tvExplain, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

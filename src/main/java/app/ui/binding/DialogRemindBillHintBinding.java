/*
 * Gives typed access to the dialog_remind_bill_hint layout. Its LinearLayout root contains two
 * TextViews, two ImageViews and a RatioLinearLayout from an external widget library. bind is
 * reached from both inflate overloads and also serves callers that already hold an inflated root,
 * and it performs every lookup before constructing the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretec.library.widget.layout.RatioLinearLayout;
import com.youqi.miaomiao.R;

public final class DialogRemindBillHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final RatioLinearLayout rllLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogRemindBillHintBinding(@NonNull LinearLayout rootView, @NonNull TextView goSetting,
      @NonNull ImageView ivClose, @NonNull ImageView ivMain,
      @NonNull RatioLinearLayout rllLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goSetting = goSetting;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
    this.rllLayout = rllLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindBillHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindBillHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remind_bill_hint, parent, false);
    // Attaching after inflation rather than inside it means the returned binding's root is always
    // the dialog's own LinearLayout, whatever the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindBillHintBinding bind(@NonNull View rootView) {
    int id;
    // The five IDs are checked in the order go_setting, iv_close, iv_main, rll_layout, tv_title.
    // The reported ID is the first absent one in that order.
    missingId: {
      id = R.id.go_setting;
      TextView goSetting = rootView.findViewById(id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      // The assignment casts the found view to RatioLinearLayout. A view with this ID of any other
      // class throws ClassCastException here instead of breaking to the missing-view error.
      RatioLinearLayout rllLayout = rootView.findViewById(id);
      if (rllLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRemindBillHintBinding((LinearLayout) rootView, goSetting, ivClose, ivMain,
          rllLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the password settings layout to typed fields: two checkboxes, two switches, several row
 * layouts, images, labels, and a nested toolbar wrapped in its own binding. Callers either go
 * through inflate, which inflates the layout, optionally attaches it and calls bind, or call bind
 * directly on a view that is already inflated. bind checks every required ID in a fixed order. It
 * either returns an instance with every field filled or throws on the first view that is absent,
 * so no field is null after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class PasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbEfficiency;

  @NonNull
  public final CheckBox cbSafe;

  @NonNull
  public final ImageView ivLineOne;

  @NonNull
  public final ImageView ivLineThree;

  @NonNull
  public final ImageView ivLineTwo;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final RelativeLayout rlEfficiency;

  @NonNull
  public final RelativeLayout rlModifyPwd;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlSafe;

  @NonNull
  public final Switch swFingerprint;

  @NonNull
  public final Switch swPassword;

  /**
   * Looked up under the ID textView211, not a name matching the field. Search the layout by that
   * ID when editing it.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Not a plain view. The view found under the toolbar ID is wrapped by ToolbarBinding.bind, so
   * the toolbar is reached through its own binding type.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final TextView tvTitleEfficiency;

  @NonNull
  public final TextView tvTitleSafe;

  @NonNull
  public final View viewFingerprint;

  @NonNull
  public final View viewPassword;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind, because several parameters share a type and a swap
   * would still compile.
   */
  private PasswordBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbEfficiency,
      @NonNull CheckBox cbSafe, @NonNull ImageView ivLineOne, @NonNull ImageView ivLineThree,
      @NonNull ImageView ivLineTwo, @NonNull ImageView ivModify,
      @NonNull RelativeLayout rlEfficiency, @NonNull RelativeLayout rlModifyPwd,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlSafe,
      @NonNull Switch swFingerprint, @NonNull Switch swPassword, @NonNull TextView hintText,
      @NonNull ToolbarBinding toolbarView, @NonNull TextView tvAdd,
      @NonNull TextView tvFingerprint, @NonNull TextView tvTitleEfficiency,
      @NonNull TextView tvTitleSafe, @NonNull View viewFingerprint, @NonNull View viewPassword) {
    this.rootView = rootView;
    this.cbEfficiency = cbEfficiency;
    this.cbSafe = cbSafe;
    this.ivLineOne = ivLineOne;
    this.ivLineThree = ivLineThree;
    this.ivLineTwo = ivLineTwo;
    this.ivModify = ivModify;
    this.rlEfficiency = rlEfficiency;
    this.rlModifyPwd = rlModifyPwd;
    this.rlPassword = rlPassword;
    this.rlSafe = rlSafe;
    this.swFingerprint = swFingerprint;
    this.swPassword = swPassword;
    this.hintText = hintText;
    this.toolbarView = toolbarView;
    this.tvAdd = tvAdd;
    this.tvFingerprint = tvFingerprint;
    this.tvTitleEfficiency = tvTitleEfficiency;
    this.tvTitleSafe = tvTitleSafe;
    this.viewFingerprint = viewFingerprint;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is decided by attachToParent on the
    // next lines, and true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each failed lookup breaks out of it, which skips the constructor and lands on
    // the throw below while id still holds the ID just tried. For example, if rl_safe is absent,
    // the earlier lookups succeed, id is R.id.rl_safe, and the message names that resource.
    missingId: {
      id = R.id.cb_efficiency;
      CheckBox cbEfficiency = rootView.findViewById(id);
      if (cbEfficiency == null) {
        break missingId;
      }

      id = R.id.cb_safe;
      CheckBox cbSafe = rootView.findViewById(id);
      if (cbSafe == null) {
        break missingId;
      }

      id = R.id.iv_line_one;
      ImageView ivLineOne = rootView.findViewById(id);
      if (ivLineOne == null) {
        break missingId;
      }

      id = R.id.iv_line_three;
      ImageView ivLineThree = rootView.findViewById(id);
      if (ivLineThree == null) {
        break missingId;
      }

      id = R.id.iv_line_two;
      ImageView ivLineTwo = rootView.findViewById(id);
      if (ivLineTwo == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = rootView.findViewById(id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.rl_efficiency;
      RelativeLayout rlEfficiency = rootView.findViewById(id);
      if (rlEfficiency == null) {
        break missingId;
      }

      id = R.id.rl_modify_pwd;
      RelativeLayout rlModifyPwd = rootView.findViewById(id);
      if (rlModifyPwd == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_safe;
      RelativeLayout rlSafe = rootView.findViewById(id);
      if (rlSafe == null) {
        break missingId;
      }

      id = R.id.sw_fingerprint;
      Switch swFingerprint = rootView.findViewById(id);
      if (swFingerprint == null) {
        break missingId;
      }

      id = R.id.sw_password;
      Switch swPassword = rootView.findViewById(id);
      if (swPassword == null) {
        break missingId;
      }

      id = R.id.textView211;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // Fetched as a plain View first, so its presence is checked with the same break pattern
      // before it is handed to ToolbarBinding.bind.
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint;
      TextView tvFingerprint = rootView.findViewById(id);
      if (tvFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_title_efficiency;
      TextView tvTitleEfficiency = rootView.findViewById(id);
      if (tvTitleEfficiency == null) {
        break missingId;
      }

      id = R.id.tv_title_safe;
      TextView tvTitleSafe = rootView.findViewById(id);
      if (tvTitleSafe == null) {
        break missingId;
      }

      id = R.id.view_fingerprint;
      View viewFingerprint = rootView.findViewById(id);
      if (viewFingerprint == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of another type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new PasswordBinding((RelativeLayout) rootView, cbEfficiency, cbSafe, ivLineOne,
          ivLineThree, ivLineTwo, ivModify, rlEfficiency, rlModifyPwd, rlPassword, rlSafe,
          swFingerprint, swPassword, hintText, binding_toolbarView, tvAdd, tvFingerprint,
          tvTitleEfficiency, tvTitleSafe, viewFingerprint, viewPassword);
    }
    // Converts the numeric ID into its resource name, in the form package:type/name, so the
    // exception message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

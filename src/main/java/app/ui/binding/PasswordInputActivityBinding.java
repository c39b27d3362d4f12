/*
 * Binds the password entry screen: a PasswordEditText, a background ImageView, a hint TextView and
 * the included toolbar, under a RelativeLayout root. inflate builds activity_password_input and
 * calls bind. bind resolves the children in the order et_pwd, iv_cat_bg, toolbarView, tv_pwd_hint.
 * It throws NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.PasswordEditText;
import com.youqi.miaomiao.R;

public final class PasswordInputActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final PasswordEditText etPwd;

  @NonNull
  public final ImageView ivCatBg;

  /**
   * A nested binding made from the toolbarView view; the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvPwdHint;

  private PasswordInputActivityBinding(@NonNull RelativeLayout root,
      @NonNull PasswordEditText etPwd, @NonNull ImageView ivCatBg, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvPwdHint) {
    this.root = root;
    this.etPwd = etPwd;
    this.ivCatBg = ivCatBg;
    this.toolbar = toolbar;
    this.tvPwdHint = tvPwdHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PasswordInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets this layout's root; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_pwd;
      PasswordEditText etPwd = (PasswordEditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_cat_bg;
      ImageView ivCatBg = (ImageView) rootView.findViewById(id);
      if (ivCatBg == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before tv_pwd_hint is checked, so any failure it raises surfaces
      // ahead of a missing hint view.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_pwd_hint;
      TextView tvPwdHint = (TextView) rootView.findViewById(id);
      if (tvPwdHint == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; otherwise ClassCastException is thrown instead of
      // the missing-id error.
      return new PasswordInputActivityBinding((RelativeLayout) rootView, etPwd, ivCatBg, toolbar,
          tvPwdHint);
    }
    // Only a break reaches here, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

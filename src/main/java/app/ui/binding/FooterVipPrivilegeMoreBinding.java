/*
 * Binds the footer_vip_privilege_more layout, whose only view is its TextView root, so the binding
 * exposes nothing beyond getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FooterVipPrivilegeMoreBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private FooterVipPrivilegeMoreBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static FooterVipPrivilegeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterVipPrivilegeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_vip_privilege_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterVipPrivilegeMoreBinding bind(@NonNull View rootView) {
    // With no children to look up, bind checks only two things: this explicit null test, which
    // throws with the message rootView, and the TextView cast below, which throws
    // ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterVipPrivilegeMoreBinding((TextView) rootView);
  }
}

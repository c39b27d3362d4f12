/*
 * Binds the header_vip_privilege layout, whose root must be a RelativeLayout, to two typed fields.
 * bind looks up tv_title and then vipLineIv, and throws with the name of the first one missing.
 * Otherwise it builds the binding through the private constructor.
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

import com.youqi.miaomiao.R;

public final class HeaderVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the id vipLineIv, so the field name and the id name differ.
   */
  @NonNull
  public final ImageView ivVipLine;

  private HeaderVipPrivilegeBinding(@NonNull RelativeLayout root, @NonNull TextView tvTitle,
      @NonNull ImageView ivVipLine) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.ivVipLine = ivVipLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens afterwards when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.header_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVipPrivilegeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vipLineIv;
      ImageView ivVipLine = rootView.findViewById(id);
      if (ivVipLine == null) {
        break missingId;
      }

      // Both lookups passed; the RelativeLayout cast throws ClassCastException for any other root
      // class.
      return new HeaderVipPrivilegeBinding((RelativeLayout) rootView, tvTitle, ivVipLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

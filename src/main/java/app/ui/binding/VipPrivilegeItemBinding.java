/*
 * Provides typed access to the icon, selection icon and name text of
 * item_vip_privilege_small_horizontal, rooted at a LinearLayout. inflate builds the tree and calls
 * bind, which finds iv_icon, iv_icon_select and tv_name in that order. It returns a binding only
 * when all three exist. Otherwise, it throws a NullPointerException with the resource name of the
 * first missing id.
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

import com.youqi.miaomiao.R;

public final class VipPrivilegeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView nameText;

  private VipPrivilegeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView selectIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.selectIcon = selectIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done next by addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_vip_privilege_small_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPrivilegeItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and carries the failed id in id to the error
    // path.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_icon_select;
      ImageView selectIcon = (ImageView) rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new VipPrivilegeItemBinding((LinearLayout) rootView, icon, selectIcon, nameText);
    }
    // For example, a layout lacking iv_icon_select ends here after iv_icon was found, and the
    // message names iv_icon_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

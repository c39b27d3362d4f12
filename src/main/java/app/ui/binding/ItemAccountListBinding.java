/*
 * Gives typed access to one row of the account list. The root view is exposed twice, as getRoot
 * and as container. bind finds six children by id, in order, and throws a NullPointerException
 * naming the first one absent. The root itself never needs a lookup.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.youqi.miaomiao.R;

public final class ItemAccountListBinding implements ViewBinding {
  /**
   * Root of the row, cast from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView accountName;

  @NonNull
  public final ConstraintLayout itemBg;

  /**
   * Same object as rootView, not a separate child. Changes made through container act on the row
   * root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView remarks;

  /**
   * ShadowLayout child found under R.id.shadow. A view of another type under that id makes the
   * typed assignment throw ClassCastException.
   */
  @NonNull
  public final ShadowLayout shadow;

  private ItemAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView accountName, @NonNull ConstraintLayout itemBg,
      @NonNull RelativeLayout container, @NonNull ImageView ivTypeIcon, @NonNull TextView money,
      @NonNull TextView remarks, @NonNull ShadowLayout shadow) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.itemBg = itemBg;
    this.container = container;
    this.ivTypeIcon = ivTypeIcon;
    this.money = money;
    this.remarks = remarks;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountListBinding bind(@NonNull View rootView) {
    // Holds the last attempted id. Because container is taken without a lookup, id is never set
    // for it, and a failure can only name one of the six children.
    int id;
    missingId: {
      id = R.id.account_name;
      AppCompatTextView accountName = rootView.findViewById(R.id.account_name);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ConstraintLayout itemBg = rootView.findViewById(R.id.item_bg);
      if (itemBg == null) {
        break missingId;
      }

      // The root view itself doubles as the container
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = rootView.findViewById(R.id.iv_type_icon);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(R.id.money);
      if (money == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = rootView.findViewById(R.id.remarks);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowLayout shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      // rootView is cast again here. This cast cannot fail, because the earlier cast already
      // checked the type.
      return new ItemAccountListBinding((RelativeLayout) rootView, accountName, itemBg, container,
          ivTypeIcon, money, remarks, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

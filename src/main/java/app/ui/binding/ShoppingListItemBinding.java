/*
 * Binds the item_rlv_shopping_list layout for one list row: a RelativeLayout root with three
 * ImageViews and three TextViews. inflate builds the row and hands its root to bind, and bind can
 * also wrap a row view that was built elsewhere. Each child is found by ID once, so callers can
 * set images and text through the public fields without searching again.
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

public final class ShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconBgImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  private ShoppingListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView coverImage, @NonNull ImageView iconBgImage, @NonNull TextView hintText,
      @NonNull TextView nameText, @NonNull TextView numText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.coverImage = coverImage;
    this.iconBgImage = iconBgImage;
    this.hintText = hintText;
    this.nameText = nameText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached. When attachToParent
    // is true it is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rlv_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_arraw, iv_cover, iv_icon_bg, tv_hint, tv_name, tv_num, and id is reassigned
    // before each, so the first one not found is the one named. For example, with tv_hint absent,
    // the later TextViews are never searched and the message names tv_hint.
    missingId: {
      id = R.id.iv_arraw;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      ImageView iconBgImage = rootView.findViewById(id);
      if (iconBgImage == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a RelativeLayout.
      return new ShoppingListItemBinding((RelativeLayout) rootView, arrowIcon, coverImage,
          iconBgImage, hintText, nameText, numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

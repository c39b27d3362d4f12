/*
 * Inflates or wraps the item_fund_icon layout and exposes its LinearLayout root and three
 * children, two image views and a text view, as public final fields. bind looks up all three by id
 * once. If one is absent, it throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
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

public final class ItemFundIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  private ItemFundIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView chooseIcon,
      @NonNull ImageView icon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.chooseIcon = chooseIcon;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned on its own without container layout
    // params; the three-argument overload takes a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the item root, not the parent. Attaching is done
    // separately, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_fund_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // iv_choose fills chooseIcon, iv_icon fills icon and tv_name fills nameText, checked in that
      // order. If several are missing, the earliest is reported.
      id = R.id.iv_choose;
      ImageView chooseIcon = rootView.findViewById(id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFundIconBinding((LinearLayout) rootView, chooseIcon, icon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the footer_shopping_list_money layout, a RelativeLayout root holding one text
 * view. That view is exposed as hintView only after bind confirms it exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class FooterShoppingListMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintView;

  private FooterShoppingListMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintView) {
    this.rootView = rootView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterShoppingListMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterShoppingListMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. Attaching is left to the
    // next step, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.footer_shopping_list_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterShoppingListMoneyBinding bind(@NonNull View rootView) {
    // With only one child, no labelled block is needed: the id is checked directly and named in
    // the error if absent.
    TextView hintView = rootView.findViewById(R.id.tv_footer_hint);

    if (hintView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_footer_hint);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new FooterShoppingListMoneyBinding((RelativeLayout) rootView, hintView);
  }
}

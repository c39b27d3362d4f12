/*
 * Binds the layout_shopping_goods_empty layout, rooted at a LinearLayout, to two text views.
 * inflate builds the tree and passes it to bind, which finds errorTv and then tv_add_goods and
 * throws on the first one missing. The constructor keeps both views for callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class LayoutShoppingGoodsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView tvAddGoods;

  private LayoutShoppingGoodsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTv, @NonNull TextView tvAddGoods) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.tvAddGoods = tvAddGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingGoodsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingGoodsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shopping_goods_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingGoodsEmptyBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first view that is missing.
    int id;
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.tv_add_goods;
      TextView tvAddGoods = rootView.findViewById(id);
      if (tvAddGoods == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after both
      // lookups pass.
      return new LayoutShoppingGoodsEmptyBinding((LinearLayout) rootView, errorTv, tvAddGoods);
    }
    // Example: if only tv_add_goods is missing, errorTv was found first, id holds
    // R.id.tv_add_goods, and the message ends with :id/tv_add_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

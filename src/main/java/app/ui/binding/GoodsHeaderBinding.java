/*
 * Binds the layout item_goods_header, whose LinearLayout root doubles as the container field. bind
 * needs one child ImageView found by iv_open. If that view is missing it throws at once, naming
 * the ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class GoodsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivOpen;

  private GoodsHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivOpen) {
    this.rootView = rootView;
    this.container = container;
    this.ivOpen = ivOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsHeaderBinding bind(@NonNull View rootView) {
    // The root itself serves as the container. A root that is not a LinearLayout fails here with
    // ClassCastException, before the child lookup.
    LinearLayout container = (LinearLayout) rootView;

    // There is a single required view, so the lookup throws directly instead of using a labeled
    // block to track the failing ID.
    ImageView ivOpen = (ImageView) rootView.findViewById(R.id.iv_open);
    if (ivOpen == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_open)));
    }

    return new GoodsHeaderBinding((LinearLayout) rootView, container, ivOpen);
  }
}

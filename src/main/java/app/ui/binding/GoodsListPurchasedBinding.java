/*
 * Wraps the views of the activity_goods_list_purchased layout: two images, a RecyclerView, a
 * toolbar view and a centre title. The wrapper exists so that a screen can take the root from
 * getRoot and use these fields without repeated lookups. inflate builds the layout and sends the
 * result to bind. bind accepts only a tree that contains all five IDs, and it fails on the first
 * one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class GoodsListPurchasedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RecyclerView goodsList;

  /**
   * The toolbar is kept as a plain View because bind never casts it, so any widget type can carry
   * this ID.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView centerTitle;

  private GoodsListPurchasedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView rightImage,
      @NonNull RecyclerView goodsList, @NonNull View toolbarView, @NonNull TextView centerTitle) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.rightImage = rightImage;
    this.goodsList = goodsList;
    this.toolbarView = toolbarView;
    this.centerTitle = centerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches manually when attachToParent is set. With the
    // single-argument inflate, parent is null and the root has no parent's layout params.
    View root = inflater.inflate(R.layout.activity_goods_list_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListPurchasedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Because of this, the break target knows which ID failed,
    // and the views that were found before it are discarded.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightImage = (ImageView) rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      // This list is returned without an adapter or layout manager set; the code that owns the
      // binding has to supply both before any rows appear.
      id = R.id.rlv_goods_purchased;
      RecyclerView goodsList = (RecyclerView) rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView centerTitle = (TextView) rootView.findViewById(id);
      if (centerTitle == null) {
        break missingId;
      }

      // Construction happens only after all five lookups succeed, so no instance can exist with a
      // null field. The root must be a RelativeLayout, or this cast fails.
      return new GoodsListPurchasedBinding((RelativeLayout) rootView, closeImage, rightImage,
          goodsList, toolbarView, centerTitle);
    }
    // The numeric ID is turned into its resource name so that the error message is readable
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the activity_goods_list layout so callers skip
 * repeated id lookups. Both inflate overloads end in bind, which looks up each required child by
 * id and calls the private constructor only after every lookup succeeds, so no public field is
 * ever null. The root is kept privately and returned by getRoot as the RelativeLayout it is cast
 * to in bind.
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

public final class ActivityGoodsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView tvAddGoods;

  @NonNull
  public final TextView tvCenter;

  private ActivityGoodsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRight, @NonNull RecyclerView rv, @NonNull View toolbarView,
      @NonNull TextView tvAddGoods, @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.rv = rv;
    this.toolbarView = toolbarView;
    this.tvAddGoods = tvAddGoods;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root's layout attributes into layout parameters,
    // so the container the caller later adds getRoot to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the root's layout attributes resolve against it; attaching is
    // always done below instead, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_add_goods;
      TextView tvAddGoods = rootView.findViewById(id);
      if (tvAddGoods == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      return new ActivityGoodsListBinding((RelativeLayout) rootView, ivClose, ivRight, rv,
          toolbarView, tvAddGoods, tvCenter);
    }
    // Reached only by a break, with id holding the first failed lookup in the order above; if
    // iv_right and tv_center were both absent, the message would name iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

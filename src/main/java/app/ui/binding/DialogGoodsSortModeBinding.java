/*
 * Binds the dialog_goods_sort_mode layout, whose RelativeLayout root holds nineteen required
 * children: six ImageViews, six LinearLayouts, one nested RelativeLayout and six TextViews.
 * inflate creates the tree with the parent used only for layout parameters, attaches it by hand if
 * asked, then delegates to bind. bind looks up every child in a fixed sequence and either builds
 * the holder with all references or throws naming the first absent ID. Nothing is looked up again
 * after construction, so the fields stay fixed to the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogGoodsSortModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCreateTime;

  @NonNull
  public final ImageView ivCustomSort;

  @NonNull
  public final ImageView ivGoodsNumber;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llCustomSort;

  @NonNull
  public final LinearLayout llGoodsNumber;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriority;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomSort;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvTitle;

  private DialogGoodsSortModeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCreateTime, @NonNull ImageView ivCustomSort,
      @NonNull ImageView ivGoodsNumber, @NonNull ImageView ivPrice, @NonNull ImageView ivPriority,
      @NonNull ImageView ivTop, @NonNull LinearLayout llContent, @NonNull LinearLayout llCreateTime,
      @NonNull LinearLayout llCustomSort, @NonNull LinearLayout llGoodsNumber,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriority,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomSort, @NonNull TextView tvGoodsNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvPriority, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCreateTime = ivCreateTime;
    this.ivCustomSort = ivCustomSort;
    this.ivGoodsNumber = ivGoodsNumber;
    this.ivPrice = ivPrice;
    this.ivPriority = ivPriority;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.llCreateTime = llCreateTime;
    this.llCustomSort = llCustomSort;
    this.llGoodsNumber = llGoodsNumber;
    this.llPrice = llPrice;
    this.llPriority = llPriority;
    this.rlContainer = rlContainer;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomSort = tvCustomSort;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvPrice = tvPrice;
    this.tvPriority = tvPriority;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsSortModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters against, so layout_
    // attributes on the root element of the XML are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsSortModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root itself. With true it would return the
    // parent, and the cast in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.dialog_goods_sort_mode, parent, false);
    // parent is dereferenced here without a check, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsSortModeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID that was
    // being looked up when the null appeared.
    int id;
    // A break jumps past the return straight to the exception code. For example, if iv_price is
    // absent, the four lookups before it succeed, id holds R.id.iv_price at the break, and the
    // message reads "Missing required view with ID: <package>:id/iv_price".
    missingId: {
      id = R.id.iv_create_time;
      ImageView ivCreateTime = rootView.findViewById(id);
      if (ivCreateTime == null) {
        break missingId;
      }

      id = R.id.iv_custom_sort;
      ImageView ivCustomSort = rootView.findViewById(id);
      if (ivCustomSort == null) {
        break missingId;
      }

      id = R.id.iv_goods_number;
      ImageView ivGoodsNumber = rootView.findViewById(id);
      if (ivGoodsNumber == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = rootView.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      ImageView ivPriority = rootView.findViewById(id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = rootView.findViewById(id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_custom_sort;
      LinearLayout llCustomSort = rootView.findViewById(id);
      if (llCustomSort == null) {
        break missingId;
      }

      id = R.id.ll_goods_number;
      LinearLayout llGoodsNumber = rootView.findViewById(id);
      if (llGoodsNumber == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_priority;
      LinearLayout llPriority = rootView.findViewById(id);
      if (llPriority == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so if the root itself carried this ID,
      // rlContainer would be the same object as rootView.
      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_sort;
      TextView tvCustomSort = rootView.findViewById(id);
      if (tvCustomSort == null) {
        break missingId;
      }

      id = R.id.tv_goods_number;
      TextView tvGoodsNumber = rootView.findViewById(id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = rootView.findViewById(id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed. A root of another type therefore
      // surfaces as ClassCastException rather than the missing-view message.
      return new DialogGoodsSortModeBinding((RelativeLayout) rootView, ivCreateTime, ivCustomSort,
          ivGoodsNumber, ivPrice, ivPriority, ivTop, llContent, llCreateTime, llCustomSort,
          llGoodsNumber, llPrice, llPriority, rlContainer, tvCreateTime, tvCustomSort,
          tvGoodsNumber, tvPrice, tvPriority, tvTitle);
    }
    // Turns the numeric ID back into its package:type/name form, so the error names the resource
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

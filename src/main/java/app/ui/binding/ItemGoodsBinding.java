/*
 * Binds R.layout.item_goods, a LinearLayout root with a status ImageView, a nested LinearLayout
 * and three text views. inflate creates the tree and passes its root to bind. bind resolves the
 * five children in order and builds an immutable holder whose public fields give direct access. A
 * missing child aborts construction with a NullPointerException carrying that child's resource
 * name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llPriority;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llPriority, @NonNull AppCompatTextView tvPrice,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llPriority = llPriority;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The result's root has no parent and no layout
    // parameters taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater. That keeps the
    // inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The five lookups share one id variable. After a break it holds the id that failed, which
    // lets the code below report it.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_priority;
      LinearLayout llPriority = rootView.findViewById(id);
      if (llPriority == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The declared type makes the assignment cast to AppCompatTextView. A different view class
      // under tv_price throws ClassCastException instead.
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. Every @NonNull field therefore holds
      // a real view.
      return new ItemGoodsBinding((LinearLayout) rootView, ivStatus, llPriority, tvPrice, tvRemark,
          tvTitle);
    }
    // The message combines the fixed prefix with the full resource name, for example
    // package:id/tv_remark when tv_remark is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

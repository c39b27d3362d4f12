/*
 * Binds the dialog_shopping_goods_num layout, rooted at a LinearLayout, to an EditText, a nested
 * LinearLayout, a RelativeLayout and three TextViews. inflate inflates the layout and hands the
 * root to bind. bind checks the six ids in order and throws NullPointerException naming the first
 * that is absent; otherwise it builds the instance through the private constructor, so every field
 * is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class DialogShoppingGoodsNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  /**
   * A LinearLayout found by id inside the tree, distinct from the root, which is also a
   * LinearLayout but is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llNum;

  /**
   * Unlike rlContainer in BudgetWidgetLargeBinding, this one is a child looked up by rl_container,
   * not the root.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private DialogShoppingGoodsNumBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull LinearLayout llNum, @NonNull RelativeLayout rlContainer, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.llNum = llNum;
    this.rlContainer = rlContainer;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingGoodsNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingGoodsNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shopping_goods_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingGoodsNumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If both et_num and tv_unit were absent, only et_num would be reported, because the block
    // exits at the first failure.
    missingId: {
      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogShoppingGoodsNumBinding((LinearLayout) rootView, etNum, llNum, rlContainer,
          tvSubmit, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

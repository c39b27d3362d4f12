/*
 * Binds the activity_save_money layout, rooted at a RelativeLayout, to typed fields for two lists,
 * a scroll view, a title bar and one text view. bind looks the ids up in a fixed order and throws
 * on the first one absent. The toolbarView view is not stored directly; it is passed to
 * LayoutCommonTitleBinding.bind and the nested binding returned from that call is kept instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class ActivitySaveMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rlvPlanType;

  @NonNull
  public final RecyclerView rlvPlanUnderWay;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested binding built from the view with id toolbarView, rather than that view itself.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbarView;

  @NonNull
  public final TextView tvSavePlan;

  private ActivitySaveMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlvPlanType, @NonNull RecyclerView rlvPlanUnderWay,
      @NonNull NestedScrollView scrollView, @NonNull LayoutCommonTitleBinding toolbarView,
      @NonNull TextView tvSavePlan) {
    this.rootView = rootView;
    this.rlvPlanType = rlvPlanType;
    this.rlvPlanUnderWay = rlvPlanUnderWay;
    this.scrollView = scrollView;
    this.toolbarView = toolbarView;
    this.tvSavePlan = tvSavePlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.activity_save_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveMoneyBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first view that is missing.
    int id;
    missingId: {
      id = R.id.rlv_plan_type;
      RecyclerView rlvPlanType = rootView.findViewById(id);
      if (rlvPlanType == null) {
        break missingId;
      }

      id = R.id.rlv_plan_under_way;
      RecyclerView rlvPlanUnderWay = rootView.findViewById(id);
      if (rlvPlanUnderWay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before tv_save_plan is checked.
      // An exception thrown by that call leaves bind before the later lookup, so it surfaces ahead
      // of any missing tv_save_plan.
      LayoutCommonTitleBinding binding_toolbarView = LayoutCommonTitleBinding.bind(toolbarView);

      id = R.id.tv_save_plan;
      TextView tvSavePlan = rootView.findViewById(id);
      if (tvSavePlan == null) {
        break missingId;
      }

      return new ActivitySaveMoneyBinding((RelativeLayout) rootView, rlvPlanType, rlvPlanUnderWay,
          scrollView, binding_toolbarView, tvSavePlan);
    }
    // Example: if rlv_plan_under_way is absent, id was last set to R.id.rlv_plan_under_way, so the
    // message ends with :id/rlv_plan_under_way and scroll_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_save_money_plan layout, an item built on a RelativeLayout root. It exposes its
 * image, progress bar, inner layout, swipe menu and nine text views through final fields. inflate
 * creates the tree, and bind resolves all thirteen ids in a fixed order, building the binding only
 * when every one is present and otherwise throwing with the first missing id. The class name and
 * the layout name differ, so searching for the layout by the class name will not find it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.SwipeMenuLayout;
import com.youqi.miaomiao.R;

public final class SaveMoneyPlanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ProgressBar progressUnderWay;

  /**
   * Looked up by its own id, separately from the root that getRoot returns. The two fields hold
   * the same view only if the root itself carries rl_plan.
   */
  @NonNull
  public final RelativeLayout rlPlan;

  /**
   * Typed as SwipeMenuLayout, so the view with sml_plan must be that class. findViewById's generic
   * return is cast on assignment, and a different class would throw ClassCastException in bind.
   */
  @NonNull
  public final SwipeMenuLayout smlPlan;

  @NonNull
  public final TextView tvAlready;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvResidueMoney;

  @NonNull
  public final TextView tvResidueTitle;

  @NonNull
  public final TextView tvSaveClock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnderWayProgress;

  private SaveMoneyPlanItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlan,
      @NonNull ProgressBar progressUnderWay, @NonNull RelativeLayout rlPlan,
      @NonNull SwipeMenuLayout smlPlan, @NonNull TextView tvAlready, @NonNull TextView tvDelete,
      @NonNull TextView tvFinish, @NonNull TextView tvMoney, @NonNull TextView tvResidueMoney,
      @NonNull TextView tvResidueTitle, @NonNull TextView tvSaveClock, @NonNull TextView tvTitle,
      @NonNull TextView tvUnderWayProgress) {
    this.rootView = rootView;
    this.ivPlan = ivPlan;
    this.progressUnderWay = progressUnderWay;
    this.rlPlan = rlPlan;
    this.smlPlan = smlPlan;
    this.tvAlready = tvAlready;
    this.tvDelete = tvDelete;
    this.tvFinish = tvFinish;
    this.tvMoney = tvMoney;
    this.tvResidueMoney = tvResidueMoney;
    this.tvResidueTitle = tvResidueTitle;
    this.tvSaveClock = tvSaveClock;
    this.tvTitle = tvTitle;
    this.tvUnderWayProgress = tvUnderWayProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveMoneyPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveMoneyPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the item layout parameters from parent while returning the
    // item root itself, so bind receives the RelativeLayout.
    View root = inflater.inflate(R.layout.item_save_money_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveMoneyPlanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Thirteen lookups follow, each assigning id first. For example, if tv_money and tv_title
      // are both absent, the break at tv_money fires first and the exception names tv_money.
      id = R.id.iv_plan;
      ImageView ivPlan = rootView.findViewById(id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.progress_under_way;
      ProgressBar progressUnderWay = rootView.findViewById(id);
      if (progressUnderWay == null) {
        break missingId;
      }

      id = R.id.rl_plan;
      RelativeLayout rlPlan = rootView.findViewById(id);
      if (rlPlan == null) {
        break missingId;
      }

      id = R.id.sml_plan;
      SwipeMenuLayout smlPlan = rootView.findViewById(id);
      if (smlPlan == null) {
        break missingId;
      }

      id = R.id.tv_already;
      TextView tvAlready = rootView.findViewById(id);
      if (tvAlready == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_residue_money;
      TextView tvResidueMoney = rootView.findViewById(id);
      if (tvResidueMoney == null) {
        break missingId;
      }

      id = R.id.tv_residue_title;
      TextView tvResidueTitle = rootView.findViewById(id);
      if (tvResidueTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_clock;
      TextView tvSaveClock = rootView.findViewById(id);
      if (tvSaveClock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_under_way_progress;
      TextView tvUnderWayProgress = rootView.findViewById(id);
      if (tvUnderWayProgress == null) {
        break missingId;
      }

      // All thirteen views have resolved here. The arguments follow the constructor's parameter
      // order, and the root must be a RelativeLayout for the cast to succeed.
      return new SaveMoneyPlanItemBinding((RelativeLayout) rootView, ivPlan, progressUnderWay,
          rlPlan, smlPlan, tvAlready, tvDelete, tvFinish, tvMoney, tvResidueMoney, tvResidueTitle,
          tvSaveClock, tvTitle, tvUnderWayProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the prefix followed by
    // the package:id/name of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

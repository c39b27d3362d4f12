/*
 * Binds the layout_plan_item_header layout, giving callers typed access to two image views, a
 * progress bar, a nested RelativeLayout and twelve text views. Either inflate overload inflates
 * that layout without attaching and then calls bind. bind can also be called directly on a root
 * already in the hierarchy. It resolves all sixteen children by ID in a fixed order and returns a
 * holder only when each one is present.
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

import com.youqi.miaomiao.R;

public final class PlanItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ProgressBar progressUnderWay;

  /**
   * Found by ID rather than taken from the root, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvAlready;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPlanDetail;

  @NonNull
  public final TextView tvResidueMoney;

  @NonNull
  public final TextView tvResidueTitle;

  @NonNull
  public final TextView tvSaveSchedule;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnderWayProgress;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; each argument is stored in the field of the same name.
   */
  private PlanItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPlan, @NonNull ProgressBar progressUnderWay,
      @NonNull RelativeLayout rlCard, @NonNull TextView tvAlready,
      @NonNull TextView tvCompleteNum, @NonNull TextView tvEndTime, @NonNull TextView tvMoney,
      @NonNull TextView tvPlanDetail, @NonNull TextView tvResidueMoney,
      @NonNull TextView tvResidueTitle, @NonNull TextView tvSaveSchedule,
      @NonNull TextView tvStartTime, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUnderWayProgress) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivPlan = ivPlan;
    this.progressUnderWay = progressUnderWay;
    this.rlCard = rlCard;
    this.tvAlready = tvAlready;
    this.tvCompleteNum = tvCompleteNum;
    this.tvEndTime = tvEndTime;
    this.tvMoney = tvMoney;
    this.tvPlanDetail = tvPlanDetail;
    this.tvResidueMoney = tvResidueMoney;
    this.tvResidueTitle = tvResidueTitle;
    this.tvSaveSchedule = tvSaveSchedule;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnderWayProgress = tvUnderWayProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's root, not the parent; the
    // parent only lends layout parameters. addView below then attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_plan_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the shared error code below, with id still holding the ID
    // just looked up. For example, if all views up to tv_money are found but tv_plan_detail is
    // absent, id equals R.id.tv_plan_detail when the block exits.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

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

      // findViewById searches the root and its descendants. If an ID occurs more than once in the
      // tree, only one of those views is returned here.
      id = R.id.rl_card;
      RelativeLayout rlCard = rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tv_already;
      TextView tvAlready = rootView.findViewById(id);
      if (tvAlready == null) {
        break missingId;
      }

      id = R.id.tv_complete_num;
      TextView tvCompleteNum = rootView.findViewById(id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_plan_detail;
      TextView tvPlanDetail = rootView.findViewById(id);
      if (tvPlanDetail == null) {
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

      id = R.id.tv_save_schedule;
      TextView tvSaveSchedule = rootView.findViewById(id);
      if (tvSaveSchedule == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // Reaching this line means all sixteen lookups succeeded; the root cast still requires a
      // RelativeLayout root.
      return new PlanItemHeaderBinding((RelativeLayout) rootView, ivEdit, ivPlan, progressUnderWay,
          rlCard, tvAlready, tvCompleteNum, tvEndTime, tvMoney, tvPlanDetail, tvResidueMoney,
          tvResidueTitle, tvSaveSchedule, tvStartTime, tvTime, tvTitle, tvUnderWayProgress);
    }
    // Reached only through a break. getResourceName converts the int to package:type/entry form,
    // so the message names the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

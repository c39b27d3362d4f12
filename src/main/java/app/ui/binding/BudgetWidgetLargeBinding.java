/*
 * Holds direct references to every view in the app_widget_budget_large layout, which is rooted at
 * a RelativeLayout, so callers can update them without repeated lookups. Instances come only from
 * bind, either on an already inflated tree or through inflate, which inflates the layout and then
 * calls bind. bind looks up each id under the root in a fixed order and throws as soon as one is
 * absent, so a returned object always has all twenty-four public view fields filled. Most views
 * come in three parallel sets suffixed One, Two and Three, each with an image, a progress bar, a
 * container, a name text and a money text, alongside single texts such as tvBudget, tvExp, tvSur
 * and tvMonth.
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

public final class BudgetWidgetLargeBinding implements ViewBinding {
  /**
   * The layout's outermost view, the same object as rlContainer, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCateOne;

  @NonNull
  public final ImageView ivCateThree;

  @NonNull
  public final ImageView ivCateTwo;

  @NonNull
  public final ProgressBar progressBarOne;

  @NonNull
  public final ProgressBar progressBarThree;

  @NonNull
  public final ProgressBar progressBarTwo;

  /**
   * Not looked up by id: bind stores the root itself here, so this field always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlThree;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvBudgetTitle;

  @NonNull
  public final TextView tvCateOneMoney;

  @NonNull
  public final TextView tvCateThreeMoney;

  @NonNull
  public final TextView tvCateTwoMoney;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvExpTitle;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameThree;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvSur;

  @NonNull
  public final TextView tvSurTitle;

  /**
   * Private so that bind, after every lookup has succeeded, is the only place that creates an
   * instance; it only stores the references it is given.
   */
  private BudgetWidgetLargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCateOne,
      @NonNull ImageView ivCateThree, @NonNull ImageView ivCateTwo,
      @NonNull ProgressBar progressBarOne, @NonNull ProgressBar progressBarThree,
      @NonNull ProgressBar progressBarTwo, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlOne, @NonNull RelativeLayout rlThree, @NonNull RelativeLayout rlTwo,
      @NonNull TextView tvBudget, @NonNull TextView tvBudgetTitle, @NonNull TextView tvCateOneMoney,
      @NonNull TextView tvCateThreeMoney, @NonNull TextView tvCateTwoMoney,
      @NonNull TextView tvExp, @NonNull TextView tvExpTitle, @NonNull TextView tvListTitle,
      @NonNull TextView tvMonth, @NonNull TextView tvNameOne, @NonNull TextView tvNameThree,
      @NonNull TextView tvNameTwo, @NonNull TextView tvSur, @NonNull TextView tvSurTitle) {
    this.rootView = rootView;
    this.ivCateOne = ivCateOne;
    this.ivCateThree = ivCateThree;
    this.ivCateTwo = ivCateTwo;
    this.progressBarOne = progressBarOne;
    this.progressBarThree = progressBarThree;
    this.progressBarTwo = progressBarTwo;
    this.rlContainer = rlContainer;
    this.rlOne = rlOne;
    this.rlThree = rlThree;
    this.rlTwo = rlTwo;
    this.tvBudget = tvBudget;
    this.tvBudgetTitle = tvBudgetTitle;
    this.tvCateOneMoney = tvCateOneMoney;
    this.tvCateThreeMoney = tvCateThreeMoney;
    this.tvCateTwoMoney = tvCateTwoMoney;
    this.tvExp = tvExp;
    this.tvExpTitle = tvExpTitle;
    this.tvListTitle = tvListTitle;
    this.tvMonth = tvMonth;
    this.tvNameOne = tvNameOne;
    this.tvNameThree = tvNameThree;
    this.tvNameTwo = tvNameTwo;
    this.tvSur = tvSur;
    this.tvSurTitle = tvSurTitle;
  }

  /**
   * Returns the root as its concrete RelativeLayout type; when inflate ran with attachToParent
   * false, the caller must add this view to a parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater ignores the root's layout_ attributes and nothing
   * is attached; the caller places getRoot() later.
   */
  @NonNull
  public static BudgetWidgetLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the root's layout params even when attachToParent is false; when
   * attachToParent is true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static BudgetWidgetLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches in a separate step, so the inflater returns
    // the layout root rather than the parent and attachment depends only on attachToParent.
    View root = inflater.inflate(R.layout.app_widget_budget_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. rootView must be the layout's RelativeLayout root or the casts
   * below throw ClassCastException; a missing child throws NullPointerException naming the first
   * absent id in lookup order.
   */
  @NonNull
  public static BudgetWidgetLargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup so that on a break it still holds the failing id; if tv_exp is
    // missing, the block exits with id equal to R.id.tv_exp and the later lookups never run.
    missingId: {
      id = R.id.iv_cate_one;
      ImageView ivCateOne = rootView.findViewById(id);
      if (ivCateOne == null) {
        break missingId;
      }

      id = R.id.iv_cate_three;
      ImageView ivCateThree = rootView.findViewById(id);
      if (ivCateThree == null) {
        break missingId;
      }

      id = R.id.iv_cate_two;
      ImageView ivCateTwo = rootView.findViewById(id);
      if (ivCateTwo == null) {
        break missingId;
      }

      id = R.id.progress_bar_one;
      ProgressBar progressBarOne = rootView.findViewById(id);
      if (progressBarOne == null) {
        break missingId;
      }

      id = R.id.progress_bar_three;
      ProgressBar progressBarThree = rootView.findViewById(id);
      if (progressBarThree == null) {
        break missingId;
      }

      id = R.id.progress_bar_two;
      ProgressBar progressBarTwo = rootView.findViewById(id);
      if (progressBarTwo == null) {
        break missingId;
      }

      // The container is the root itself, so this step has no null check, cannot break out and
      // leaves id unchanged.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_one;
      RelativeLayout rlOne = rootView.findViewById(id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_three;
      RelativeLayout rlThree = rootView.findViewById(id);
      if (rlThree == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = rootView.findViewById(id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_budget_title;
      TextView tvBudgetTitle = rootView.findViewById(id);
      if (tvBudgetTitle == null) {
        break missingId;
      }

      id = R.id.tv_cate_one_money;
      TextView tvCateOneMoney = rootView.findViewById(id);
      if (tvCateOneMoney == null) {
        break missingId;
      }

      id = R.id.tv_cate_three_money;
      TextView tvCateThreeMoney = rootView.findViewById(id);
      if (tvCateThreeMoney == null) {
        break missingId;
      }

      id = R.id.tv_cate_two_money;
      TextView tvCateTwoMoney = rootView.findViewById(id);
      if (tvCateTwoMoney == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_exp_title;
      TextView tvExpTitle = rootView.findViewById(id);
      if (tvExpTitle == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      TextView tvNameOne = rootView.findViewById(id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_three;
      TextView tvNameThree = rootView.findViewById(id);
      if (tvNameThree == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      TextView tvNameTwo = rootView.findViewById(id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_sur;
      TextView tvSur = rootView.findViewById(id);
      if (tvSur == null) {
        break missingId;
      }

      id = R.id.tv_sur_title;
      TextView tvSurTitle = rootView.findViewById(id);
      if (tvSurTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, which is what allows every field to be marked
      // NonNull.
      return new BudgetWidgetLargeBinding((RelativeLayout) rootView, ivCateOne, ivCateThree,
          ivCateTwo, progressBarOne, progressBarThree, progressBarTwo, rlContainer, rlOne, rlThree,
          rlTwo, tvBudget, tvBudgetTitle, tvCateOneMoney, tvCateThreeMoney, tvCateTwoMoney, tvExp,
          tvExpTitle, tvListTitle, tvMonth, tvNameOne, tvNameThree, tvNameTwo, tvSur, tvSurTitle);
    }
    // Turns the failing numeric id into its package:type/entry resource name so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

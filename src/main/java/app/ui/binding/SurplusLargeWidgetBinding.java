/*
 * Binds the large surplus app widget layout. The layout shows three parallel sets of views,
 * grouped by the suffixes One, Two and Three, each with an image, a name label, an amount label, a
 * progress bar and a container layout. It also has overall month, money, list title and detail
 * labels. inflate produces the root and calls bind, which resolves every ID in a fixed order. bind
 * returns a complete instance or throws, naming the first view it could not find.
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

public final class SurplusLargeWidgetBinding implements ViewBinding {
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
   * Same object as the root. bind casts rootView into this field rather than looking it up by ID.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlThree;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final TextView tvCateOneMoney;

  @NonNull
  public final TextView tvCateThreeMoney;

  @NonNull
  public final TextView tvCateTwoMoney;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameThree;

  @NonNull
  public final TextView tvNameTwo;

  /**
   * Parameters come in One, Three, Two order within each group, not One, Two, Three. The views in
   * each group share a type, so passing them in the wrong order would compile and silently mix up
   * the rows.
   */
  private SurplusLargeWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCateOne,
      @NonNull ImageView ivCateThree, @NonNull ImageView ivCateTwo,
      @NonNull ProgressBar progressBarOne, @NonNull ProgressBar progressBarThree,
      @NonNull ProgressBar progressBarTwo, @NonNull RelativeLayout containerLayout,
      @NonNull RelativeLayout rlOne, @NonNull RelativeLayout rlThree,
      @NonNull RelativeLayout rlTwo, @NonNull TextView tvCateOneMoney,
      @NonNull TextView tvCateThreeMoney, @NonNull TextView tvCateTwoMoney,
      @NonNull TextView tvDetail, @NonNull TextView tvListTitle, @NonNull TextView tvMoney,
      @NonNull TextView tvMonth, @NonNull TextView tvNameOne, @NonNull TextView tvNameThree,
      @NonNull TextView tvNameTwo) {
    this.rootView = rootView;
    this.ivCateOne = ivCateOne;
    this.ivCateThree = ivCateThree;
    this.ivCateTwo = ivCateTwo;
    this.progressBarOne = progressBarOne;
    this.progressBarThree = progressBarThree;
    this.progressBarTwo = progressBarTwo;
    this.containerLayout = containerLayout;
    this.rlOne = rlOne;
    this.rlThree = rlThree;
    this.rlTwo = rlTwo;
    this.tvCateOneMoney = tvCateOneMoney;
    this.tvCateThreeMoney = tvCateThreeMoney;
    this.tvCateTwoMoney = tvCateTwoMoney;
    this.tvDetail = tvDetail;
    this.tvListTitle = tvListTitle;
    this.tvMoney = tvMoney;
    this.tvMonth = tvMonth;
    this.tvNameOne = tvNameOne;
    this.tvNameThree = tvNameThree;
    this.tvNameTwo = tvNameTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurplusLargeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurplusLargeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_surplus_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurplusLargeWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Any failed lookup breaks out of it to the throw below, with id left at the ID
    // that was just tried. If tv_month is missing, for example, every earlier lookup has passed
    // and the message names tv_month.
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

      // No lookup or null check here. The root is cast directly, and a root that is not a
      // RelativeLayout throws a ClassCastException before any of the later IDs are checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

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

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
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

      // rootView goes in twice, as the private root and as containerLayout, so both refer to one
      // view.
      return new SurplusLargeWidgetBinding((RelativeLayout) rootView, ivCateOne, ivCateThree,
          ivCateTwo, progressBarOne, progressBarThree, progressBarTwo, containerLayout, rlOne,
          rlThree, rlTwo, tvCateOneMoney, tvCateThreeMoney, tvCateTwoMoney, tvDetail, tvListTitle,
          tvMoney, tvMonth, tvNameOne, tvNameThree, tvNameTwo);
    }
    // id is only read here after a break, and so holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

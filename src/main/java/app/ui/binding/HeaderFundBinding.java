/*
 * Gives typed access to the fifteen child views of the header_fund layout under its RelativeLayout
 * root. inflate builds the layout and passes the root to bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up each id in turn, casting it to the declared widget type,
 * and stops at the first missing one with a NullPointerException naming it. Otherwise all
 * references are stored once in the private constructor and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class HeaderFundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView addAccount;

  /**
   * negativeFund, negativeFundMoney and negativeFundProgress map to ids starting with
   * all_negative_fund; the field names drop the all_ prefix.
   */
  @NonNull
  public final TextView negativeFund;

  @NonNull
  public final TextView negativeFundMoney;

  /**
   * The two progress bar ids end in camel-case progressBar, unlike the snake-case ids around them,
   * so copy them exactly when editing the layout.
   */
  @NonNull
  public final ProgressBar negativeFundProgress;

  /**
   * The positive trio mirrors the negative one, with ids starting with all_positive_fund.
   */
  @NonNull
  public final TextView positiveFund;

  @NonNull
  public final TextView positiveFundMoney;

  @NonNull
  public final ProgressBar positiveFundProgress;

  /**
   * Bound to the id doubtIv.
   */
  @NonNull
  public final ImageView doubtIcon;

  /**
   * A CheckBox, so besides its image it carries checked state that callers can read or set.
   */
  @NonNull
  public final CheckBox eyeIcon;

  @NonNull
  public final TextView fundAccounts;

  @NonNull
  public final ConstraintLayout fundGraph;

  /**
   * Comes from the id imageView85; the id and the field name share nothing, so match it to the
   * layout by id.
   */
  @NonNull
  public final ImageView budgetIcon;

  /**
   * budgetButton here and totalFundMoney below are typed AppCompatTextView, so the cast in bind
   * requires the views under setMyBudget and total_fund_money to be AppCompatTextView instances.
   */
  @NonNull
  public final AppCompatTextView budgetButton;

  @NonNull
  public final TextView totalFund;

  @NonNull
  public final AppCompatTextView totalFundMoney;

  /**
   * The argument order must match the call at the end of bind. Most parameters are TextView, so a
   * swap compiles but binds the wrong view.
   */
  private HeaderFundBinding(@NonNull RelativeLayout root, @NonNull TextView addAccount,
      @NonNull TextView negativeFund, @NonNull TextView negativeFundMoney,
      @NonNull ProgressBar negativeFundProgress, @NonNull TextView positiveFund,
      @NonNull TextView positiveFundMoney, @NonNull ProgressBar positiveFundProgress,
      @NonNull ImageView doubtIcon, @NonNull CheckBox eyeIcon, @NonNull TextView fundAccounts,
      @NonNull ConstraintLayout fundGraph, @NonNull ImageView budgetIcon,
      @NonNull AppCompatTextView budgetButton, @NonNull TextView totalFund,
      @NonNull AppCompatTextView totalFundMoney) {
    this.root = root;
    this.addAccount = addAccount;
    this.negativeFund = negativeFund;
    this.negativeFundMoney = negativeFundMoney;
    this.negativeFundProgress = negativeFundProgress;
    this.positiveFund = positiveFund;
    this.positiveFundMoney = positiveFundMoney;
    this.positiveFundProgress = positiveFundProgress;
    this.doubtIcon = doubtIcon;
    this.eyeIcon = eyeIcon;
    this.fundAccounts = fundAccounts;
    this.fundGraph = fundGraph;
    this.budgetIcon = budgetIcon;
    this.budgetButton = budgetButton;
    this.totalFund = totalFund;
    this.totalFundMoney = totalFundMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the addView below attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // For example, if doubtIv is missing, the seven fund lookups before it succeed, the exception
    // names doubtIv, and later ids such as eye_icon are not checked.
    missingId: {
      id = R.id.add_account;
      TextView addAccount = (TextView) rootView.findViewById(id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.all_negative_fund;
      TextView negativeFund = (TextView) rootView.findViewById(id);
      if (negativeFund == null) {
        break missingId;
      }

      id = R.id.all_negative_fund_money;
      TextView negativeFundMoney = (TextView) rootView.findViewById(id);
      if (negativeFundMoney == null) {
        break missingId;
      }

      id = R.id.all_negative_fund_progressBar;
      ProgressBar negativeFundProgress = (ProgressBar) rootView.findViewById(id);
      if (negativeFundProgress == null) {
        break missingId;
      }

      id = R.id.all_positive_fund;
      TextView positiveFund = (TextView) rootView.findViewById(id);
      if (positiveFund == null) {
        break missingId;
      }

      id = R.id.all_positive_fund_money;
      TextView positiveFundMoney = (TextView) rootView.findViewById(id);
      if (positiveFundMoney == null) {
        break missingId;
      }

      id = R.id.all_positive_fund_progressBar;
      ProgressBar positiveFundProgress = (ProgressBar) rootView.findViewById(id);
      if (positiveFundProgress == null) {
        break missingId;
      }

      id = R.id.doubtIv;
      ImageView doubtIcon = (ImageView) rootView.findViewById(id);
      if (doubtIcon == null) {
        break missingId;
      }

      id = R.id.eye_icon;
      CheckBox eyeIcon = (CheckBox) rootView.findViewById(id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.fund_accounts;
      TextView fundAccounts = (TextView) rootView.findViewById(id);
      if (fundAccounts == null) {
        break missingId;
      }

      id = R.id.fund_graph;
      // A view of another class under fund_graph fails this cast with ClassCastException rather
      // than taking the missing-view path.
      ConstraintLayout fundGraph = (ConstraintLayout) rootView.findViewById(id);
      if (fundGraph == null) {
        break missingId;
      }

      id = R.id.imageView85;
      ImageView budgetIcon = (ImageView) rootView.findViewById(id);
      if (budgetIcon == null) {
        break missingId;
      }

      id = R.id.setMyBudget;
      AppCompatTextView budgetButton = (AppCompatTextView) rootView.findViewById(id);
      if (budgetButton == null) {
        break missingId;
      }

      id = R.id.total_fund;
      TextView totalFund = (TextView) rootView.findViewById(id);
      if (totalFund == null) {
        break missingId;
      }

      id = R.id.total_fund_money;
      AppCompatTextView totalFundMoney = (AppCompatTextView) rootView.findViewById(id);
      if (totalFundMoney == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast requires a RelativeLayout.
      return new HeaderFundBinding((RelativeLayout) rootView, addAccount, negativeFund,
          negativeFundMoney, negativeFundProgress, positiveFund, positiveFundMoney,
          positiveFundProgress, doubtIcon, eyeIcon, fundAccounts, fundGraph, budgetIcon,
          budgetButton, totalFund, totalFundMoney);
    }
    // id still holds the id that failed, since each lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_timed_bill_detail screen, whose root is a RelativeLayout, to thirty public
 * final fields: row containers, pairs of key and value text views, two icons, a toolbar view and a
 * few standalone texts. inflate builds the layout and always hands its root to bind, which walks
 * the thirty ids in a fixed order, stops at the first absent one and throws NullPointerException
 * with its resource name. Only bind calls the private constructor, so a returned instance never
 * holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.AlignTextView;
import com.youqi.miaomiao.R;

public final class TimedBillDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView lineRemarkIcon;

  @NonNull
  public final RelativeLayout billBookLayout;

  @NonNull
  public final RelativeLayout cateLayout;

  @NonNull
  public final RelativeLayout endTimeLayout;

  @NonNull
  public final RelativeLayout enterFundLayout;

  @NonNull
  public final RelativeLayout moneyLayout;

  @NonNull
  public final RelativeLayout outFundLayout;

  @NonNull
  public final RelativeLayout remarkLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  /**
   * Declared as plain View, so any widget class with id toolbarView satisfies the lookup.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView bookKeyText;

  @NonNull
  public final TextView bookValueText;

  @NonNull
  public final TextView cateKeyText;

  @NonNull
  public final TextView cateValueText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView endTimeKeyText;

  @NonNull
  public final TextView endTimeValueText;

  @NonNull
  public final TextView enterFundKeyText;

  @NonNull
  public final TextView enterFundValueText;

  @NonNull
  public final TextView moneyKeyText;

  @NonNull
  public final TextView moneyValueText;

  @NonNull
  public final TextView outFundKeyText;

  @NonNull
  public final TextView outFundValueText;

  /**
   * remarkText and remarkKeyText are separate fields looked up by tv_remark and tv_remark_key;
   * both must exist in the layout.
   */
  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView remarkKeyText;

  /**
   * The only field of the AlignTextView type; every other text field is a plain TextView.
   */
  @NonNull
  public final AlignTextView remarkValueText;

  @NonNull
  public final TextView timeKeyText;

  @NonNull
  public final TextView timeValueText;

  /**
   * Parameters follow the field declaration order, which is also the lookup order in bind; with so
   * many TextView parameters of one type, the compiler cannot catch two swapped arguments.
   */
  private TimedBillDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView lineRemarkIcon, @NonNull RelativeLayout billBookLayout,
      @NonNull RelativeLayout cateLayout, @NonNull RelativeLayout endTimeLayout,
      @NonNull RelativeLayout enterFundLayout, @NonNull RelativeLayout moneyLayout,
      @NonNull RelativeLayout outFundLayout, @NonNull RelativeLayout remarkLayout,
      @NonNull RelativeLayout timeLayout, @NonNull View toolbarView,
      @NonNull TextView bookKeyText, @NonNull TextView bookValueText,
      @NonNull TextView cateKeyText, @NonNull TextView cateValueText,
      @NonNull TextView centerText, @NonNull TextView deleteText,
      @NonNull TextView endTimeKeyText, @NonNull TextView endTimeValueText,
      @NonNull TextView enterFundKeyText, @NonNull TextView enterFundValueText,
      @NonNull TextView moneyKeyText, @NonNull TextView moneyValueText,
      @NonNull TextView outFundKeyText, @NonNull TextView outFundValueText,
      @NonNull TextView remarkText, @NonNull TextView remarkKeyText,
      @NonNull AlignTextView remarkValueText, @NonNull TextView timeKeyText,
      @NonNull TextView timeValueText) {
    this.rootView = rootView;
    // The constructor only stores references; all checking has already happened in bind.
    this.backIcon = backIcon;
    this.lineRemarkIcon = lineRemarkIcon;
    this.billBookLayout = billBookLayout;
    this.cateLayout = cateLayout;
    this.endTimeLayout = endTimeLayout;
    this.enterFundLayout = enterFundLayout;
    this.moneyLayout = moneyLayout;
    this.outFundLayout = outFundLayout;
    this.remarkLayout = remarkLayout;
    this.timeLayout = timeLayout;
    this.toolbarView = toolbarView;
    this.bookKeyText = bookKeyText;
    this.bookValueText = bookValueText;
    this.cateKeyText = cateKeyText;
    this.cateValueText = cateValueText;
    this.centerText = centerText;
    this.deleteText = deleteText;
    this.endTimeKeyText = endTimeKeyText;
    this.endTimeValueText = endTimeValueText;
    this.enterFundKeyText = enterFundKeyText;
    this.enterFundValueText = enterFundValueText;
    this.moneyKeyText = moneyKeyText;
    this.moneyValueText = moneyValueText;
    this.outFundKeyText = outFundKeyText;
    this.outFundValueText = outFundValueText;
    this.remarkText = remarkText;
    this.remarkKeyText = remarkKeyText;
    this.remarkValueText = remarkValueText;
    this.timeKeyText = timeKeyText;
    this.timeValueText = timeValueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call; the binding neither re-inflates nor repeats the
    // lookups.
    return rootView;
  }

  @NonNull
  public static TimedBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimedBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater so it can resolve the root's layout params, while
    // attachment is left to addView so that the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_timed_bill_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true fails here. The view is
      // attached before bind checks its children, so a layout missing an id is already in the
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimedBillDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, starting with iv_back; with both rl_money and tv_time_value
      // missing, only rl_money is reported because the block exits at the first null.
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.line_remark;
      ImageView lineRemarkIcon = rootView.findViewById(id);
      if (lineRemarkIcon == null) {
        break missingId;
      }

      id = R.id.rl_bill_book;
      RelativeLayout billBookLayout = rootView.findViewById(id);
      if (billBookLayout == null) {
        break missingId;
      }

      id = R.id.rl_cate;
      RelativeLayout cateLayout = rootView.findViewById(id);
      if (cateLayout == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout endTimeLayout = rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_enter_fund;
      RelativeLayout enterFundLayout = rootView.findViewById(id);
      if (enterFundLayout == null) {
        break missingId;
      }

      id = R.id.rl_money;
      RelativeLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.rl_out_fund;
      RelativeLayout outFundLayout = rootView.findViewById(id);
      if (outFundLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      // Every id in this sequence is required; reordering the steps changes only which missing id
      // the message names, never whether binding succeeds.
      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_book_key;
      TextView bookKeyText = rootView.findViewById(id);
      if (bookKeyText == null) {
        break missingId;
      }

      id = R.id.tv_book_value;
      TextView bookValueText = rootView.findViewById(id);
      if (bookValueText == null) {
        break missingId;
      }

      id = R.id.tv_cate_key;
      TextView cateKeyText = rootView.findViewById(id);
      if (cateKeyText == null) {
        break missingId;
      }

      id = R.id.tv_cate_value;
      TextView cateValueText = rootView.findViewById(id);
      if (cateValueText == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_end_time_key;
      TextView endTimeKeyText = rootView.findViewById(id);
      if (endTimeKeyText == null) {
        break missingId;
      }

      id = R.id.tv_end_time_value;
      TextView endTimeValueText = rootView.findViewById(id);
      if (endTimeValueText == null) {
        break missingId;
      }

      id = R.id.tv_enter_fund_key;
      TextView enterFundKeyText = rootView.findViewById(id);
      if (enterFundKeyText == null) {
        break missingId;
      }

      id = R.id.tv_enter_fund_value;
      TextView enterFundValueText = rootView.findViewById(id);
      if (enterFundValueText == null) {
        break missingId;
      }

      id = R.id.tv_money_key;
      TextView moneyKeyText = rootView.findViewById(id);
      if (moneyKeyText == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView moneyValueText = rootView.findViewById(id);
      if (moneyValueText == null) {
        break missingId;
      }

      id = R.id.tv_out_fund_key;
      TextView outFundKeyText = rootView.findViewById(id);
      if (outFundKeyText == null) {
        break missingId;
      }

      id = R.id.tv_out_fund_value;
      TextView outFundValueText = rootView.findViewById(id);
      if (outFundValueText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_remark_key;
      TextView remarkKeyText = rootView.findViewById(id);
      if (remarkKeyText == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      // Assigning to AlignTextView casts the generic findViewById result, so a view of another
      // class under tv_remark_value surfaces as ClassCastException rather than the missing-view
      // exception.
      AlignTextView remarkValueText = rootView.findViewById(id);
      if (remarkValueText == null) {
        break missingId;
      }

      id = R.id.tv_time_key;
      TextView timeKeyText = rootView.findViewById(id);
      if (timeKeyText == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView timeValueText = rootView.findViewById(id);
      if (timeValueText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirty lookups pass; a root of another
      // type throws ClassCastException here.
      return new TimedBillDetailBinding((RelativeLayout) rootView, backIcon, lineRemarkIcon,
          billBookLayout, cateLayout, endTimeLayout, enterFundLayout, moneyLayout, outFundLayout,
          remarkLayout, timeLayout, toolbarView, bookKeyText, bookValueText, cateKeyText,
          cateValueText, centerText, deleteText, endTimeKeyText, endTimeValueText, enterFundKeyText,
          enterFundValueText, moneyKeyText, moneyValueText, outFundKeyText, outFundValueText,
          remarkText, remarkKeyText, remarkValueText, timeKeyText, timeValueText);
    }
    // Reached only through break, with id holding the first missing view's id; getResourceName
    // expands it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_bill_book_detail layout to typed references. inflate builds the view tree
 * from R.layout.activity_bill_book_detail, optionally adds it to a parent, and hands the root to
 * bind. bind looks up all 23 child views by id and passes them to the private constructor, so
 * callers may also call bind directly on a tree already inflated from the same layout. Each view
 * is found once and kept in a final field, so later reads need no further findViewById calls.
 * getRoot returns the tree's LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class BillBookDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billCountTv;

  @NonNull
  public final TextView bookNameHintTv;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final ImageView currencyImgIv;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final TextView currencyNameTv;

  @NonNull
  public final TextView currencyShortNameTv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView expendMoneyTv;

  @NonNull
  public final ProgressBar expendProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView incomeMoneyTv;

  @NonNull
  public final ProgressBar incomeProgressBar;

  @NonNull
  public final TextView monthStartTimeTv;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Held as a plain View; unlike the fund account list and shopping list bindings, this class does
   * not wrap the toolbar in a ToolbarBinding.
   */
  @NonNull
  public final View toolbarView;

  /**
   * Typed as AppCompatTextView, so the view under R.id.totalBalanceTv must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView totalBalanceTv;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * has returned non-null.
   */
  private BillBookDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView billCountTv,
      @NonNull TextView bookNameHintTv, @NonNull TextView bookNameTv,
      @NonNull LinearLayout btnLayout, @NonNull ImageView closeIv, @NonNull ImageView coverIv,
      @NonNull TextView createTimeTv, @NonNull ImageView currencyImgIv,
      @NonNull LinearLayout currencyLayout, @NonNull TextView currencyNameTv,
      @NonNull TextView currencyShortNameTv, @NonNull TextView currencyTv,
      @NonNull TextView deleteTv, @NonNull TextView expendMoneyTv,
      @NonNull ProgressBar expendProgressBar, @NonNull ImageView imageView,
      @NonNull TextView incomeMoneyTv, @NonNull ProgressBar incomeProgressBar,
      @NonNull TextView monthStartTimeTv, @NonNull TextView switchTv, @NonNull TextView timeTv,
      @NonNull View toolbarView, @NonNull AppCompatTextView totalBalanceTv) {
    this.rootView = rootView;
    this.billCountTv = billCountTv;
    this.bookNameHintTv = bookNameHintTv;
    this.bookNameTv = bookNameTv;
    this.btnLayout = btnLayout;
    this.closeIv = closeIv;
    this.coverIv = coverIv;
    this.createTimeTv = createTimeTv;
    this.currencyImgIv = currencyImgIv;
    this.currencyLayout = currencyLayout;
    this.currencyNameTv = currencyNameTv;
    this.currencyShortNameTv = currencyShortNameTv;
    this.currencyTv = currencyTv;
    this.deleteTv = deleteTv;
    this.expendMoneyTv = expendMoneyTv;
    this.expendProgressBar = expendProgressBar;
    this.imageView = imageView;
    this.incomeMoneyTv = incomeMoneyTv;
    this.incomeProgressBar = incomeProgressBar;
    this.monthStartTimeTv = monthStartTimeTv;
    this.switchTv = switchTv;
    this.timeTv = timeTv;
    this.toolbarView = toolbarView;
    this.totalBalanceTv = totalBalanceTv;
  }

  /**
   * Returns the same LinearLayout that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while attachToParent
    // false makes inflate return the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_bill_book_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBookDetailBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. If
    // closeIv and timeTv were both absent, only closeIv would be reported, because its lookup
    // comes first.
    missingId: {
      id = R.id.billCountTv;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type. A view of the wrong class under this id therefore throws ClassCastException rather
      // than breaking out of the block.
      TextView billCountTv = rootView.findViewById(id);
      if (billCountTv == null) {
        break missingId;
      }

      id = R.id.bookNameHintTv;
      TextView bookNameHintTv = rootView.findViewById(id);
      if (bookNameHintTv == null) {
        break missingId;
      }

      id = R.id.bookNameTv;
      TextView bookNameTv = rootView.findViewById(id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.currencyImgIv;
      ImageView currencyImgIv = rootView.findViewById(id);
      if (currencyImgIv == null) {
        break missingId;
      }

      id = R.id.currencyLayout;
      LinearLayout currencyLayout = rootView.findViewById(id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.currencyNameTv;
      TextView currencyNameTv = rootView.findViewById(id);
      if (currencyNameTv == null) {
        break missingId;
      }

      id = R.id.currencyShortNameTv;
      TextView currencyShortNameTv = rootView.findViewById(id);
      if (currencyShortNameTv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = rootView.findViewById(id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.expendMoneyTv;
      TextView expendMoneyTv = rootView.findViewById(id);
      if (expendMoneyTv == null) {
        break missingId;
      }

      id = R.id.expendProgressBar;
      ProgressBar expendProgressBar = rootView.findViewById(id);
      if (expendProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.incomeMoneyTv;
      TextView incomeMoneyTv = rootView.findViewById(id);
      if (incomeMoneyTv == null) {
        break missingId;
      }

      id = R.id.incomeProgressBar;
      ProgressBar incomeProgressBar = rootView.findViewById(id);
      if (incomeProgressBar == null) {
        break missingId;
      }

      id = R.id.monthStartTimeTv;
      TextView monthStartTimeTv = rootView.findViewById(id);
      if (monthStartTimeTv == null) {
        break missingId;
      }

      id = R.id.switchTv;
      TextView switchTv = rootView.findViewById(id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.totalBalanceTv;
      AppCompatTextView totalBalanceTv = rootView.findViewById(id);
      if (totalBalanceTv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; the cast requires the root to be a LinearLayout.
      return new BillBookDetailBinding((LinearLayout) rootView, billCountTv, bookNameHintTv,
          bookNameTv, btnLayout, closeIv, coverIv, createTimeTv, currencyImgIv,
          currencyLayout, currencyNameTv, currencyShortNameTv, currencyTv, deleteTv, expendMoneyTv,
          expendProgressBar, imageView, incomeMoneyTv, incomeProgressBar, monthStartTimeTv, switchTv,
          timeTv, toolbarView, totalBalanceTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view. It throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

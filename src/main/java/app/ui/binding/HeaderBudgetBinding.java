/*
 * Gives typed access to the header_budget layout, whose LinearLayout root must contain sixteen
 * child views: two CheckedTextViews, two ImageViews, a ProgressBar, eight text views and three
 * layout containers. inflate builds the tree and passes its root to bind, which resolves each
 * child by id in a fixed order and stops at the first one missing. The resulting holder exposes
 * every child as a final public field, so callers reach them without repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class HeaderBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckedTextView firstTab;

  @NonNull
  public final CheckedTextView secondTab;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView overspendIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView newText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * valueOne, valueTwo and valueThree are typed AppCompatTextView, so the views at textView2,
   * textView5 and textView6 in the layout must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private; bind is the only caller. It passes the root followed by the sixteen children, in the
   * same order as the fields.
   */
  private HeaderBudgetBinding(@NonNull LinearLayout root, @NonNull CheckedTextView firstTab,
      @NonNull CheckedTextView secondTab, @NonNull ConstraintLayout switchLayout,
      @NonNull ImageView icon, @NonNull ImageView overspendIcon,
      @NonNull LinearLayout bodyLayout, @NonNull TextView newText,
      @NonNull ProgressBar progressBar, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull AppCompatTextView valueOne, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull AppCompatTextView valueTwo,
      @NonNull AppCompatTextView valueThree, @NonNull LinearLayout titleLayout) {
    this.root = root;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.switchLayout = switchLayout;
    this.icon = icon;
    this.overspendIcon = overspendIcon;
    this.bodyLayout = bodyLayout;
    this.newText = newText;
    this.progressBar = progressBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.valueOne = valueOne;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the LinearLayout root that bind casts, not
    // parent. Adding to parent happens afterwards, and only if attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.header_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBudgetBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first break leaves the block. If both checkView
      // and checkView1 were missing, only checkView would be reported.
      id = R.id.checkView;
      CheckedTextView firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.checkView1;
      CheckedTextView secondTab = rootView.findViewById(id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_overspend;
      ImageView overspendIcon = rootView.findViewById(id);
      if (overspendIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.newTv;
      TextView newText = rootView.findViewById(id);
      if (newText == null) {
        break missingId;
      }

      // This id comes from the com.library.zt R class rather than the app's, so the layout must
      // give the bar that library id. The item_cate_bill and item_statistics_category bindings
      // look up the same id.
      id = com.library.zt.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView labelOne = rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.textView2;
      // findViewById's generic result is cast on assignment. A plain TextView at textView2 would
      // therefore throw ClassCastException here rather than reach the null check.
      AppCompatTextView valueOne = rootView.findViewById(id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView labelThree = rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView labelFour = rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView valueTwo = rootView.findViewById(id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView valueThree = rootView.findViewById(id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root is another type,
      // even when all sixteen children were found.
      return new HeaderBudgetBinding((LinearLayout) rootView, firstTab, secondTab, switchLayout,
          icon, overspendIcon, bodyLayout, newText, progressBar, labelOne, labelTwo, valueOne,
          labelThree, labelFour, valueTwo, valueThree, titleLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_bill layout: a LinearLayout root holding an exit ImageView, three
 * DrawableCenterTextView tabs, a toolbar LinearLayout, a range description TextView and a
 * ScrollViewPager. inflate creates the view tree and passes its root to bind, which resolves every
 * child by ID and returns one object whose public fields expose them. getRoot returns the root to
 * set as the activity content. A missing child stops binding with an exception instead of leaving
 * a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranorix.kittykeeping.view.DrawableCenterTextView;
import com.dranorix.kittykeeping.widget.ScrollViewPager;
import com.youqi.miaomiao.R;

public final class BillActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DrawableCenterTextView firstTab;

  @NonNull
  public final DrawableCenterTextView secondTab;

  @NonNull
  public final DrawableCenterTextView thirdTab;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView rangeDescText;

  @NonNull
  public final ScrollViewPager viewPager;

  private BillActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView exitIcon,
      @NonNull LinearLayout contentLayout, @NonNull DrawableCenterTextView firstTab,
      @NonNull DrawableCenterTextView secondTab, @NonNull DrawableCenterTextView thirdTab,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView rangeDescText,
      @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.exitIcon = exitIcon;
    this.contentLayout = contentLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.toolbarLayout = toolbarLayout;
    this.rangeDescText = rangeDescText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, so true
    // is only valid with a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed. Lookups run in field order, so if both textView1 and viewPager
    // were absent, only textView1 would be reported.
    missingId: {
      id = R.id.exit;
      ImageView exitIcon = rootView.findViewById(id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      DrawableCenterTextView firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.textView1;
      DrawableCenterTextView secondTab = rootView.findViewById(id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.textView2;
      DrawableCenterTextView thirdTab = rootView.findViewById(id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectedRangeDesc;
      TextView rangeDescText = rootView.findViewById(id);
      if (rangeDescText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if bind is handed a view of
      // another type.
      return new BillActivityBinding((LinearLayout) rootView, exitIcon, contentLayout, firstTab,
          secondTab, thirdTab, toolbarLayout, rangeDescText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

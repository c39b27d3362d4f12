/*
 * Binds the pop_timed_bill_time layout, a RelativeLayout holding day, week and month RadioButtons,
 * their RadioGroup, a content RelativeLayout and a ViewPager2. Callers get an instance from
 * inflate, which calls bind, or from bind on an existing root. bind finds each child in the order
 * day, month, week, group, content, pager, and creates the binding only if all six are present. It
 * throws on the first gap.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.youqi.miaomiao.R;

public final class TimedBillTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton dayButton;

  @NonNull
  public final RadioButton monthButton;

  /**
   * Declared and looked up after monthButton; the order of the fields does not follow the day,
   * week, month order of the names.
   */
  @NonNull
  public final RadioButton weekButton;

  @NonNull
  public final RadioGroup titleGroup;

  /**
   * This is a second RelativeLayout nested inside the root; it is not the view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * A ViewPager2 requires a RecyclerView.Adapter, and this binding does not set one.
   */
  @NonNull
  public final ViewPager2 timePager;

  private TimedBillTimeBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton dayButton,
      @NonNull RadioButton monthButton, @NonNull RadioButton weekButton,
      @NonNull RadioGroup titleGroup, @NonNull RelativeLayout contentLayout,
      @NonNull ViewPager2 timePager) {
    this.rootView = rootView;
    this.dayButton = dayButton;
    this.monthButton = monthButton;
    this.weekButton = weekButton;
    this.titleGroup = titleGroup;
    this.contentLayout = contentLayout;
    this.timePager = timePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimedBillTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimedBillTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. parent must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.pop_timed_bill_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimedBillTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. If rb_week is the first absent view, the block ends
    // with id equal to rb_week, and the exception message names it.
    missingId: {
      id = R.id.rb_day;
      RadioButton dayButton = (RadioButton) rootView.findViewById(id);
      if (dayButton == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton monthButton = (RadioButton) rootView.findViewById(id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton weekButton = (RadioButton) rootView.findViewById(id);
      if (weekButton == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup titleGroup = (RadioGroup) rootView.findViewById(id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.vp_time;
      ViewPager2 timePager = (ViewPager2) rootView.findViewById(id);
      if (timePager == null) {
        break missingId;
      }

      // Reached only after all six views are found, so every field in the new instance is
      // non-null. The cast requires the root to be a RelativeLayout.
      return new TimedBillTimeBinding((RelativeLayout) rootView, dayButton, monthButton,
          weekButton, titleGroup, contentLayout, timePager);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

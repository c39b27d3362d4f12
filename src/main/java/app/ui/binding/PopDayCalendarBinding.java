/*
 * Gives typed access to the six child views of the pop_day_calendar layout under a RelativeLayout
 * root, including a CalendarView from the calendar library imported above. Both inflate overloads
 * end in bind, which finds each id in a fixed order and builds the binding through the private
 * constructor only when all six are present, otherwise throwing with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.youqi.miaomiao.R;

public final class PopDayCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout calendarToolbar;

  /**
   * Typed as the library's CalendarView rather than the platform widget of the same simple name,
   * so the layout's view with this id must be that class or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDate;

  private PopDayCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendarToolbar, @NonNull CalendarView calendarView,
      @NonNull ImageView ivCat, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarToolbar = calendarToolbar;
    this.calendarView = calendarView;
    this.ivCat = ivCat;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens below through addView, so a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_day_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDayCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.calendarToolbar;
      LinearLayout calendarToolbar = rootView.findViewById(id);
      if (calendarToolbar == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      ImageView ivCat = rootView.findViewById(id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Runs only once all six lookups succeed; the cast throws ClassCastException if the bound
      // root is not a RelativeLayout.
      return new PopDayCalendarBinding((RelativeLayout) rootView, calendarToolbar, calendarView,
          ivCat, ivLeft, ivRight, tvDate);
    }
    // If calendarView and tv_date are both missing, id holds calendarView, the earlier of the two,
    // and only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

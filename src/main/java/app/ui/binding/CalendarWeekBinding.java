/*
 * Holds typed references to the views of the fragment_calendar_week layout: a LinearLayout root, a
 * CalendarView from an external calendar library, two ImageViews and a TextView. The inflate
 * overloads inflate the layout and hand the tree to bind. bind looks up five children by id and
 * either builds the binding or throws, naming the first missing id.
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

import com.haibin.calendarview.CalendarView;
import com.youqi.miaomiao.R;

public final class CalendarWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout calendarToolbar;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDate;

  private CalendarWeekBinding(@NonNull LinearLayout root, @NonNull LinearLayout calendarToolbar,
      @NonNull CalendarView calendarView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TextView tvDate) {
    this.root = root;
    this.calendarToolbar = calendarToolbar;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_calendar_week, so its name does not follow from the class
    // name. Here parent only supplies layout params, and attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.calendarToolbar;
      LinearLayout calendarToolbar = rootView.findViewById(id);
      if (calendarToolbar == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // The assignment casts to the calendar library's CalendarView; a view of another class with
      // this id throws ClassCastException.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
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

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all five lookups have passed.
      return new CalendarWeekBinding((LinearLayout) rootView, calendarToolbar, calendarView,
          ivLeft, ivRight, tvDate);
    }
    // id still holds the last id tried. For example, it is R.id.iv_right when the three lookups
    // before it succeeded and iv_right was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the screen typed access to the eight views of activity_bill_calendar: a CalendarView from
 * the com.haibin.calendarview library, the exit, month-left and month-right icons, the rlv_bill
 * RecyclerView, and the bill book, experience and month texts. inflate turns the layout into views
 * and bind pulls each one out by id. Every field is final and non-null, so a layout lacking one of
 * these views fails in bind instead of later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.youqi.miaomiao.R;

public final class ActivityBillCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final ImageView monthLeftIcon;

  @NonNull
  public final ImageView monthRightIcon;

  @NonNull
  public final RecyclerView rlvBill;

  @NonNull
  public final TextView tvBillBook;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvMonth;

  /**
   * Field names are camelCase forms of the ids, for example rlvBill for R.id.rlv_bill and tvMonth
   * for R.id.tv_month. bind passes them in this order.
   */
  private ActivityBillCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendarView, @NonNull ImageView exitIcon, @NonNull ImageView monthLeftIcon, @NonNull ImageView monthRightIcon, @NonNull RecyclerView rlvBill, @NonNull TextView tvBillBook, @NonNull TextView tvExperience, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.exitIcon = exitIcon;
    this.monthLeftIcon = monthLeftIcon;
    this.monthRightIcon = monthRightIcon;
    this.rlvBill = rlvBill;
    this.tvBillBook = tvBillBook;
    this.tvExperience = tvExperience;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params while
    // inflate still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_bill_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in field order. A break skips the constructor and falls
    // through to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.exitIcon;
      ImageView exitIcon = rootView.findViewById(id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.monthLeftIcon;
      ImageView monthLeftIcon = rootView.findViewById(id);
      if (monthLeftIcon == null) {
        break missingId;
      }

      id = R.id.monthRightIcon;
      ImageView monthRightIcon = rootView.findViewById(id);
      if (monthRightIcon == null) {
        break missingId;
      }

      id = R.id.rlv_bill;
      RecyclerView rlvBill = rootView.findViewById(id);
      if (rlvBill == null) {
        break missingId;
      }

      id = R.id.tv_bill_book;
      TextView tvBillBook = rootView.findViewById(id);
      if (tvBillBook == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ActivityBillCalendarBinding((ConstraintLayout) rootView, calendarView, exitIcon, monthLeftIcon, monthRightIcon, rlvBill, tvBillBook, tvExperience, tvMonth);
    }
    // For example, if R.id.tv_experience is absent, id holds that value here and the message ends
    // with its resource name. The later tv_month id is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

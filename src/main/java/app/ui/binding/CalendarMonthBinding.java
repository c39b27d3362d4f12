/*
 * Gives callers typed fields for five child views of the fragment_calendar_month layout, rooted in
 * a LinearLayout. Both inflate overloads inflate that layout and then hand its root to bind.
 * Callers with a tree that is already inflated can call bind directly. bind looks up each child by
 * ID and builds the holder only if every one is present. Otherwise it throws a
 * NullPointerException that names the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;

public final class CalendarMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final RecyclerView rlvCalendar;

  @NonNull
  public final TextView tvDate;

  private CalendarMonthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llCalendar,
      @NonNull RecyclerView rlvCalendar, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llCalendar = llCalendar;
    this.rlvCalendar = rlvCalendar;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root receives no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout's own root rather than the parent, so
    // bind gets the tree it expects. A true attachToParent then relies on a non-null parent for
    // the explicit addView.
    View root = inflater.inflate(R.layout.fragment_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it naming the first view not found. The
    // checks run in this order, which decides which view is reported when several are absent.
    missingId: {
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

      id = R.id.ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.rlv_calendar;
      RecyclerView rlvCalendar = rootView.findViewById(id);
      if (rlvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type ends in a ClassCastException
      // instead of the missing-view error.
      return new CalendarMonthBinding((LinearLayout) rootView, ivLeft, ivRight, llCalendar,
          rlvCalendar, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

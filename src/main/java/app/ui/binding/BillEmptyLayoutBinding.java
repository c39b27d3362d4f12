/*
 * Binds layout_bill_empty to six typed child views under a LinearLayout root. inflate builds the
 * tree and forwards its root to bind. bind finds errorTv, iv_calendar, iv_calendar_new, searchIv,
 * textView and tvGoNewBill in that order and hands them to the private constructor, or throws an
 * exception naming the first id it could not find. All references are final and fixed at
 * construction.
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

import com.youqi.miaomiao.R;

public final class BillEmptyLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so a root of any other type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCalendarNew;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGoNewBill;

  private BillEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTv,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivCalendarNew,
      @NonNull ImageView searchIv, @NonNull TextView textView,
      @NonNull TextView tvGoNewBill) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.ivCalendar = ivCalendar;
    this.ivCalendarNew = ivCalendarNew;
    this.searchIv = searchIv;
    this.textView = textView;
    this.tvGoNewBill = tvGoNewBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params apply, but never attaches here, so the returned
    // View is this layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.layout_bill_empty, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // The lookup order decides which id is reported. If iv_calendar and tvGoNewBill are both
    // absent, the exception names iv_calendar.
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      // The id is in snake_case while the field is camelCase, so the field name alone does not
      // give the id to search for.
      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_calendar_new;
      ImageView ivCalendarNew = rootView.findViewById(id);
      if (ivCalendarNew == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvGoNewBill;
      TextView tvGoNewBill = rootView.findViewById(id);
      if (tvGoNewBill == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new BillEmptyLayoutBinding((LinearLayout) rootView, errorTv, ivCalendar, ivCalendarNew, searchIv, textView, tvGoNewBill);
    }
    // The id's resource name is read from rootView's own Resources and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

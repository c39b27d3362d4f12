/*
 * Wraps the popup_calendar layout: a LinearLayout root holding a custom calendar view and a header
 * view. inflate builds the tree and passes it to bind, which looks up the calendar and then the
 * header. bind constructs the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youqi.miaomiao.R;
import com.zalmerio.kittycalendar.KittyCalendarView;

public final class PopupCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named calendarView, but bind finds it under the ID kittyCalendarView, so renaming
   * that ID in the layout means changing the lookup as well.
   */
  @NonNull
  public final KittyCalendarView calendarView;

  /**
   * headerView is held as a plain View, so a view of any type with that ID is accepted.
   */
  @NonNull
  public final View headerView;

  private PopupCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull KittyCalendarView calendarView, @NonNull View headerView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kittyCalendarView;
      KittyCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      return new PopupCalendarBinding((LinearLayout) rootView, calendarView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

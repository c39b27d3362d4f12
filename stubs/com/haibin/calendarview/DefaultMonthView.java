// Stand-in for CalendarView (com.haibin:calendarview, not served): DefaultMonthView, the month page drawn with MonthView's
// own hooks.
package com.haibin.calendarview;

import android.content.Context;

public class DefaultMonthView extends MonthView {
  public DefaultMonthView(Context context) {
    super(context);
  }
}

// Stand-in for CalendarView (com.haibin:calendarview, not served): RangeMonthView, a month page for range selection: the
// selection hook is also told whether the days before and after are selected, so a subclass can join
// the range into one band.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends MonthView {
  public RangeMonthView(Context context) {
    super(context);
  }

  @Override
  protected void drawItem(Canvas canvas, Calendar day, int x, int y) {
    boolean hasScheme = day.hasScheme();
    boolean selected = calendarView != null && calendarView.isSelected(day);
    boolean drawn = false;
    if (selected) {
      java.util.Calendar c = java.util.Calendar.getInstance();
      c.setTimeInMillis(day.getTimeInMillis());
      c.add(java.util.Calendar.DAY_OF_MONTH, -1);
      boolean pre = calendarView.isSelected(Calendar.of(c));
      c.add(java.util.Calendar.DAY_OF_MONTH, 2);
      boolean next = calendarView.isSelected(Calendar.of(c));
      drawn = onDrawSelected(canvas, day, x, y, hasScheme, pre, next);
    }
    if (hasScheme) {
      onDrawScheme(canvas, day, x, y);
    }
    onDrawText(canvas, day, x, y, hasScheme, selected && drawn);
  }

  protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
      boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);
}

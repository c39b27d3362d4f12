// Stand-in for CalendarView (com.haibin:calendarview, not served): YearView, one month drawn small in a year grid: the month
// title, the week row and the days, each through a hook of the subclass.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class YearView extends View {
  protected final Paint mMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected int mItemWidth;
  protected int mItemHeight;
  protected int mMonthTextBaseLine;
  private int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
  private int month = 1;

  public YearView(Context context) {
    super(context);
    mMonthTextPaint.setColor(Color.BLACK);
    mMonthTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
  }

  /** The month this view draws (1-based month). */
  public void setup(int year, int month) {
    this.year = year;
    this.month = month;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int rows = 8;
    mItemWidth = getWidth() / 7;
    mItemHeight = getHeight() / rows;
    mMonthTextBaseLine = (int) (mItemHeight / 2f - (mMonthTextPaint.descent() + mMonthTextPaint.ascent()) / 2f);
    onDrawMonth(canvas, year, month, 0, 0, getWidth(), mItemHeight);
    for (int w = 0; w < 7; w++) {
      onDrawWeek(canvas, w, w * mItemWidth, mItemHeight, mItemWidth, mItemHeight);
    }
    List<Calendar> days = CalendarView.monthGrid(year, month);
    for (int i = 0; i < days.size(); i++) {
      Calendar day = days.get(i);
      if (!day.isCurrentMonth()) {
        continue;
      }
      int x = (i % 7) * mItemWidth;
      int y = (i / 7 + 2) * mItemHeight;
      boolean hasScheme = day.hasScheme();
      if (hasScheme) {
        onDrawScheme(canvas, day, x, y);
      }
      onDrawText(canvas, day, x, y, hasScheme, false);
    }
  }

  protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

  protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

  protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

  protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

  protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}

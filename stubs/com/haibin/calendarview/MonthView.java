// Stand-in for CalendarView (com.haibin:calendarview, not served): MonthView, one month page as a 6 x 7 grid of days
// (weeks start on Sunday, with the neighbouring months' days greyed). A day is drawn through three
// hooks a subclass may replace: the selection, the scheme mark and the text. A tap selects the day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
  protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected int mItemWidth;
  protected int mItemHeight;
  protected float mTextBaseLine;
  protected List<Calendar> mItems = new ArrayList<>();
  CalendarView calendarView;
  int year;
  int month;

  public MonthView(Context context) {
    super(context);
    float sp = context.getResources().getDisplayMetrics().scaledDensity;
    for (Paint p : new Paint[] {mCurMonthTextPaint, mOtherMonthTextPaint, mSelectTextPaint}) {
      p.setTextSize(14 * sp);
      p.setTextAlign(Paint.Align.CENTER);
    }
    mCurMonthTextPaint.setColor(Color.BLACK);
    mOtherMonthTextPaint.setColor(Color.LTGRAY);
    mSelectTextPaint.setColor(Color.WHITE);
    mSelectedPaint.setColor(Color.rgb(0x4C, 0x8B, 0xF5));
    mSchemePaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
  }

  void setup(CalendarView calendarView, int year, int month) {
    this.calendarView = calendarView;
    this.year = year;
    this.month = month;
    mItems = CalendarView.monthGrid(year, month);
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int rowHeight = (int) (mCurMonthTextPaint.getTextSize() * 3);
    setMeasuredDimension(width, resolveSize(rowHeight * 6, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    mItemWidth = getWidth() / 7;
    mItemHeight = getHeight() / 6;
    mTextBaseLine = mItemHeight / 2f - (mCurMonthTextPaint.descent() + mCurMonthTextPaint.ascent()) / 2f;
    for (int i = 0; i < mItems.size(); i++) {
      Calendar day = calendarView == null ? mItems.get(i) : calendarView.withScheme(mItems.get(i));
      drawItem(canvas, day, (i % 7) * mItemWidth, (i / 7) * mItemHeight);
    }
  }

  /** Draws one day at (x, y): selection, then scheme, then text. */
  protected void drawItem(Canvas canvas, Calendar day, int x, int y) {
    boolean hasScheme = day.hasScheme();
    boolean selected = calendarView != null && calendarView.isSelected(day);
    boolean drawn = false;
    if (selected) {
      drawn = onDrawSelected(canvas, day, x, y, hasScheme);
    }
    if (hasScheme) {
      onDrawScheme(canvas, day, x, y);
    }
    onDrawText(canvas, day, x, y, hasScheme, selected && drawn);
  }

  /**
   * In the library the three drawing hooks are abstract and each MonthView subclass must supply
   * them; in this stub they have default bodies, which fill the day's cell with a plain rectangle
   * for the selection and for the scheme mark.
   */
  protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
    canvas.drawRect(x + 2, y + 2, x + mItemWidth - 2, y + mItemHeight - 2, mSelectedPaint);
    return true;
  }

  protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mSchemePaint.getColor());
    canvas.drawRect(x + 2, y + 2, x + mItemWidth - 2, y + mItemHeight - 2, mSchemePaint);
  }

  protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
    Paint p = isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
    canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, p);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
      int col = Math.min(6, (int) (event.getX() / mItemWidth));
      int row = Math.min(5, (int) (event.getY() / mItemHeight));
      int index = row * 7 + col;
      if (calendarView != null && index >= 0 && index < mItems.size()) {
        calendarView.onDayClick(mItems.get(index));
        performClick();
      }
      return true;
    }
    return super.onTouchEvent(event);
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }
}

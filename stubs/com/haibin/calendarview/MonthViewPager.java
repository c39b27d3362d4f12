// Stand-in for CalendarView (com.haibin:calendarview, not served): MonthViewPager, one page per month of the calendar's range
// (page 0 is the range's first month).
package com.haibin.calendarview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MonthViewPager extends ViewPager {
  private final CalendarView calendarView;
  boolean scrollable = true;

  MonthViewPager(Context context, CalendarView calendarView) {
    super(context);
    this.calendarView = calendarView;
    setAdapter(new MonthAdapter());
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return scrollable && super.onTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return scrollable && super.onInterceptTouchEvent(ev);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        ? MeasureSpec.getSize(heightMeasureSpec)
        : (int) (getResources().getDisplayMetrics().scaledDensity * 14 * 3 * 6);
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  void refresh() {
    PagerAdapter adapter = getAdapter();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).invalidate();
    }
  }

  private class MonthAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return calendarView.monthCount();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      MonthView view = calendarView.newMonthView();
      int[] ym = calendarView.monthOf(position);
      view.setup(calendarView, ym[0], ym[1]);
      container.addView(view);
      return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }
  }
}

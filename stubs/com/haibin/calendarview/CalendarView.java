// Stand-in for CalendarView (com.haibin:calendarview, not served): CalendarView, a pager of month pages
// between a minimum and a maximum date (attributes min_year / max_year, or setRange). By default a tap
// selects one day; in range-select mode two taps select a range. Days can carry scheme marks.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
  private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

  public interface OnCalendarSelectListener {
    void onCalendarOutOfRange(Calendar calendar);

    void onCalendarSelect(Calendar calendar, boolean isClick);
  }

  public interface OnCalendarRangeSelectListener {
    void onCalendarSelectOutOfRange(Calendar calendar);

    void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

    void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
  }

  public interface OnMonthChangeListener {
    void onMonthChange(int year, int month);
  }

  private Calendar min;
  private Calendar max;
  private boolean rangeMode;
  private Calendar selected;
  private Calendar rangeStart;
  private Calendar rangeEnd;
  private final Map<String, Calendar> schemes = new HashMap<>();
  private Class<?> monthViewClass = DefaultMonthView.class;
  private OnCalendarSelectListener selectListener;
  private OnCalendarRangeSelectListener rangeSelectListener;
  private OnMonthChangeListener monthChangeListener;
  private final MonthViewPager monthViewPager;

  public CalendarView(Context context) {
    this(context, null);
  }

  public CalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int minYear = attrs == null ? 1971 : attrs.getAttributeIntValue(RES_AUTO, "min_year", 1971);
    int maxYear = attrs == null ? 2055 : attrs.getAttributeIntValue(RES_AUTO, "max_year", 2055);
    min = Calendar.of(minYear, 1, 1);
    max = Calendar.of(maxYear, 12, 31);
    selected = today();
    // Unlike the library, whose CalendarView also lays out a week bar, a week pager and a year
    // pager, this stub holds only the month pager, so no row of weekday names is shown above the
    // days.
    monthViewPager = new MonthViewPager(context, this);
    addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    monthViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        if (monthChangeListener != null) {
          int[] ym = monthOf(position);
          monthChangeListener.onMonthChange(ym[0], ym[1]);
        }
      }
    });
    monthViewPager.setCurrentItem(indexOf(selected), false);
  }

  private static Calendar today() {
    return Calendar.of(java.util.Calendar.getInstance());
  }

  /** The 42 days of a month page, starting on the Sunday on or before the 1st. */
  static List<Calendar> monthGrid(int year, int month) {
    java.util.Calendar c = java.util.Calendar.getInstance();
    c.clear();
    c.set(year, month - 1, 1);
    c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
    List<Calendar> days = new ArrayList<>(42);
    for (int i = 0; i < 42; i++) {
      Calendar day = Calendar.of(c);
      day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
      days.add(day);
      c.add(java.util.Calendar.DAY_OF_MONTH, 1);
    }
    return days;
  }

  int monthCount() {
    return (max.getYear() - min.getYear()) * 12 + max.getMonth() - min.getMonth() + 1;
  }

  int[] monthOf(int position) {
    int m = min.getMonth() - 1 + position;
    return new int[] {min.getYear() + m / 12, m % 12 + 1};
  }

  private int indexOf(Calendar day) {
    int i = (day.getYear() - min.getYear()) * 12 + day.getMonth() - min.getMonth();
    return Math.max(0, Math.min(i, monthCount() - 1));
  }

  private boolean inRange(Calendar day) {
    return day.compareDateTo(min) >= 0 && day.compareDateTo(max) <= 0;
  }

  MonthView newMonthView() {
    try {
      Constructor<?> constructor = monthViewClass.getConstructor(Context.class);
      return (MonthView) constructor.newInstance(getContext());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create month view " + monthViewClass.getName(), e);
    }
  }

  /** The day with the scheme set for its date, if any. */
  Calendar withScheme(Calendar day) {
    Calendar scheme = schemes.get(day.toString());
    if (scheme == null) {
      day.setScheme(null);
      day.setSchemeColor(0);
    } else {
      day.setScheme(scheme.getScheme());
      day.setSchemeColor(scheme.getSchemeColor());
    }
    return day;
  }

  boolean isSelected(Calendar day) {
    if (rangeStart != null) {
      Calendar end = rangeEnd != null ? rangeEnd : rangeStart;
      return day.compareDateTo(rangeStart) >= 0 && day.compareDateTo(end) <= 0;
    }
    return !rangeMode && selected != null && selected.equals(day);
  }

  void onDayClick(Calendar day) {
    if (!inRange(day)) {
      if (rangeMode) {
        if (rangeSelectListener != null) {
          rangeSelectListener.onSelectOutOfRange(day, day.compareDateTo(min) < 0);
        }
      } else if (selectListener != null) {
        selectListener.onCalendarOutOfRange(day);
      }
      return;
    }
    if (rangeMode) {
      if (rangeStart == null || rangeEnd != null || day.compareDateTo(rangeStart) < 0) {
        rangeStart = day;
        rangeEnd = null;
        monthViewPager.refresh();
        if (rangeSelectListener != null) {
          rangeSelectListener.onCalendarRangeSelect(day, false);
        }
      } else {
        rangeEnd = day;
        monthViewPager.refresh();
        if (rangeSelectListener != null) {
          rangeSelectListener.onCalendarRangeSelect(day, true);
        }
      }
      return;
    }
    select(day, true);
  }

  private void select(Calendar day, boolean isClick) {
    selected = day;
    if (indexOf(day) != monthViewPager.getCurrentItem()) {
      monthViewPager.setCurrentItem(indexOf(day), false);
    }
    monthViewPager.refresh();
    if (selectListener != null) {
      selectListener.onCalendarSelect(day, isClick);
    }
  }

  public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
    Calendar current = Calendar.of(monthOf(monthViewPager.getCurrentItem())[0], monthOf(monthViewPager.getCurrentItem())[1], 1);
    min = Calendar.of(minYear, minYearMonth, minYearDay);
    max = Calendar.of(maxYear, maxYearMonth, maxYearDay);
    monthViewPager.refresh();
    monthViewPager.setCurrentItem(indexOf(current), false);
  }

  /** Shows today's month; outside range-select mode today is also selected. */
  public void scrollToCurrent() {
    scrollToCalendar(today().getYear(), today().getMonth(), today().getDay());
  }

  /** Shows the given day's month; outside range-select mode the day is also selected. */
  public void scrollToCalendar(int year, int month, int day) {
    Calendar target = Calendar.of(year, month, day);
    if (!inRange(target)) {
      return;
    }
    if (rangeMode) {
      monthViewPager.setCurrentItem(indexOf(target), false);
    } else {
      select(target, false);
    }
  }

  public void scrollToPre(boolean smoothScroll) {
    monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 1, smoothScroll);
  }

  public void scrollToNext(boolean smoothScroll) {
    monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1, smoothScroll);
  }

  public void setSelectRangeMode() {
    rangeMode = true;
    rangeStart = null;
    rangeEnd = null;
    monthViewPager.refresh();
  }

  public boolean isRangeSelectMode() {
    return rangeMode;
  }

  public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
    setSelectCalendarRange(Calendar.of(startYear, startMonth, startDay), Calendar.of(endYear, endMonth, endDay));
  }

  /** Selects the days from start to end (inclusive) and reports the start, then the end. */
  public void setSelectCalendarRange(Calendar start, Calendar end) {
    if (start == null || end == null || start.compareDateTo(end) > 0 || !inRange(start) || !inRange(end)) {
      return;
    }
    rangeStart = Calendar.of(start.getYear(), start.getMonth(), start.getDay());
    rangeEnd = Calendar.of(end.getYear(), end.getMonth(), end.getDay());
    monthViewPager.refresh();
    if (rangeSelectListener != null) {
      rangeSelectListener.onCalendarRangeSelect(rangeStart, false);
      rangeSelectListener.onCalendarRangeSelect(rangeEnd, true);
    }
  }

  /** Every day of the selected range, in order; empty when no range is selected. */
  public List<Calendar> getSelectCalendarRange() {
    List<Calendar> days = new ArrayList<>();
    if (rangeStart == null) {
      return days;
    }
    Calendar end = rangeEnd != null ? rangeEnd : rangeStart;
    java.util.Calendar c = java.util.Calendar.getInstance();
    c.setTimeInMillis(rangeStart.getTimeInMillis());
    Calendar day = Calendar.of(c);
    while (day.compareDateTo(end) <= 0) {
      days.add(withScheme(day));
      c.add(java.util.Calendar.DAY_OF_MONTH, 1);
      day = Calendar.of(c);
    }
    return days;
  }

  /** The days of the month shown now. */
  public List<Calendar> getCurrentMonthCalendars() {
    int[] ym = monthOf(monthViewPager.getCurrentItem());
    List<Calendar> days = new ArrayList<>();
    for (Calendar day : monthGrid(ym[0], ym[1])) {
      if (day.isCurrentMonth()) {
        days.add(withScheme(day));
      }
    }
    return days;
  }

  public MonthViewPager getMonthViewPager() {
    return monthViewPager;
  }

  public void setMonthViewScrollable(boolean scrollable) {
    monthViewPager.scrollable = scrollable;
  }

  /** Draws the month pages with the given MonthView subclass (it needs a (Context) constructor). */
  public void setMonthView(Class<?> cls) {
    if (cls == null || !MonthView.class.isAssignableFrom(cls)) {
      return;
    }
    monthViewClass = cls;
    int current = monthViewPager.getCurrentItem();
    monthViewPager.setAdapter(monthViewPager.getAdapter());
    monthViewPager.setCurrentItem(current, false);
  }

  public void setSchemeDate(Map<String, Calendar> schemeDates) {
    if (schemeDates != null) {
      schemes.putAll(schemeDates);
    }
    monthViewPager.refresh();
  }

  public void clearSchemeDate() {
    schemes.clear();
    monthViewPager.refresh();
  }

  public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
    this.selectListener = listener;
  }

  public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
    this.rangeSelectListener = listener;
  }

  public void setOnMonthChangeListener(OnMonthChangeListener listener) {
    this.monthChangeListener = listener;
  }
}

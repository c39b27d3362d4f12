// Stand-in for CalendarView (com.haibin:calendarview, not served): Calendar, one day (1-based month) with its scheme (mark text and colour).
package com.haibin.calendarview;

import java.io.Serializable;

public class Calendar implements Serializable, Comparable<Calendar> {
  private int year;
  private int month;
  private int day;
  private String scheme;
  private int schemeColor;
  private boolean currentMonth = true;

  public int getYear() {
    return year;
  }

  public void setYear(int year) {
    this.year = year;
  }

  public int getMonth() {
    return month;
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public int getDay() {
    return day;
  }

  public void setDay(int day) {
    this.day = day;
  }

  public String getScheme() {
    return scheme;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }

  public int getSchemeColor() {
    return schemeColor;
  }

  public void setSchemeColor(int schemeColor) {
    this.schemeColor = schemeColor;
  }

  public boolean hasScheme() {
    return scheme != null && !scheme.isEmpty();
  }

  /** Whether the day belongs to the month its page shows (false for the leading/trailing days). */
  public boolean isCurrentMonth() {
    return currentMonth;
  }

  void setCurrentMonth(boolean currentMonth) {
    this.currentMonth = currentMonth;
  }

  /** Local midnight of the day, in milliseconds. */
  public long getTimeInMillis() {
    java.util.Calendar c = java.util.Calendar.getInstance();
    c.clear();
    c.set(year, month - 1, day);
    return c.getTimeInMillis();
  }

  static Calendar of(int year, int month, int day) {
    Calendar c = new Calendar();
    c.year = year;
    c.month = month;
    c.day = day;
    return c;
  }

  static Calendar of(java.util.Calendar c) {
    return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
        c.get(java.util.Calendar.DAY_OF_MONTH));
  }

  /** Negative, zero or positive as this day is before, the same as or after the other day. */
  public int compareDateTo(Calendar other) {
    return Integer.compare(year * 10000 + month * 100 + day,
        other.year * 10000 + other.month * 100 + other.day);
  }

  @Override
  public int compareTo(Calendar other) {
    return compareDateTo(other);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Calendar && compareDateTo((Calendar) o) == 0;
  }

  @Override
  public int hashCode() {
    return year * 10000 + month * 100 + day;
  }

  /** yyyyMMdd, the key of a scheme map. */
  @Override
  public String toString() {
    return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
  }
}

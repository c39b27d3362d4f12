package app.util

import java.util.Calendar

/**
 * The fields of a Calendar as the pickers and queries take them: months count from 1.
 */
object CalendarUtil {
    @JvmStatic
    fun getYear(calendar: Calendar): Int = calendar.get(Calendar.YEAR)

    @JvmStatic
    fun getMonth(calendar: Calendar): Int = calendar.get(Calendar.MONTH) + 1

    @JvmStatic
    fun getDay(calendar: Calendar): Int = calendar.get(Calendar.DAY_OF_MONTH)

    /** Week of the year of the calendar's day, counted with the calendar's first day of week. */
    @JvmStatic
    fun getWeek(calendar: Calendar): Int = calendar.get(Calendar.WEEK_OF_YEAR)

    /** The day of [calendar] as the calendar views take it. */
    @JvmStatic
    fun toCalendarDay(calendar: Calendar): com.haibin.calendarview.Calendar = com.haibin.calendarview.Calendar().apply {
        year = getYear(calendar)
        month = getMonth(calendar)
        day = getDay(calendar)
    }

    /** The seven days of [day]'s week, from the app's first day of the week (UserSession.startDay()). */
    @JvmStatic
    fun getWeek(day: com.haibin.calendarview.Calendar): List<com.haibin.calendarview.Calendar> {
        val c = Calendar.getInstance()
        c.timeInMillis = day.timeInMillis
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) - UserSession.startDay() + 7) % 7))
        return (0 until 7).map { toCalendarDay(c).also { c.add(Calendar.DAY_OF_MONTH, 1) } }
    }

    /** The day [days] days after [day] (before it when negative). */
    @JvmStatic
    fun addDays(day: com.haibin.calendarview.Calendar, days: Int): com.haibin.calendarview.Calendar {
        val c = Calendar.getInstance()
        c.timeInMillis = day.timeInMillis
        c.add(Calendar.DAY_OF_MONTH, days)
        return toCalendarDay(c)
    }

    /** Whether [day] lies from [start] to [end], both included. */
    @JvmStatic
    fun isInRange(day: com.haibin.calendarview.Calendar, start: com.haibin.calendarview.Calendar, end: com.haibin.calendarview.Calendar): Boolean =
        day.compareDateTo(start) >= 0 && day.compareDateTo(end) <= 0
}

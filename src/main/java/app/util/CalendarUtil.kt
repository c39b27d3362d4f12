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
}

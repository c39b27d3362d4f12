package app.util

import java.util.Calendar
import kotlin.math.ceil

/**
 * Day arithmetic on times in milliseconds, in the device's time zone.
 */
object DateUtils2 {
    const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * Whole days in a span of milliseconds, a started day counting as a full one: 0.5 days gives 1,
     * a span of 0 or less gives 0 or less.
     */
    @JvmStatic
    fun millisToDays(millis: Long): Int = ceil(millis.toDouble() / DAY_MILLIS).toInt()

    /**
     * Whole days from a server date to now: 0 on the day itself (and for a missing date).
     */
    @JvmStatic
    fun daysSince(date: String?): Int {
        val start = DateUtils.parseDate(date)
        if (start <= 0) return 0
        return Math.round((startOfDay(TimeProvider.now()) - startOfDay(start)).toDouble() / DAY_MILLIS).toInt()
    }

    @JvmStatic
    fun startOfDay(millis: Long): Long = Calendar.getInstance().run {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** The last millisecond of the day that holds millis. */
    @JvmStatic
    fun endOfDay(millis: Long): Long = addTime(startOfDay(millis), Calendar.DAY_OF_MONTH, 1) - 1

    @JvmStatic
    fun isSameDay(a: Long, b: Long): Boolean = startOfDay(a) == startOfDay(b)

    /** millis moved by amount units of the Calendar field (DAY_OF_MONTH, MONTH, ...). */
    @JvmStatic
    fun addTime(millis: Long, field: Int, amount: Int): Long = Calendar.getInstance().run {
        timeInMillis = millis
        add(field, amount)
        timeInMillis
    }

    @JvmStatic
    fun isSameMonth(a: Long, b: Long): Boolean {
        val ca = Calendar.getInstance().apply { timeInMillis = a }
        val cb = Calendar.getInstance().apply { timeInMillis = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH)
    }

    /** A calendar whose weeks start on the user's first day of the week. */
    private fun weekCalendar(firstDayOfWeek: Int) = Calendar.getInstance().apply {
        clear()
        this.firstDayOfWeek = firstDayOfWeek
    }

    /**
     * Week of the year of a day given as year, month (from 1) and day of month, counted in that year
     * (a December week that holds the next 1 January is the year's last, not week 1), so that
     * weekStart(year, week) is the day's week.
     */
    @JvmStatic
    fun getWeekOfYear(year: Int, month: Int, day: Int, firstDayOfWeek: Int): Int =
        weekCalendar(firstDayOfWeek).run {
            set(year, month - 1, day)
            val nextYears = month == 12 && get(Calendar.WEEK_OF_YEAR) == 1
            if (nextYears) add(Calendar.DAY_OF_MONTH, -7)
            get(Calendar.WEEK_OF_YEAR) + if (nextYears) 1 else 0
        }

    /** First millisecond of the month (from 1) of year. */
    @JvmStatic
    fun monthStart(year: Int, month: Int): Long = Calendar.getInstance().run {
        clear()
        set(year, month - 1, 1)
        timeInMillis
    }

    /** Last millisecond of the month (from 1) of year. */
    @JvmStatic
    fun monthEnd(year: Int, month: Int): Long = addTime(monthStart(year, month), Calendar.MONTH, 1) - 1

    /** First millisecond of week number week of year, the same numbering as getWeekOfYear. */
    @JvmStatic
    fun weekStart(year: Int, week: Int, firstDayOfWeek: Int): Long =
        weekCalendar(firstDayOfWeek).run {
            set(Calendar.YEAR, year)
            set(Calendar.WEEK_OF_YEAR, week)
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            timeInMillis
        }

    @JvmStatic
    fun weekEnd(year: Int, week: Int, firstDayOfWeek: Int): Long =
        addTime(weekStart(year, week, firstDayOfWeek), Calendar.DAY_OF_MONTH, 7) - 1

    /**
     * Start of a statistics period: timeType 0 is month num of year, 1 is week num of year, 2 is the
     * whole year.
     */
    @JvmStatic
    fun periodStart(timeType: Int, year: Int, num: Int, firstDayOfWeek: Int): Long = when (timeType) {
        1 -> weekStart(year, num, firstDayOfWeek)
        2 -> monthStart(year, 1)
        else -> monthStart(year, num)
    }

    /**
     * Days left of the month (from 1) of year, today counting as one; the whole month before it
     * begins, -1 once it is over.
     */
    @JvmStatic
    fun remainingDaysOfMonth(year: Int, month: Int): Int =
        remainingDays(monthStart(year, month), monthEnd(year, month))

    /** Days left of week number week of year, as remainingDaysOfMonth counts them. */
    @JvmStatic
    fun remainingDaysOfWeek(year: Int, week: Int, firstDayOfWeek: Int): Int =
        remainingDays(weekStart(year, week, firstDayOfWeek), weekEnd(year, week, firstDayOfWeek))

    private fun remainingDays(start: Long, end: Long): Int {
        val now = System.currentTimeMillis()
        if (now > end) return -1
        return millisToDays(end + 1 - maxOf(startOfDay(now), start))
    }

    /** Last millisecond of the period periodStart begins. */
    @JvmStatic
    fun periodEnd(timeType: Int, year: Int, num: Int, firstDayOfWeek: Int): Long = when (timeType) {
        1 -> weekEnd(year, num, firstDayOfWeek)
        2 -> monthEnd(year, 12)
        else -> monthEnd(year, num)
    }
}

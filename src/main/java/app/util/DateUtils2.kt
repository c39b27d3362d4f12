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
        return ((TimeProvider.now() - start) / DAY_MILLIS).toInt()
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
}

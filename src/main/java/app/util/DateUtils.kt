package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the server and the screens write them: the server sends and takes
 * "yyyy-MM-dd HH:mm:ss" (sometimes only the day, "yyyy-MM-dd"); screens show days as "yyyy-MM-dd".
 */
object DateUtils {
    const val SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss"
    const val DAY_PATTERN = "yyyy-MM-dd"

    /**
     * Milliseconds of a server date; 0 for a missing or unreadable one.
     */
    @JvmStatic
    fun parseDate(text: String?): Long {
        if (text.isNullOrBlank()) return 0
        for (pattern in arrayOf(SERVER_PATTERN, DAY_PATTERN)) {
            try {
                return SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim())?.time ?: 0
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return 0
    }

    /** The server form of a time in milliseconds. */
    @JvmStatic
    fun formatDate(millis: Long): String = format(millis, SERVER_PATTERN)

    @JvmStatic
    @JvmOverloads
    fun format(millis: Long, pattern: String = DAY_PATTERN): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** Names the screens give to dates. */
    object DateLabels {
        private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

        /** The day of the week of [date], as the bill list's day headers show it ("周一"). */
        @JvmStatic
        fun weekLabel(date: Date): String =
            WEEK_DAYS[Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK) - 1]

        /** The days a weekly recurring bill can fall on, by its day: 1 = Monday .. 7 = Sunday (0 = every day). */
        @JvmStatic
        fun weekDayLabels(): List<String> = listOf("每天", "周一", "周二", "周三", "周四", "周五", "周六", "周日")

        /** The days a daily recurring bill offers, by its day: 0 = every day, 1 = working days. */
        @JvmStatic
        fun repeatDayLabels(): List<String> = listOf("每天", "工作日")
    }
}

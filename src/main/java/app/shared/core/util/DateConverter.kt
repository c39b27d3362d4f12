package app.shared.core.util

import app.util.DateUtils
import app.util.DateUtils2
import java.util.Date

/**
 * Days of imported bills: the server's date text to milliseconds and back, and whether two times
 * fall on one calendar day.
 */
object DateConverter {

    /** Milliseconds of the server's date text ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"); 0 when unreadable. */
    @JvmStatic
    fun toDay(text: String?): Long = DateUtils.parseDate(text)

    /** The server's form of [date]. */
    @JvmStatic
    fun formatDate(date: Date): String = DateUtils.formatDate(date.time)

    @JvmStatic
    fun isSameDay(a: Long, b: Long): Boolean = DateUtils2.isSameDay(a, b)
}

package com.bx.adsdk

import app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of server texts shown to the user.
 */
object DateTimeUtils {

    /** A server date text ("yyyy-MM-dd HH:mm:ss") shown to the minute; "" for none. */
    fun formatDateString(text: String?): String {
        val millis = DateUtils.parseDate(text)
        return if (millis <= 0) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millis))
    }
}

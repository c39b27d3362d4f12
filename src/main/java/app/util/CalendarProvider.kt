package app.util

import java.util.Calendar

/**
 * A calendar set to the app's "now" (TimeProvider's clock).
 */
object CalendarProvider {
    @JvmStatic
    fun now(): Calendar = Calendar.getInstance().apply { timeInMillis = TimeProvider.now() }
}

/*
 * Adapts the single-day select listener to a plain (year, month, day) callback and drops
 * out-of-range events.
 */
package com.zalmerio.kittycalendar

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class SelectCallbackAdapter(private val callback: (Int, Int, Int) -> Unit) : CalendarView.OnCalendarSelectListener {

    override fun onCalendarOutOfRange(calendar: Calendar?) { }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // A null calendar throws here rather than reaching the callback.
        val year = calendar?.year!!
        val month = calendar.month
        val day = calendar.day

        callback(year, month, day)
    }
}

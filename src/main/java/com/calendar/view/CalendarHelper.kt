package com.calendar.view

import java.util.Calendar

/** Days around a date as the bill screens' date ranges take them. */
object CalendarHelper {

    /** The seven days of [date]'s week, Sunday first, each at the time of day [date] has. */
    @JvmStatic
    fun getWeekDates(date: Calendar): List<Calendar> {
        val first = date.clone() as Calendar
        first.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - first.get(Calendar.DAY_OF_WEEK))
        return (0 until 7).map { offset ->
            (first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, offset) }
        }
    }
}

package com.calendar.view

import app.util.UserSession
import java.util.Calendar

/** Days around a date as the bill screens' date ranges take them. */
object CalendarHelper {

    /** The seven days of [date]'s week, from the app's first day of the week, each at the time of day [date] has. */
    @JvmStatic
    fun getWeekDates(date: Calendar): List<Calendar> {
        val first = date.clone() as Calendar
        first.add(Calendar.DAY_OF_MONTH, -((first.get(Calendar.DAY_OF_WEEK) - UserSession.startDay() + 7) % 7))
        return (0 until 7).map { offset ->
            (first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, offset) }
        }
    }
}

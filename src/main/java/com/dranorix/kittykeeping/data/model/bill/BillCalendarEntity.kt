package com.dranorix.kittykeeping.data.model.bill

/**
 * One day of the bill calendar: the day of the month and its income and expense (expense negative).
 */
data class BillCalendarEntity(
    var day: Int = 0,
    var income: Double = 0.0,
    var exp: Double = 0.0
)

/*
 * Holds a year and month pair, both defaulting to zero.
 */
package com.dranorix.kittykeeping.data.model

data class CalendarMonthEntity(
    var year: Int = 0,
    var month: Int = 0,
)

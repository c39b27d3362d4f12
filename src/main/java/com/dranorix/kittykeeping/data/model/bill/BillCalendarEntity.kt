package com.dranorix.kittykeeping.data.model.bill

/**
 * Holds income and expense totals for one calendar day.
 */
class BillCalendarEntity {
    var income :Double = 0.0
    var exp :Double = 0.0
    var day : Int = 0
}

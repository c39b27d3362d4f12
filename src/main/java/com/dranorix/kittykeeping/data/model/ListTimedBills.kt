/*
 * Wraps a list of TimedBill entries under the field fixedBills.
 */
package com.dranorix.kittykeeping.data.model

data class ListTimedBills(
    val fixedBills: List<TimedBill>
)

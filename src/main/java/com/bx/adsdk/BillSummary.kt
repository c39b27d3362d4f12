package com.bx.adsdk

import com.dranorix.kittykeeping.data.model.bill.BillData

/**
 * The bills of a period with their expense, income and balance (income minus expense), each in
 * the base currency.
 */
data class BillSummary(
    val expense: Double,
    val income: Double,
    val items: List<BillData>
) {
    val balance: Double get() = income - expense
}

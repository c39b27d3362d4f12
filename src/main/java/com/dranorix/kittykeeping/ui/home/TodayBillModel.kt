package com.dranorix.kittykeeping.ui.home

import com.dranorix.kittykeeping.data.model.TodayBill

/**
 * Today's bills as a till receipt (TodayBIllActivity): the table (the day, "MMdd" without a leading
 * 0), the day, the order number, the day's expense, income and balance, one line per category.
 */
data class TodayBillModel(
    val deskNo: String,
    val consumeDate: String,
    val orderNo: String,
    val totalConsume: String,
    val todayIncome: String,
    val todayBalance: String,
    val items: List<TodayBill>
)

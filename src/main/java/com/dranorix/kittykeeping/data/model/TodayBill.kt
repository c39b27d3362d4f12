/*
 * Plain data holder for one cate with its maxPrice, count and total.
 */
package com.dranorix.kittykeeping.data.model

data class TodayBill(
    var cate: String = "",
    var maxPrice: Double = 0.0,
    var count: Int = 0,
    var total: Double = 0.0
)

/*
 * Groups a total balance and a symbol string with a list of per-book rate entries.
 */
package com.dranorix.kittykeeping.data.model

data class BillBookData(
    val totalBalance: Double,
    var symbol: String = "",
    val list: List<BillBookRateData>
)

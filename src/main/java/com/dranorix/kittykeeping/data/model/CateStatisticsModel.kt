/*
 * Mutable statistics for one bill category: the total, maximum and average amounts, a trend list
 * and its bills, all starting at zero or empty.
 */
package com.dranorix.kittykeeping.data.model

import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.StatisticsTrend

class CateStatisticsModel(
         var symbol: String = "",
         var money: Double = 0.0,
         var mostMoney: Double = 0.0,
         var averageMoney: Double = 0.0,
         var maxPosition: Int = 0,
         var trendList: MutableList<StatisticsTrend> = mutableListOf(),
         var bills: List<BillData> = mutableListOf())

/*
 * Holds the result of one statistics period. The current totals come from CountResult, the
 * previous period's totals are kept for comparison, and lists back the trend, pie, category and
 * detail views. create fills only the totals and currency from two CountResults. The averages,
 * most-value fields, counts and lists keep their defaults for the caller to fill.
 */
package com.dranorix.kittykeeping.data.model.bill

import app.kitty.core.chart.PieEntry
import app.core.common.model.CountResult

/**
 * 账单统计信息
 */
open class StatisticsData(
        /** 是否有数据 */
        var isHasData: Boolean = false,
        /** 上一周期的结余金额 */
        var previousMoney: Double = 0.0,
        /** 上一周期的花费金额 */
        var previousExpend: Double = 0.0,
        /** 上一周期的收入金额 */
        var previousIncome: Double = 0.0
) : CountResult() {
    /** 日均花费 */
    var averageMoney: Double = 0.0
    /** 最多金额账单 */
    var mostMoney: Double = 0.0
    /** 分类最多金额 */
    var cateMostMoney: Double = 0.0
    /** 最大花费相同时间位置 */
    var samePosition: Int = 0
    /** 最大花费时间位置 */
    var mostPosition:Int = -1
    /** 最大花费时刻 */
    var mostTime: Long = 0
    /** 账本数量 */
    var bookCount: Int = 0
    /** 消费趋势数据集合 */
    var trendList: MutableList<StatisticsTrend> = ArrayList()
    /** 占比图数据集合 */
    var pieList: MutableList<PieEntry> = ArrayList()
    /** 消费分类数据集合 */
    var categoryList: MutableList<StatisticsCategory> = ArrayList()
    /** 账单数据集合 */
    var detailedList: MutableList<BillData> = ArrayList()

    companion object {
        /**
         * 创建StatisticsData对象并赋值上期对象参数
         */
        fun create(countResult: CountResult, prevCountResult: CountResult): StatisticsData {
            // isHasData is not set here and stays false.
            return StatisticsData().apply {
                money = countResult.money
                expend = countResult.expend
                income = countResult.income
                currency = countResult.currency
                name = countResult.name
                symbol = countResult.symbol
                // Only money, expend and income are taken from the previous result; its currency,
                // name and symbol are not copied.
                previousMoney = prevCountResult.money
                previousExpend = prevCountResult.expend
                previousIncome = prevCountResult.income
            }
        }
    }
}

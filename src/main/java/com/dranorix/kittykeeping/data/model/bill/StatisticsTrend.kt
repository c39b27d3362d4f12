package com.dranorix.kittykeeping.data.model.bill

/**
 * 消费趋势信息
 */
class StatisticsTrend(
        /** 花费金额 */
        var money: Double = 0.0,
        /** 账本货币符号 */
        var symbol: String = "¥",
        /** 时间戳 */
        var time: Long = 0,
        /** 类型 */
        var type: Int = 0
)

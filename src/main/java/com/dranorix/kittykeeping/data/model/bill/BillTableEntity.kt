package com.dranorix.kittykeeping.data.model.bill

/**
 * Bill Table Entity
 */
class BillTableEntity{
    /**
     * Total Money
     */
    var total: Double = 0.0
    /**
     * Expend Money
     */
    var exp: Double = 0.0
    /**
     * Income Money
     */
    var income: Double = 0.0
    /**
     * Currency Code
     */
    var currency: String = ""
    /**
     * Currency Name
     */
    var name: String = ""
    /**
     * Currency Symbol
     */
    var symbol: String = ""
    /**
     * Month Surplus List
     */
    var list: MutableList<MonthSurplusEntity> = ArrayList()
}

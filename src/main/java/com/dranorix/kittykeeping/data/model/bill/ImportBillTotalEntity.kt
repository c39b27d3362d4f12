/*
 * Holds counts and money sums for expense and income records, plus an overall count, with every
 * field defaulting to zero.
 */
package com.dranorix.kittykeeping.data.model.bill

data class ImportBillTotalEntity(

        var expNum: Int = 0,

        var expMoney: Double = 0.0,

        var incomeNum: Int = 0,

        var incomeMoney: Double = 0.0,

        var totalNum: Int = 0

) {

    override fun toString(): String {
        return "ImportBillTotalEntity(expNum=$expNum, expMoney=$expMoney, incomeNum=$incomeNum, incomeMoney=$incomeMoney, totalNum=$totalNum)"
    }
}

/*
 * Pairs the totals of a CountResult with the list of bills they summarise.
 */
package com.dranorix.kittykeeping.data.model.bill

import app.core.common.model.CountResult

/**
 * 账单列表数据
 */
class BillListData : CountResult() {

    var bills: List<BillData> = mutableListOf()

    companion object {
        // Copies the six summary fields into a new instance; bills stays empty until the caller
        // assigns it.
        fun create(countResult: CountResult): BillListData {
            return BillListData().apply {
                money = countResult.money
                expend = countResult.expend
                income = countResult.income
                currency = countResult.currency
                name = countResult.name
                symbol = countResult.symbol
            }
        }
    }
}

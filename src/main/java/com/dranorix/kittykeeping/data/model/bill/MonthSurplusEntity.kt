/*
 * Extends CountResult with a month number, so one month's money, expense and income totals can be
 * held with their currency.
 */
package com.dranorix.kittykeeping.data.model.bill

import app.core.common.model.CountResult

/**
 * Month Surplus Entity
 */
class MonthSurplusEntity : CountResult(){
    /**
     * 月
     */
    var month: Int = 0

    companion object {
        /**
         * 由CountResult创建MonthSurplusEntity对象
         */
        fun create(countResult: CountResult): MonthSurplusEntity {
            // Only the six shared fields are copied; month stays 0 until the caller sets it.
            return MonthSurplusEntity().apply {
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

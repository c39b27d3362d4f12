/*
 * Wraps a Budget record with display values: a currency symbol, the budget amount scaled by a
 * rate, and fields for the category amount, spending and remaining balance. create builds an
 * instance from a possibly null Budget, copying its stored fields or using defaults. reset clears
 * an existing instance back to those same defaults so it can be reused.
 */
package com.dranorix.kittykeeping.data.model

import app.util.UserSession

data class BudgetUiModel(
    var symbol: String = "",
    var rateMoney: Double = 0.0,
    var cateRateMoney: Double = 0.0,
    var expendMoney: Double = 0.0,
    var remaining: Double = 0.0
) : Budget() {

    /**
     * Returns the same instance so calls can be chained. symbol, cateRateMoney and expendMoney
     * keep their current values.
     */
    fun reset(): BudgetUiModel {
        this.id = 0
        this.billsBookId = 0
        this.cateId = 0
        this.currency = "CNY"
        this.type = 0
        this.year = 0
        this.num = 0
        this.userId = UserSession.currentUserId()
        this.cateTitle = ""
        this.icon0 = ""
        this.icon = ""

        this.money = 0.0
        this.rateMoney = 0.0
        this.remaining = 0.0

        return this
    }

    override fun toString(): String {
        return "BudgetUiModel(symbol='$symbol', rateMoney=$rateMoney, expendMoney=$expendMoney, remaining=$remaining), ${super.toString()}"
    }

    companion object {

        fun create(budget: Budget?, symbol: String, rate: Double = 1.0): BudgetUiModel {
            val model = BudgetUiModel()
            model.id = budget?.id ?: 0
            model.billsBookId = budget?.billsBookId ?: 0
            model.cateId = budget?.cateId ?: 0
            model.money = budget?.money ?: 0.0
            model.currency = budget?.currency ?: "CNY"
            model.type = budget?.type ?: 0
            model.year = budget?.year ?: 0
            model.num = budget?.num ?: 0

            model.userId = budget?.userId ?: UserSession.currentUserId()
            model.cateTitle = budget?.cateTitle ?: ""
            model.icon0 = budget?.icon0 ?: ""
            model.icon = budget?.icon ?: ""

            model.symbol = symbol
            // Scales the stored amount by rate. For example, money 200.0 with rate 6.5 gives
            // 1300.0. A null budget gives 0.0.
            model.rateMoney = (budget?.money ?: 0.0) * rate
            return model
        }
    }
}

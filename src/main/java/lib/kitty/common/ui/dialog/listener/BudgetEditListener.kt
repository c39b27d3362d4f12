package lib.kitty.common.ui.dialog.listener

import com.dranorix.kittykeeping.data.model.ExchangeRate

/**
 * What BudgetEditDialog reports: the amount typed, in the currency of [ExchangeRate]; a total budget
 * set back to zero (clearing it); the dialog closed without an amount.
 */
interface BudgetEditListener {
    fun onDone(money: Double, rate: ExchangeRate)

    fun onDelete() {}

    fun onCancel() {}
}

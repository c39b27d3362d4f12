package app.data.repository

import com.dranorix.kittykeeping.data.model.bill.BillData

/**
 * moneyAmount is mutable while billsList is not, so a total can be adjusted without rebuilding
 * the bill list.
 */
data class ExpenseEntity(
    val billsList: List<BillData>,
    var moneyAmount: Double
)

package app.data.repository

import com.dranorix.kittykeeping.data.model.bill.BillData

/**
 * money is mutable while bills is not, so a total can be adjusted without rebuilding the bill
 * list.
 */
data class ExpenseEntity(
    val bills: List<BillData>,
    var money: Double
)

/*
 * Holds a list of Budget objects as a single value.
 */
package com.dranorix.kittykeeping.data.model

data class BudgetList(
        val budgets: List<Budget>
)

/*
 * Wraps the single remote budget returned when a budget is created.
 */
package com.dranorix.kittykeeping.data.model

data class CreateBudgetResult(
    val budget: RemoteBudget
)

/*
 * Wraps the list of account types returned as one object.
 */
package com.dranorix.kittykeeping.data.model

data class FundAccountTypeEntity(
    val types: List<Type>,
)

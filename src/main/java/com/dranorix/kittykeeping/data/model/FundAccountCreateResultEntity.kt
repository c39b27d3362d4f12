/*
 * Wraps the single account object returned by account creation.
 */
package com.dranorix.kittykeeping.data.model

data class FundAccountCreateResultEntity(
    val account: FundAccountEntity,
)

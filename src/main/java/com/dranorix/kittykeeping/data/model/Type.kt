package com.dranorix.kittykeeping.data.model

/**
 * One group of fund account types (FundAccount/GetFundAccountTypes): its name and its types.
 */
data class Type(
    val key: String,
    val value: List<Value>
)

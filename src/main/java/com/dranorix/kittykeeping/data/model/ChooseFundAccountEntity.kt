/*
 * Mutable holder pairing a name with an optional list of fund account rates.
 */
package com.dranorix.kittykeeping.data.model

class ChooseFundAccountEntity {
    var name: String? = null
    var list: List<FundAccountRate>? = null
}

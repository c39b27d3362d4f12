/*
 * Account entity extended with rate id, name, symbol, rate and custom rate values.
 */
package com.dranorix.kittykeeping.data.model

import androidx.room.Ignore

open class FundAccountRate(
    var rateId: Int = 0,
    var rateName: String = "",
    var symbol: String = "",
    var rate: Double = 0.0,

    var customRate: Double = 0.0
) : FundAccountEntity() {

    /**
     * Kept out of Room's column mapping.
     */
    @Ignore
    var rateMoney: Double = 0.0
}

/*
 * Groups rate-bearing account rows with net, total and negative sums and a symbol.
 */
package com.dranorix.kittykeeping.data.model

class FundAccountModel {

    var list: List<FundAccountRate> = arrayListOf()

    var netAsset: Double = 0.0

    var totalFund: Double = 0.0

    var negative: Double = 0.0

    var symbol: String = ""
}

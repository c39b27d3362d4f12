/*
 * Open, mutable holder for asset totals, liabilities and currency fields, defaulting to zero or
 * empty.
 */
package app.util

open class AssetSummary(
        // 净资产
        var netAssets: Double = 0.0,
        // 总资产
        var totalAssets: Double = 0.0,
        // 负债
        var liabilities: Double = 0.0,
        // 币种
        var currency: String = "",
        var name: String = "",
        var symbol: String = ""
)

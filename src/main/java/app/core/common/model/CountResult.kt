package app.core.common.model

/**
 * Totals of a set of bills in one currency: money is income plus expend (expend is negative).
 */
open class CountResult {
    var money: Double = 0.0
    var expend: Double = 0.0
    var income: Double = 0.0
    var currency: String = ""
    var name: String = ""
    var symbol: String = ""
}

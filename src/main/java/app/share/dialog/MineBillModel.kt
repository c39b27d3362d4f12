/*
 * Holds two bill statistics: a bill count and a number of days.
 */
package app.share.dialog

data class MineBillModel(
    val billCount: Int,
    val billDays: Int
)

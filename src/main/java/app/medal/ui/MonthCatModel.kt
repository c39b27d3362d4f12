/*
 * Holds one immutable record: start time, image id, category, cost, total, name and key.
 */
package app.medal.ui

data class MonthCatModel(
        val startTime: Long,
        val imageId: Int,
        val cate: String,
        val cost: Double,
        val total: Double,
        val name: String,
        val key: String
) {
}

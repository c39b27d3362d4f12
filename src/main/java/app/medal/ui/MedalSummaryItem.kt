/*
 * Summary row data whose itemType is always TYPE_SUMMARY, selecting the summary layout and branch.
 */
package app.medal.ui

import com.dranorix.kittykeeping.data.model.MultiItemEntity

/**
 * 勋章弹窗中的勋章达成记录条目
 */
data class MedalSummaryItem(
    val cate: String?,
    val createDate: String,
    val imgId: Int?,
    val medalImage: String
) : MultiItemEntity {
    override val itemType: Int
        get() = MedalItemType.TYPE_SUMMARY
}

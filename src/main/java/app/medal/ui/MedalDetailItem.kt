/*
 * Detail row data whose itemType is fixed to TYPE_DETAIL, routing it to the adapter's detail
 * branch.
 */
package app.medal.ui

import com.dranorix.kittykeeping.data.model.MultiItemEntity

/**
 * 勋章弹窗中的勋章详情条目
 */
data class MedalDetailItem(
    val cate: String?,
    val way: String?,
    val key: String?,
    val createDate: String,
    val imgId: Int?,
    val medalImage: String
) : MultiItemEntity {
    override val itemType: Int
        get() = MedalItemType.TYPE_DETAIL
}

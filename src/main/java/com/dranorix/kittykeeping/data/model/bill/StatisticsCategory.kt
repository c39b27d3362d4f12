/*
 * Holds one category's spending summary for bill statistics and resolves its icon file name to a
 * drawable resource.
 */
package com.dranorix.kittykeeping.data.model.bill

import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R

/**
 * 账单分类统计信息
 */
class StatisticsCategory(
        /** 分类ID */
        var cateId: Long = 0,
        /** 分类标题 */
        var cateTitle: String = "",
        /** 花费金额 */
        var money: Double = 0.0,
        /** 花销金额String */
        var moneyString: String = "",
        /** 分类图标文件名 */
        var icon: String = "",
        /** 该分类下的账单数量 */
        var count: Int = 0
) {
        /** 分类图标资源 */
        val iconResource: Int
                get() {
                        // The id is looked up again on every read, so a changed icon takes effect
                        // at once.
                        var resId = KittyApplication.instance.getResId(icon)
                        // An id of 0 is treated as no match and replaced by the default pet
                        // expense icon.
                        if (resId == 0) resId = R.drawable.ic_expense_center_pet
                        return resId
                }
}

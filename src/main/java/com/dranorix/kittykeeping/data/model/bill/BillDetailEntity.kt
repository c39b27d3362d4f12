/*
 * Holds a bill for a detail view, adding category, icon names, remark, bill book name and currency
 * symbol to the fields of Bill. It turns icon names into drawable ids, using fixed fallbacks when
 * no resource matches.
 */
package com.dranorix.kittykeeping.data.model.bill

import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R

/**
 * 账单详情实体
 */
data class BillDetailEntity(
    var cateId: Long = 0,
    var cateSxId: Long = 0,
    var cateTitle: String = "",
    var icon0: String = "",
    var icon: String = "",
    var billRemark: String? = null,
    /**
     * 账簿相关
     */
    var billBookName: String = "",
    var currencySymbol: String = ""
): Bill() {

    /**
     * A resource id of 0 counts as missing and becomes ic_expense_center_pet; getIconResource does
     * the same with ic_expense_pet.
     */
    fun getIcon0Resource(): Int {
        val resId =
            KittyApplication.instance.getResId(icon0)
        return if (resId == 0) {
            R.drawable.ic_expense_center_pet
        } else {
            resId
        }
    }

    fun getIconResource(): Int {
        val resId =
            KittyApplication.instance.getResId(icon)
        return if (resId == 0) {
            R.drawable.ic_expense_pet
        } else {
            resId
        }
    }

    /**
     * Prints only this class's own properties, so nothing from Bill appears. The generated equals
     * likewise compares only these constructor properties.
     */
    override fun toString(): String {
        return "BillDetailEntity(" +
                "cateId=$cateId, " +
                "cateSxId=$cateSxId, " +
                "cateTitle=$cateTitle, " +
                "icon0=$icon0, " +
                "icon=$icon, " +
                "billRemark=$billRemark, " +
                "billBookName=$billBookName, " +
                "currencySymbol=$currencySymbol)"
    }
}

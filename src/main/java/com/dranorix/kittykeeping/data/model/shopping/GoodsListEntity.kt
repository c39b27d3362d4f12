/*
 * Holds the want and purchased goods lists with a total for each; the totals are set separately,
 * not computed from the lists.
 */
package com.dranorix.kittykeeping.data.model.shopping

class GoodsListEntity {
    var purchasedTotalMoney: Double = 0.0//已购买的列表的总金额
    var wantTotalMoney : Double = 0.0//想购买的列表的总金额
    var wantList : MutableList<GoodsEntity> = ArrayList()
    var purchasedList : MutableList<GoodsEntity> = ArrayList()
}

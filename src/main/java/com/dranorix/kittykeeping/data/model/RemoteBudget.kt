/*
 * Maps a cloud budget onto a local Budget, taking type, year, num and the bill book id from the
 * caller, since the remote record lacks them.
 */
package com.dranorix.kittykeeping.data.model

/**
 * 云端预算模型
 */
data class RemoteBudget(
    var id: Long,
    var cateId: Long,
    var money: Double,
    var currency: String = "CNY",
    var cateTitle: String? = null,
    var icon0: String? = null,
    var icon: String? = null
) {
    fun toLocalBudget(type: Int, year: Int, num: Int, billsBookId: Long): Budget {
        return Budget(id, billsBookId, cateId, money, currency, type, year, num).apply {
            // Null remote titles and icons become empty strings on the local copy.
            cateTitle = this@RemoteBudget.cateTitle ?: ""
            icon0 = this@RemoteBudget.icon0 ?: ""
            icon = this@RemoteBudget.icon ?: ""
        }
    }
}

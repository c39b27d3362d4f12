/*
 * Request payload for one bill: category, amount, day string, and optional currency, account,
 * group, book and amount fields, plus a client id.
 */
package com.dranorix.kittykeeping.data.model.bill

data class BillReq(var cate: String, var money: Double, var day: String, var desc: String?,
                   var currency: String?, var fundAccountId: Long?, var groupId: Long?,
                   var baseMoney: Double?, var rmb: Double?, var billsBookId: Long?,
                   var billsBookMoney: Double?, var clientId: Long)

/*
 * Carries one bill as returned by the server and turns it into the local Bill model. toBill copies
 * most fields directly and derives two values along the way: the bill type comes from the sign of
 * money, and the day string becomes a millisecond timestamp through toSqlDate. The class is
 * Parcelable, so it can be passed in an Intent or a Bundle.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import app.util.DateUtils
import com.dranorix.kittykeeping.data.model.bill.Bill
import kotlinx.parcelize.Parcelize

/**
 * 返回的账单数据
 */

@Parcelize
data class BillResp(
    val id: Long,
    val cate: String?,            //分类名字
    val money: Double,
    val baseMoney: Double,
    val rmb: Double,
    val day: String?,             //String类型的日期
    val desc: String?,            //描述，详细描述账单
    val status: Int,
    val currency: String?,        //账单货币
    val fundAccountId: Long,      //账单对应资金账户
    val belongBill: Int,
    val belongFundAccount: Int,
    val adjustMoney: Double,
    val groupId: Long,
    val billsBookId: Long,
    val billsBookMoney: Double,
    val clientId: Long,
    val remark: String?
) : Parcelable {

    /**
     * 日期转成Unix时间戳
     */
    private fun toSqlDate(): Long {
        val unixSqlDate : Long
        // A null day falls back to the current time, so every Bill produced by toBill has a
        // timestamp.
        if(day == null){
            unixSqlDate = System.currentTimeMillis()
        }else{
            // The string is handed to DateUtils.parseDate, and its Long result is used as the
            // Bill's day.
            unixSqlDate = DateUtils.parseDate(day)
        }
        return unixSqlDate
    }

    /**
     * localId is left empty and opStatus is set to the origin state; cateKey reuses the category
     * name.
     */
    fun toBill(): Bill {
        // A null currency defaults to CNY, and the category name is used both as cate and as
        // cateKey.
        return Bill(
            localId = "",
            cate = cate ?: "",
            money = money,
            type = when {
                // The type comes only from the sign of money: 12.5 gives 2, -12.5 gives 1 and 0.0
                // gives 0.
                money > 0 -> 2
                money < 0 -> 1
                else -> 0
            },
            day = toSqlDate(),
            desc = desc,
            currency = currency ?: "CNY",
            fundAccountId = fundAccountId,
            groupId = groupId,
            baseMoney = baseMoney,
            rmb = rmb,
            billsBookId = billsBookId,
            billsBookMoney = billsBookMoney,
            id = id,
            opStatus = Bill.OpStatus_Origin,
            cateKey = cate ?: "",
            belongBill = belongBill,
            belongFundAccount = belongFundAccount,
            clientId = clientId,
            adjustMoney = adjustMoney,
            remark = remark
        )
    }
}

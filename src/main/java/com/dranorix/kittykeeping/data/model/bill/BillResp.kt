/*
 * Bill record as returned in a response, kept from shrinking by @Keep and made Parcelable by
 * @Parcelize. toBill turns it into a local Bill. It fills null strings with defaults, derives type
 * from the sign of money, turns day into epoch millis, and marks the result OpStatus_Origin for
 * the current session user.
 */
package com.dranorix.kittykeeping.data.model.bill

import android.os.Parcelable

import androidx.annotation.Keep

import app.bill.converter.BillImgConverter

import app.util.UserSession
import app.util.DateUtils

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BillResp(
    val id: Long,             // 后端存储 BillRecord
    val cate: String?,        // 预定义的cate
    val money: Double,        // 变动金额
    val baseMoney: Double,     // 据本位币的变动
    val rmb: Double,          // 据人民币的变动
    val day: String?,
    val desc: String?,        // 备注
    val status: Int,          // 是否已经对账
    val currency: String?,    // 发生货币金额
    val fundAccountId: Long,  // 资金账户id
    val belongBill: Int,      // 属于: 0普通账单 1转账 2借入 3借出
    val belongFundAccount: Int, // 属于资金账号: 0不是 1是资金账号
    val adjustMoney: Double,         // 平账调整 扣减金额
    val groupId: Long,    // 所属集团/公司
    val billsBookId: Long,        // 所属账本
    val billsBookMoney: Double,
    val clientId: Long,       // App端传来存库用的id
    val remark: String?,
    val images: String?  // 图片关联数据
) : Parcelable {
    private fun toSqlDate(): Long {
        // A null day falls back to the current time.
        return day?.let { DateUtils.parseDate(it) } ?: System.currentTimeMillis()
    }

    /**
     * cate fills both cate and cateKey. Null images become an empty list, and localId is always
     * empty.
     */
    fun toBill(): Bill = Bill(
        localId = "",
        cate = cate ?: "",
        money = money,
        type = when {
            // Example: money 12.5 gives type 2, money -3 gives type 1, and money 0 gives type 0.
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
        userId = UserSession.currentUserId(),
        adjustMoney = adjustMoney,
        remark = remark,
        images = BillImgConverter().stringToImages(images) ?: arrayListOf(),
        imgStatus = 1
    )
}

/*
 * Carries one uploaded bill record and turns it into an import detail entity. The single money
 * value fills every money field of that detail.
 */
package com.dranorix.kittykeeping.data.model.bill

import app.shared.core.util.DateConverter

import java.util.UUID

data class UploadBillResp(
        val cate: String? = null,
        val createDate: String? = null,
        val desc: String? = null,
        val money: Double = 0.0,
        val type: Int = 0) {

    override fun toString(): String {
        return "UploadBillResp(cate=$cate, createDate=$createDate, desc=$desc, money=$money, type=$type)"
    }

    fun toImportBillDetailEntity(): ImportBillDetailEntity {
        return ImportBillDetailEntity().apply {
            // A new random id is made on each call, so converting the same response twice gives
            // two distinct details.
            localId = UUID.randomUUID().toString()
            cate = this@UploadBillResp.cate ?: ""
            day = DateConverter.toDay(createDate)
            desc = this@UploadBillResp.desc
            money = this@UploadBillResp.money
            type = this@UploadBillResp.type
            // The currency is fixed and no rate is applied. For example, money 12.5 becomes 12.5
            // in baseMoney, rmb, billsBookMoney, adjustMoney and rateMoney alike.
            currency = "CNY"
            baseMoney = this@UploadBillResp.money
            rmb = this@UploadBillResp.money
            billsBookMoney = this@UploadBillResp.money
            opStatus = 0
            belongBill = 1
            belongFundAccount = 0
            adjustMoney = this@UploadBillResp.money
            rateMoney = this@UploadBillResp.money
        }
    }
}

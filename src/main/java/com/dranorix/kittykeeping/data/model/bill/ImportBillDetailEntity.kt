/*
 * Extends BillData with a selection flag and display names for the book and fund account. copy()
 * builds a field-by-field duplicate, and toBillReq() turns the bill into a BillReq by formatting
 * its millisecond day. The class is Parcelable: writeToParcel puts its own three fields first and
 * then lets BillData write the rest. The Parcel constructor reads everything back in that same
 * order, so both sides must change together.
 */
package com.dranorix.kittykeeping.data.model.bill

import android.os.Parcel
import android.os.Parcelable

import app.shared.core.util.DateConverter

import java.util.Date

class ImportBillDetailEntity() : BillData() {
    /**
     * Not passed to toBillReq; it is kept only through copy and parceling.
     */
    var isSelect: Boolean = false
    var bookName: String = ""
    var fundAccountName: String = ""

    /**
     * Assigns each listed property from this instance to a new one. A property added here or to
     * BillData is missing from the duplicate unless it is also assigned below.
     */
    fun copy(): ImportBillDetailEntity {
        val importBillDetailEntity = ImportBillDetailEntity()
        importBillDetailEntity.isSelect = isSelect
        importBillDetailEntity.bookName = bookName
        importBillDetailEntity.fundAccountName = fundAccountName
        importBillDetailEntity.cateId = cateId
        importBillDetailEntity.cateSxId = cateSxId
        importBillDetailEntity.cateTitle = cateTitle
        importBillDetailEntity.icon0 = icon0
        importBillDetailEntity.icon = icon
        importBillDetailEntity.billRemark = billRemark
        importBillDetailEntity.billType = billType
        importBillDetailEntity.rateId = rateId
        importBillDetailEntity.rateName = rateName
        importBillDetailEntity.symbol = symbol
        importBillDetailEntity.rate = rate
        importBillDetailEntity.customRate = customRate
        importBillDetailEntity.rateMoney = rateMoney
        importBillDetailEntity.localId = localId
        importBillDetailEntity.cate = cate
        importBillDetailEntity.money = money
        importBillDetailEntity.type = type
        importBillDetailEntity.day = day
        importBillDetailEntity.desc = desc
        importBillDetailEntity.currency = currency
        importBillDetailEntity.fundAccountId = fundAccountId
        importBillDetailEntity.groupId = groupId
        importBillDetailEntity.baseMoney = baseMoney
        importBillDetailEntity.rmb = rmb
        importBillDetailEntity.billsBookId = billsBookId
        importBillDetailEntity.billsBookMoney = billsBookMoney
        importBillDetailEntity.id = id
        importBillDetailEntity.opStatus = opStatus
        importBillDetailEntity.cateKey = cateKey
        importBillDetailEntity.belongBill = belongBill
        importBillDetailEntity.belongFundAccount = belongFundAccount
        importBillDetailEntity.clientId = clientId
        importBillDetailEntity.userId = userId
        importBillDetailEntity.adjustMoney = adjustMoney
        importBillDetailEntity.remark = remark
        importBillDetailEntity.images = images
        importBillDetailEntity.imgStatus = imgStatus
        importBillDetailEntity.isCount = isCount
        return importBillDetailEntity
    }

    /**
     * Reads day as epoch milliseconds through Date(Long) before formatting. The selection flag,
     * names, category and rate ids, and other display fields are dropped from the request.
     */
    fun toBillReq(): BillReq {
        return BillReq(cate, money, DateConverter.formatDate(Date(day)), desc, currency,
            fundAccountId, groupId, baseMoney, rmb, billsBookId, billsBookMoney, clientId)
    }

    /**
     * Reads a parcel made by writeToParcel. The first three reads match the fields written here.
     * Every read from cateId on must mirror the order and types that BillData.writeToParcel
     * writes, or all later fields shift.
     */
    constructor(parcel: Parcel) : this() {
        isSelect = parcel.readByte() != 0.toByte()
        // Null strings become empty strings here. billRemark, desc and remark keep null, and
        // currency falls back to CNY.
        bookName = parcel.readString() ?: ""
        fundAccountName = parcel.readString() ?: ""
        cateId = parcel.readLong()
        cateSxId = parcel.readLong()
        cateTitle = parcel.readString() ?: ""
        icon0 = parcel.readString() ?: ""
        icon = parcel.readString() ?: ""
        billRemark = parcel.readString()
        billType = parcel.readInt()
        rateId = parcel.readLong()
        rateName = parcel.readString() ?: ""
        symbol = parcel.readString() ?: ""
        rate = parcel.readDouble()
        customRate = parcel.readDouble()
        rateMoney = parcel.readDouble()
        localId = parcel.readString() ?: ""
        cate = parcel.readString() ?: ""
        money = parcel.readDouble()
        type = parcel.readInt()
        day = parcel.readLong()
        desc = parcel.readString()
        currency = parcel.readString() ?: "CNY"
        fundAccountId = parcel.readLong()
        groupId = parcel.readLong()
        baseMoney = parcel.readDouble()
        rmb = parcel.readDouble()
        billsBookId = parcel.readLong()
        billsBookMoney = parcel.readDouble()
        id = parcel.readLong()
        opStatus = parcel.readInt()
        cateKey = parcel.readString() ?: ""
        belongBill = parcel.readInt()
        belongFundAccount = parcel.readInt()
        clientId = parcel.readLong()
        userId = parcel.readInt()
        adjustMoney = parcel.readDouble()
        remark = parcel.readString()
        // createTypedArrayList returns null when a null list was written, so images can be null
        // after reading.
        images = parcel.createTypedArrayList(BillImg.CREATOR)
        imgStatus = parcel.readInt()
        isCount = parcel.readByte() != 0.toByte()
    }

    /**
     * Writes the subclass fields before delegating. The flag goes out as one byte, 1 or 0, and the
     * constructor reads any nonzero byte as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeString(bookName)
        parcel.writeString(fundAccountName)
        super.writeToParcel(parcel, flags)
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Parcelable needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ImportBillDetailEntity> {
        override fun createFromParcel(parcel: Parcel): ImportBillDetailEntity {
            return ImportBillDetailEntity(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<ImportBillDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries one bill with its category, icon names and remark on top of the fields inherited from
 * BillRateData, and passes it between Android components as a Parcelable. Writing puts this
 * class's seven fields first and then calls the superclass. The Parcel constructor reads them back
 * in that order and then reads every inherited field itself, so both sides must change together.
 */
package com.dranorix.kittykeeping.data.model.bill

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R

open class BillData(
    var cateId: Long = 0,
    var cateSxId: Long = 0,
    var cateTitle: String = "",

    var icon0: String = "",
    var icon: String = "",
    var billRemark: String? = null
) : BillRateData() {

    /**
     * 账单类型
     */
    @Ignore
    var billType: Int = 0

    /**
     * Looks up the resource id named by icon0; a result of 0 counts as no match and falls back to
     * ic_expense_center_pet, so callers always get a drawable id.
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

    /**
     * Same lookup for icon, falling back to ic_expense_pet instead.
     */
    fun getIconResource(): Int {
        val resId =
            KittyApplication.instance.getResId(icon)
        return if (resId == 0) {
            R.drawable.ic_expense_pet
        } else {
            resId
        }
    }

    override fun toString(): String {
        return "BillData(" +
                "cateId=$cateId, " +
                "cateSxId=$cateSxId, " +
                "cateTitle='$cateTitle', " +
                "icon0='$icon0', " +
                "icon='$icon', " +
                "billRemark=$billRemark" +
                ", billType=$billType)" +
                "," + super.toString()
    }

    /**
     * This order is the wire format: the Parcel constructor reads cateId through billType in
     * exactly this sequence before the superclass fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cateId)
        parcel.writeLong(cateSxId)
        parcel.writeString(cateTitle)
        parcel.writeString(icon0)
        parcel.writeString(icon)
        parcel.writeString(billRemark)
        parcel.writeInt(billType)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings from the parcel become empty strings, except billRemark, which stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    ) {
        billType = parcel.readInt()
        // These reads must follow the order in which BillRateData.writeToParcel writes its fields;
        // one mismatch shifts every later value.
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
        // A null currency falls back to CNY.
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
        images = parcel.createTypedArrayList(BillImg.CREATOR)
        imgStatus = parcel.readInt()
        // One byte encodes the Boolean, and any nonzero value reads as true.
        isCount = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<BillData> {
        override fun createFromParcel(parcel: Parcel): BillData {
            return BillData(parcel)
        }

        override fun newArray(size: Int): Array<BillData?> {
            return arrayOfNulls(size)
        }
    }
}

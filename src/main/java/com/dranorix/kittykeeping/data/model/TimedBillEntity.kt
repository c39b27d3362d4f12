/*
 * Extends TimedBill with display fields icon, cateType and symbol, and writes them to the parcel
 * ahead of the inherited fields. The Parcel constructor first builds the object from those three
 * values, which leaves the base fields at their defaults. It then overwrites each base field in
 * the order TimedBill.writeToParcel emits them.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The generated equals, hashCode and toString cover only icon, cateType and symbol. Two instances
 * with different ids but matching display fields therefore compare equal.
 */
data class TimedBillEntity(
    var icon:String? = null,
    var cateType: Int = 1,
    var symbol: String = "¥"
):TimedBill() {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString().let { it?: "¥"}) {
        id = parcel.readLong()
        type = parcel.readInt()
        cate = parcel.readString()
        money = parcel.readDouble()
        desc = parcel.readString()
        day = parcel.readInt()
        currency = parcel.readString()
        fundAccountId = parcel.readLong()
        toFundAccountId = parcel.readLong()
        baseMoney = parcel.readDouble()
        rmb = parcel.readDouble()
        billsBookId = parcel.readLong()
        billsBookMoney = parcel.readDouble()
        endDate = parcel.readString()
        end = parcel.readByte() != 0.toByte()
        status = parcel.readInt()
        userId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeInt(cateType)
        parcel.writeString(symbol)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimedBillEntity> {
        override fun createFromParcel(parcel: Parcel): TimedBillEntity {
            return TimedBillEntity(parcel)
        }

        override fun newArray(size: Int): Array<TimedBillEntity?> {
            return arrayOfNulls(size)
        }
    }
}

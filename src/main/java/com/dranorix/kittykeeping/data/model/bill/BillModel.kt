/*
 * Parcelable query holding time granularity, an income/expense flag, a year and a period number,
 * plus an allBook flag. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package com.dranorix.kittykeeping.data.model.bill

import android.os.Parcel
import android.os.Parcelable

data class BillModel(
    var timeType: Int = 0,                  // 时间类型: 0:日 1:月 2:年
    var type: Boolean = false,              // true:收入统计 false:支出统计
    var year: Int =0,                       // 年
    var num: Int = 0                        // 天/月/年
) : Parcelable {
    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it;
     * only parceling carries it.
     */
    var allBook: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        // Read last because writeToParcel writes it last; each boolean travels as a byte where any
        // nonzero value means true.
        allBook = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timeType)
        parcel.writeByte(if (type) 1 else 0)
        parcel.writeInt(year)
        parcel.writeInt(num)
        parcel.writeByte(if (allBook) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillModel> {
        override fun createFromParcel(parcel: Parcel): BillModel {
            return BillModel(parcel)
        }

        override fun newArray(size: Int): Array<BillModel?> {
            return arrayOfNulls(size)
        }
    }

}

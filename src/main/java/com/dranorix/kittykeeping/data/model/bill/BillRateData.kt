/*
 * Extends Bill with exchange-rate fields and a rateMoney value, and makes the combined object
 * Parcelable. writeToParcel writes its six own fields and then hands the parcel to Bill's
 * writeToParcel. The Parcel constructor reads those six and then reads every inherited field
 * itself, so its sequence of reads must match whatever Bill.writeToParcel writes, field for field.
 */
package com.dranorix.kittykeeping.data.model.bill

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

open class BillRateData(
    var rateId: Long = 0,
    var rateName: String = "",
    var symbol: String = "",
    var rate: Double = 0.0,
    var customRate: Double = 0.0,
) : Bill() {

    /**
     * Room maps no column for this field, so it lives only in memory and in parcels.
     */
    @Ignore
    var rateMoney: Double = 0.0

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readDouble()
    ) {
        // Sixth read, matching the sixth write that comes before the super call.
        rateMoney = parcel.readDouble()
        localId = parcel.readString() ?: ""
        cate = parcel.readString() ?: ""
        money = parcel.readDouble()
        type = parcel.readInt()
        day = parcel.readLong()
        desc = parcel.readString()
        // A null string read back falls back to "CNY", the same default that BillResp.toBill uses.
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
        // The last inherited field read, so any field added to Bill must be read here in the same
        // position.
        isCount = parcel.readByte() != 0.toByte()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rateId)
        parcel.writeString(rateName)
        parcel.writeString(symbol)
        parcel.writeDouble(rate)
        parcel.writeDouble(customRate)
        parcel.writeDouble(rateMoney)
        // Must come after the rate fields, because the constructor reads them first.
        super.writeToParcel(parcel, flags)
    }

    /**
     * Own CREATOR, so unparceling rebuilds a BillRateData with its rate fields rather than a plain
     * Bill.
     */
    companion object CREATOR : Parcelable.Creator<BillRateData> {
        override fun createFromParcel(parcel: Parcel): BillRateData {
            return BillRateData(parcel)
        }

        override fun newArray(size: Int): Array<BillRateData?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Extends BillBook with exchange-rate fields so one object can carry both a book and its rate. It
 * converts back to a plain BillBook or to an ExchangeRate. Its parcel format puts its own five
 * fields first, followed by all of the parent's fields.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcel
import android.os.Parcelable

class BillBookRateData(
    var rateId: Long = 0,
    // 外汇名称
    var rateName: String = "",
    // 货币符号
    var symbol: String = "",
    // 账本汇率
    var rate: Double = 0.0,
    // 定制汇率
    var customRate: Double = 0.0
) : BillBook() {

    /**
     * Every persisted field is copied except sample, which therefore takes the default 0. Passing
     * userId explicitly keeps the UserSession default from replacing it.
     */
    fun toBillBook(): BillBook {
        return BillBook(
            id = id,
            name = name,
            billCount = billCount,
            cover = cover,
            currency = currency,
            beginDayOfMonth = beginDayOfMonth,
            income = income,
            appear = appear,
            status = status,
            createDate = createDate,
            lastUpdateDate = lastUpdateDate,
            handleStatus = handleStatus,
            userId = userId,
        )
    }

    /**
     * The book's currency becomes the rate's currency. id is assigned from rateId after
     * construction because it is not one of the constructor arguments.
     */
    fun toExchangeRate(): ExchangeRate {
        return ExchangeRate(
            rateName,
            currency,
            symbol,
            rate,
            0.0,
            customRate,
            0,
            0
        ).apply { id = rateId }
    }

    /**
     * The super constructor first fills the parent fields with their defaults. The body then
     * overwrites them from the parcel, reading in BillBook's write order after this class's five
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "人民币",
        parcel.readString() ?: "¥",
        parcel.readDouble(),
        parcel.readDouble(),
    ) {
        id = parcel.readLong()
        name = parcel.readString() ?: ""
        billCount = parcel.readInt()
        cover = parcel.readString()
        currency = parcel.readString() ?: "CNY"
        beginDayOfMonth = parcel.readInt()
        income = parcel.readDouble()
        appear = parcel.readDouble()
        status = parcel.readInt()
        createDate = parcel.readLong()
        lastUpdateDate = parcel.readLong()
        handleStatus = parcel.readInt()
        userId = parcel.readInt()
        sample = parcel.readInt()
    }

    /**
     * The subclass fields are written before the parent's, which matches the read order in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rateId)
        parcel.writeString(rateName)
        parcel.writeString(symbol)
        parcel.writeDouble(rate)
        parcel.writeDouble(customRate)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This class has its own CREATOR so that unparceling produces a BillBookRateData with its rate
     * fields, not a plain BillBook.
     */
    companion object CREATOR : Parcelable.Creator<BillBookRateData> {
        override fun createFromParcel(parcel: Parcel): BillBookRateData {
            return BillBookRateData(parcel)
        }

        override fun newArray(size: Int): Array<BillBookRateData?> {
            return arrayOfNulls(size)
        }
    }
}

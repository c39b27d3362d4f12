/*
 * Room row for the time_bill table that can also be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in one fixed order, and the Parcel constructor reads
 * them back in that same order. Both lists must change together whenever a column is added,
 * removed or reordered. The companion CREATOR rebuilds instances through that constructor.
 * TimedBillEntity extends this class and reuses writeToParcel for its base fields.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.UserSession

/**
 * Each constructor parameter maps to a column, and id is the primary key. When no value is passed
 * for user_id, it defaults to UserSession.currentUserId(), evaluated at construction time.
 */
@Entity(tableName = "time_bill")
open class TimedBill(
    @PrimaryKey @ColumnInfo(name = "id") var id: Long = 0L,
    @ColumnInfo(name = "type") var type: Int = 0,
    @ColumnInfo(name = "cate") var cate: String? = null,
    @ColumnInfo(name = "money") var money: Double = 0.0,
    @ColumnInfo(name = "desc") var desc: String? = "",
    @ColumnInfo(name = "day") var day: Int = 0,
    @ColumnInfo(name = "currency") var currency: String? = null,
    @ColumnInfo(name = "fund_account_id") var fundAccountId: Long = 0L,
    @ColumnInfo(name = "to_fund_account_id") var toFundAccountId: Long = 0L,
    @ColumnInfo(name = "base_money") var baseMoney: Double = 0.0,
    @ColumnInfo(name = "rmb") var rmb: Double = 0.0,
    @ColumnInfo(name = "bills_book_id") var billsBookId: Long = 0L,
    @ColumnInfo(name = "bills_book_money") var billsBookMoney: Double = 0.0,
    @ColumnInfo(name = "end_date") var endDate: String? = null,
    @ColumnInfo(name = "end", defaultValue = "0") var end: Boolean = false,
    @ColumnInfo(name = "status") var status: Int = 0,
    @ColumnInfo(name = "user_id") var userId: Int = UserSession.currentUserId()
) : Parcelable {
    /**
     * Values are read in exactly the order writeToParcel writes them, since any mismatch misaligns
     * every later field. All arguments are passed positionally, so userId comes from the parcel
     * and the UserSession default is not used.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(type)
        parcel.writeString(cate)
        parcel.writeDouble(money)
        parcel.writeString(desc)
        parcel.writeInt(day)
        parcel.writeString(currency)
        parcel.writeLong(fundAccountId)
        parcel.writeLong(toFundAccountId)
        parcel.writeDouble(baseMoney)
        parcel.writeDouble(rmb)
        parcel.writeLong(billsBookId)
        parcel.writeDouble(billsBookMoney)
        parcel.writeString(endDate)
        // The boolean is stored as a single byte, 1 or 0. The Parcel constructor treats any
        // nonzero byte as true.
        parcel.writeByte(if (end) 1 else 0)
        parcel.writeInt(status)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimedBill> {
        override fun createFromParcel(parcel: Parcel): TimedBill {
            return TimedBill(parcel)
        }

        override fun newArray(size: Int): Array<TimedBill?> {
            return arrayOfNulls(size)
        }
    }
}

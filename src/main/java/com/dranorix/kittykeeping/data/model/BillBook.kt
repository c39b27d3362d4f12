/*
 * Defines the Room entity stored in table bill_book, which is also Parcelable so it can be passed
 * between Android components. When the constructor defaults are used, userId comes from
 * UserSession.currentUserId() and both dates come from the current time. coverResource and
 * currencyResource turn the stored cover and currency names into resource ids through
 * KittyApplication.instance.getResId. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and BillBookRateData reuses that same field sequence after its own
 * fields.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.UserSession
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R
import java.util.Locale

@Entity(tableName = "bill_book", indices = [Index(value = ["id", "user_id", "currency"])])
open class BillBook(
    // 账本id
    @PrimaryKey @ColumnInfo(name = "id") var id: Long = 0,
    // 账本名称
    @ColumnInfo(name = "name") var name: String = "",
    // 账单数量
    @ColumnInfo(name = "bill_count", defaultValue = "0") var billCount: Int = 0,
    // 账本封面ID
    @ColumnInfo(name = "cover") var cover: String? = null,
    // 账本所属币种
    @ColumnInfo(name = "currency", defaultValue = "CNY") var currency: String = "CNY",
    // 账本起始日
    @ColumnInfo(name = "begin_day_month", defaultValue = "1") var beginDayOfMonth: Int = 1,
    @ColumnInfo(name = "income", defaultValue = "0") var income: Double = 0.0,
    @ColumnInfo(name = "appear", defaultValue = "0") var appear: Double = 0.0,
    // 账本状态
    @ColumnInfo(name = "status", defaultValue = "0") var status: Int = 0,
    // 创建日期
    @ColumnInfo(name = "create_date", defaultValue = "0") var createDate: Long = System.currentTimeMillis(),
    // 更新日期
    @ColumnInfo(name = "last_update_date", defaultValue = "0") var lastUpdateDate: Long = System.currentTimeMillis(),
    // 处理状态
    @ColumnInfo(name = "handle") var handleStatus: Int = 0,
    // 归属用户ID
    @ColumnInfo(name = "user_id") var userId: Int = UserSession.currentUserId(),
    // 是否为样例数据
    @ColumnInfo(name = "sample", defaultValue = "0") var sample: Int = 0,
) : Parcelable {

    @Ignore
    var select: Boolean = false

    /**
     * The companion is named CREATOR so the Parcelable framework can find the creator for BillBook
     * through the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<BillBook> {
        override fun createFromParcel(parcel: Parcel): BillBook {
            return BillBook(parcel)
        }

        override fun newArray(size: Int): Array<BillBook?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null cover is looked up as an empty name; any lookup that returns 0 (not found) falls back
     * to the default cover, so the result is never 0.
     */
    val coverResource: Int
        get() {
        val resource = KittyApplication.instance.getResId(cover ?: "")
        return if (resource == 0) {
            R.mipmap.accountbook_cover_default
        } else {
            resource
        }
    }

    /**
     * Unlike coverResource, this getter applies no fallback and returns whatever getResId gives.
     */
    val currencyResource: Int
        get() {
        // Resource name is built from the currency code, e.g. "CNY" gives "ic_exchange_rate_cny".
        // Lowercasing uses Locale.ROOT, so the name does not depend on the device locale.
        return KittyApplication.instance.getResId("ic_exchange_rate_" + currency.lowercase(Locale.ROOT))
    }

    /**
     * Fields are read in the same order writeToParcel writes them. A null name becomes "", a null
     * currency becomes "CNY", and cover may stay null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString() ?: "",
        billCount = parcel.readInt(),
        cover = parcel.readString(),
        currency = parcel.readString() ?: "CNY",
        beginDayOfMonth = parcel.readInt(),
        income = parcel.readDouble(),
        appear = parcel.readDouble(),
        status = parcel.readInt(),
        createDate = parcel.readLong(),
        lastUpdateDate = parcel.readLong(),
        handleStatus = parcel.readInt(),
        userId = parcel.readInt(),
        sample = parcel.readInt()
    ) {
    }

    /**
     * This order must match the Parcel constructor above and the parent-field part that
     * BillBookRateData reads after its own five fields; any reordering shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(billCount)
        parcel.writeString(cover)
        parcel.writeString(currency)
        parcel.writeInt(beginDayOfMonth)
        parcel.writeDouble(income)
        parcel.writeDouble(appear)
        parcel.writeInt(status)
        parcel.writeLong(createDate)
        parcel.writeLong(lastUpdateDate)
        parcel.writeInt(handleStatus)
        parcel.writeInt(userId)
        parcel.writeInt(sample)
    }

    override fun describeContents(): Int {
        return 0
    }
}

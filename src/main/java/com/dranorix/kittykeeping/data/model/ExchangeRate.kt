/*
 * Defines a Room row in exchange_rates for one currency rate, scoped to a user so that user_id
 * plus short_name stays unique. The same class is Parcelable: writeToParcel and the Parcel
 * constructor must keep one field order. The money field goes into the parcel but not the table.
 * The secondary constructor fills the extra columns after the primary one sets the four core
 * values. Equality and hashing use only those four values.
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
import java.util.Locale

/**
 * @function: 汇率
 */
@Entity(
    tableName = "exchange_rates",
    indices = [Index("user_id", "short_name", unique = true)]
)
/**
 * copy() calls this primary constructor, so a copy gets id 0 and the current session user again
 * rather than the source's values.
 */
data class ExchangeRate constructor(
    @ColumnInfo(name = "name", defaultValue = "")
    var name: String,
    @ColumnInfo(name = "short_name")
    var shortName: String,
    @ColumnInfo(name = "rate", defaultValue = "0")
    var rate: Double,
    @ColumnInfo(name = "custom", defaultValue = "0")
    var custom: Double
) : Parcelable {

    /**
     * An id of 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * This is evaluated whenever an instance is built, so a new object takes the session user at
     * that moment.
     */
    @ColumnInfo(name = "user_id", defaultValue = "0")
    var userId: Int = UserSession.currentUserId()

    @ColumnInfo(name = "custom_rate", defaultValue = "0")
    var customRate: Double = 0.0

    @ColumnInfo(name = "currency", defaultValue = "0")
    var currency: Int = 0

    @ColumnInfo(name = "status", defaultValue = "0")
    var status: Int = 0

    /**
     * The getter swaps in shortName when the stored symbol equals name: name "Euro", symbol
     * "Euro", shortName "EUR" reads as "EUR".
     */
    @ColumnInfo(name = "symbol", defaultValue = "")
    var symbol = ""
        get() = if (name != field) field else shortName

    /**
     * Kept out of the table but still written to and read from the parcel.
     */
    @Ignore
    var money = 0.0

    /**
     * Locale.ROOT keeps the lowercasing independent of device locale, so "USD" becomes
     * "ic_exchange_rate_usd".
     */
    val resourceId: Int
        get() : Int = KittyApplication.instance
            .getResId("ic_exchange_rate_${shortName.lowercase(Locale.ROOT)}")

    /**
     * Only the exact value 1 counts as true; setCurrency writes 1 or 0.
     */
    val isCurrency: Boolean
        get() = currency == 1

    constructor(
        name: String,
        shortName: String,
        symbol: String,
        rate: Double,
        custom: Double,
        customRate: Double,
        currency: Int,
        status: Int,
    ) : this(name, shortName, rate, custom) {
        this.symbol = symbol
        this.userId = UserSession.currentUserId()
        this.customRate = customRate
        this.currency = currency
        this.status = status
    }

    /**
     * Null strings in the parcel become empty strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readDouble()
    ) {
        // Reads must match writeToParcel order exactly: two strings, two doubles, then id, userId,
        // customRate, currency, status, money, symbol.
        id = parcel.readLong()
        userId = parcel.readInt()
        customRate = parcel.readDouble()
        currency = parcel.readInt()
        status = parcel.readInt()
        money = parcel.readDouble()
        symbol = parcel.readString() ?: ""
    }

    fun setCurrency(isCurrency: Boolean) {
        this.currency = if (isCurrency) 1 else 0
    }

    /**
     * 替换数据
     */
    fun replace(item: ExchangeRate) {
        // Copies only the four core values plus symbol, leaving id, userId, customRate, currency,
        // status and money as they were. The symbol is taken through item's getter and may be its
        // shortName.
        name = item.name
        shortName = item.shortName
        symbol = item.symbol
        rate = item.rate
        custom = item.custom
    }

    /**
     * Symbol is left out of this text.
     */
    override fun toString(): String {
        return "ExchangeRate(name='$name', shortName='$shortName', rate=$rate, custom=$custom, id=$id, userId='$userId', customRate=$customRate, currency=$currency, status=$status, money=$money)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeDouble(rate)
        parcel.writeDouble(custom)
        parcel.writeLong(id)
        parcel.writeInt(userId)
        parcel.writeDouble(customRate)
        parcel.writeInt(currency)
        parcel.writeInt(status)
        parcel.writeDouble(money)
        parcel.writeString(symbol)
    }


    /**
     * 0 marks no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * parcels.
     */
    companion object CREATOR : Parcelable.Creator<ExchangeRate> {
        override fun createFromParcel(parcel: Parcel): ExchangeRate {
            return ExchangeRate(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeRate?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Rows with different id or userId still compare equal. Double.compareTo treats NaN as equal
     * to NaN but 0.0 as different from -0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExchangeRate) return false

        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (rate.compareTo(other.rate) != 0) return false
        if (custom.compareTo(other.custom) != 0) return false

        return true
    }

    /**
     * Uses the same four values as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + custom.hashCode()
        return result
    }


}

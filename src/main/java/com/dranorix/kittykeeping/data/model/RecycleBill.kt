/*
 * Carries one bill record that can move between Android components as a Parcelable. writeToParcel
 * writes the 19 constructor values and then symbol and icon0, in a fixed order. The Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds instances through it. Any
 * change to the fields must update both sides together.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcel
import android.os.Parcelable

import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R

data class RecycleBill(
    var id: Long,
    val cate: String? = null,
    val money: Double = 0.00,
    val baseMoney: Double = 0.00,
    val rmb: Double = 0.00,
    var day: String? = null,
    val desc: String? = null,
    val status: Int = 0,
    var currency: String? = null,
    val fundAccountId: Long = 0,
    val belongBill: Int = 0,
    val belongFundAccount: Int = 0,
    val adjustMoney: Double = 0.0,
    val groupId: Long = 0,
    val billsBookId: Long = 0,
    val billsBookMoney: Double = 0.00,
    val clientId: Long = 0,
    val remark: String? = null,
    val updateDate: String? = null
): Parcelable {

    /**
     * Like isSelect, this body property is never written to the parcel, so an unparceled copy
     * starts at 0 (false for isSelect). Body properties are also left out of the data class
     * equals, hashCode and copy, so copy() resets them to their defaults.
     */
    var billType: Int = 0

    var isSelect: Boolean = false

    var symbol: String = ""

    var icon0: String? = null
    /**
     * A null icon0 is looked up under an empty name. A result of 0, which Android uses to mean no
     * resource, falls back to the pet expense drawable.
     */
    fun getIcon0Resource(): Int = KittyApplication.instance.getResId(icon0 ?: "").let {
        if (it == 0) R.drawable.ic_expense_center_pet else it
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a mismatch would shift every later value
     * into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    ) {
        // Runs after the primary constructor, matching the last two writes, and a null symbol
        // becomes ¥.
        symbol = parcel.readString() ?: "¥"
        icon0 = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(cate)
        parcel.writeDouble(money)
        parcel.writeDouble(baseMoney)
        parcel.writeDouble(rmb)
        parcel.writeString(day)
        parcel.writeString(desc)
        parcel.writeInt(status)
        parcel.writeString(currency)
        parcel.writeLong(fundAccountId)
        parcel.writeInt(belongBill)
        parcel.writeInt(belongFundAccount)
        parcel.writeDouble(adjustMoney)
        parcel.writeLong(groupId)
        parcel.writeLong(billsBookId)
        parcel.writeDouble(billsBookMoney)
        parcel.writeLong(clientId)
        parcel.writeString(remark)
        parcel.writeString(updateDate)
        parcel.writeString(symbol)
        parcel.writeString(icon0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "RecycleBill(id=$id, cate=$cate, money=$money, day=$day, desc=$desc, " +
                "status=$status, currency=$currency, fundAccountId=$fundAccountId, " +
                "groupId=$groupId, billsBookId=$billsBookId, clientId=$clientId, " +
                "remark=$remark, updateDate=$updateDate, symbol='$symbol', icon0=$icon0)"
    }

    /**
     * Named CREATOR so the platform finds it as the static field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<RecycleBill> {
        override fun createFromParcel(parcel: Parcel): RecycleBill {
            return RecycleBill(parcel)
        }

        override fun newArray(size: Int): Array<RecycleBill?> {
            return arrayOfNulls(size)
        }
    }
}

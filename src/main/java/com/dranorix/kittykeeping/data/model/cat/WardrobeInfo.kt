/*
 * Extends Wardrobe with a cat name, a category and an ownership flag, and makes the whole object
 * Parcelable. Writing puts these three fields first and then hands over to Wardrobe's own write.
 * The Parcel constructor reads them back in the same order before it fills the inherited fields,
 * so both sides must change together.
 */
package com.dranorix.kittykeeping.data.model.cat

import android.os.Parcel
import android.os.Parcelable

open class WardrobeInfo(
    var catName : String = "",
    var categoryName : String? = null,  // 所属品类
    var isOwned : Boolean = false       // 是否拥有这个装扮
) : Wardrobe(){

    override fun toString(): String {
        return "WardrobeInfo(catName='$catName', categoryName='$categoryName, isOwned='$isOwned'), ${super.toString()}"
    }

    /**
     * Reads must follow the write order exactly: first the three own fields, then the inherited
     * ones in the order Wardrobe writes them. Any mismatch shifts every value that comes after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
        id = parcel.readInt()
        name = parcel.readString() ?: ""
        type = parcel.readInt()
        baseImg = parcel.readString()
        catId = parcel.readInt()
        commonImg = parcel.readString()
        feedImg = parcel.readString()
        has = parcel.readByte() != 0.toByte()
        level = parcel.readInt()
        operaImg = parcel.readString()
        price = parcel.readInt()
        staticImg = parcel.readString()
        width = parcel.readInt()
        height = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(catName)
        parcel.writeString(categoryName)
        // The boolean is sent as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isOwned) 1 else 0)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WardrobeInfo> {
        override fun createFromParcel(parcel: Parcel): WardrobeInfo {
            return WardrobeInfo(parcel)
        }

        override fun newArray(size: Int): Array<WardrobeInfo?> {
            return arrayOfNulls(size)
        }
    }
}

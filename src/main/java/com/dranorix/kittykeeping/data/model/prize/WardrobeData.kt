/*
 * Adds a harvest time, a count and a status to WardrobeInfo and sends them through a Parcel ahead
 * of the WardrobeInfo and Wardrobe fields. setWardrobe copies a given Wardrobe's fields onto this
 * object and marks it owned. It leaves the cat name, category, time, count and status as they
 * were.
 */
package com.dranorix.kittykeeping.data.model.prize

import android.os.Parcel
import android.os.Parcelable

import com.dranorix.kittykeeping.data.model.cat.Wardrobe
import com.dranorix.kittykeeping.data.model.cat.WardrobeInfo

class WardrobeData(
    var createTime: Long = 0,   // 收获时间
    var count: Int = 0,         // 数量
    var status: Int = 0         // 状态
) : WardrobeInfo(){

    override fun toString(): String {
        return "WardrobeData(createTime=$createTime, count=$count, status=$status), ${super.toString()}"
    }

    /**
     * The three own fields are read first, then the WardrobeInfo fields, then the Wardrobe fields.
     * This matches writeToParcel followed by each superclass's write, and reordering either side
     * corrupts every value after the change.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        catName = parcel.readString() ?: ""
        categoryName = parcel.readString()
        isOwned = parcel.readByte() != 0.toByte()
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

    fun setWardrobe(wardrobe: Wardrobe) {
        // Copying a Wardrobe here always sets isOwned, whatever the source's has flag says; has
        // itself is copied separately below.
        this.isOwned = true

        this.id = wardrobe.id
        this.name = wardrobe.name
        this.type = wardrobe.type
        this.baseImg = wardrobe.baseImg
        this.catId = wardrobe.catId
        this.commonImg = wardrobe.commonImg
        this.feedImg = wardrobe.feedImg
        this.has = wardrobe.has
        this.level = wardrobe.level
        this.operaImg = wardrobe.operaImg
        this.price = wardrobe.price
        this.staticImg = wardrobe.staticImg
        this.width = wardrobe.width
        this.height = wardrobe.height
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These are written before super.writeToParcel so that the Parcel constructor can read
        // them first.
        parcel.writeLong(createTime)
        parcel.writeInt(count)
        parcel.writeInt(status)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WardrobeData> {
        override fun createFromParcel(parcel: Parcel): WardrobeData {
            return WardrobeData(parcel)
        }

        override fun newArray(size: Int): Array<WardrobeData?> {
            return arrayOfNulls(size)
        }
    }
}

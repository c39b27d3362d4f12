/*
 * Describes a pet prop with display text, category, tickling lines and food ids, layered on top of
 * the UserCat fields it inherits. Room maps its columns, stores tickling through
 * StringListConverter and leaves loadStatus out. It moves between components as a Parcelable:
 * writeToParcel writes its own fields, then loadStatus, then hands off to UserCat, and the Parcel
 * constructor reads them back in that same order. toUserCat copies only the inherited fields into
 * a plain UserCat.
 */
package com.dranorix.kittykeeping.data.model.cat

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.TypeConverters

import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R

import app.bill.converter.StringListConverter

class CatProp(
    var key: String? = null,
    var name: String? = null,
    @ColumnInfo(name = "category_key") var categoryKey: String? = null,
    @ColumnInfo(name = "category_name") var categoryName: String? = null,
    var intro: String? = null,
    var background: String? = null,
    var staticImg: String? = null,
    var welcome: String? = null,
    @ColumnInfo(name = "create_info") var createInfo: String? = null,
    @TypeConverters(StringListConverter::class)var tickling :MutableList<String> = ArrayList(),
    var expense : Int = 0,
    var favoriteFoodId : Int = 0,
    var hateFoodId : Int = 0
): UserCat() {

    /**
     * Kept only in memory and in parcels, never in the database.
     */
    @Ignore
    var loadStatus = 0

    /**
     * The read order must mirror writeToParcel exactly, and the UserCat fields after loadStatus
     * must follow the order that super.writeToParcel writes them, or values shift into the wrong
     * fields; a null tickling list from the parcel becomes an empty list.
     */
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()?.toMutableList() ?: ArrayList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
        loadStatus = parcel.readInt()
        id = parcel.readLong()
        type = parcel.readInt()
        relationId = parcel.readLong()
        themeId = parcel.readInt()
        userId = parcel.readInt()
        wardrobeId = parcel.readInt()
        absoluteX = parcel.readFloat()
        absoluteY = parcel.readFloat()
        width = parcel.readFloat()
        height = parcel.readFloat()
        canvasX = parcel.readFloat()
        canvasY = parcel.readFloat()
        pxWidth = parcel.readFloat()
        pxHeight = parcel.readFloat()
        // Booleans travel as bytes, so any nonzero byte reads as true.
        rotationY = parcel.readByte() != 0.toByte()
        sort = parcel.readLong()
        createTime = parcel.readLong()
        updateTime = parcel.readLong()
        startTime = parcel.readLong()
        durationTime = parcel.readLong()
        temporaryId = parcel.readLong()
        temporaryCount = parcel.readInt()
        status = parcel.readInt()
        baseImg = parcel.readString()
        feedImg = parcel.readString()
        imgWidth = parcel.readInt()
        imgHeight = parcel.readInt()
        change = parcel.readInt()
        isVip = parcel.readByte() != 0.toByte()
    }

    //按名称获取资源id
    private fun getResource(resName: String): Int {
        return KittyApplication.instance.getResId(resName)
    }

    /**
     * Type 0 reuses the per-key drawable "ic_" plus key as the error image; every other type shows
     * the shared load-fail image.
     */
    val errorRes:Int
    get()= if (this.type == 0) getResource("ic_$key") else R.mipmap.ic_prop_load_fail

    /**
     * Uses the same rule as errorRes, but other types get the shared loading image.
     */
    val placeholder: Int
    get()= if (this.type == 0) getResource("ic_$key") else R.mipmap.ic_prop_loading

    /**
     * Drops the prop-only fields and loadStatus, and keeps just the inherited UserCat values in
     * constructor order.
     */
    fun toUserCat():UserCat {
        return UserCat(id,type,relationId,themeId,userId,wardrobeId,absoluteX,absoluteY,width,height,canvasX,
                canvasY,pxWidth,pxHeight,rotationY,sort,createTime,updateTime,startTime,durationTime,temporaryId,
                temporaryCount,status,baseImg,feedImg,imgWidth,imgHeight,change,isVip
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(categoryKey)
        parcel.writeString(categoryName)
        parcel.writeString(intro)
        parcel.writeString(background)
        parcel.writeString(staticImg)
        parcel.writeString(welcome)
        parcel.writeString(createInfo)
        parcel.writeStringList(tickling)
        parcel.writeInt(expense)
        parcel.writeInt(favoriteFoodId)
        parcel.writeInt(hateFoodId)
        parcel.writeInt(loadStatus)
        // Called last so the inherited fields come after loadStatus, matching the read order in
        // the Parcel constructor.
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the parcel factory through the static CREATOR field, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<CatProp> {
        override fun createFromParcel(parcel: Parcel): CatProp {
            return CatProp(parcel)
        }

        override fun newArray(size: Int): Array<CatProp?> {
            return arrayOfNulls(size)
        }
    }


}

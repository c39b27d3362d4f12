/*
 * Room entity for the "wardrobe" table, where each row belongs to one cat through cat_id, and the
 * class can also be passed between Android components as a Parcelable. The write and read sides of
 * the parcel code must handle the fields in the same order. sortLevel gives a sort key in which
 * rows with no level sort after all others.
 */
package com.dranorix.kittykeeping.data.model.cat

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key means a row's cat_id must match an existing CatDaoEntity id when it is written,
 * and the index on cat_id supports lookups by cat.
 */
@Entity(tableName = "wardrobe", foreignKeys = [androidx.room.ForeignKey(entity = CatDaoEntity::class, parentColumns = ["id"], childColumns = ["cat_id"])], indices = [androidx.room.Index("cat_id")])
open class Wardrobe(
    @PrimaryKey var id: Int = 0,
    @ColumnInfo(name = "name", defaultValue = "") var name: String = "",
    @ColumnInfo(name = "type", defaultValue = "0") var type: Int = 0,
    @ColumnInfo(name = "base_img") var baseImg: String? = null,
    @ColumnInfo(name = "cat_id") var catId: Int = 0,
    @ColumnInfo(name = "common_img") var commonImg: String? = null,
    @ColumnInfo(name = "feed_img") var feedImg: String? = null,
    @ColumnInfo(name = "has") var has: Boolean = false,
    @ColumnInfo(name = "level") var level: Int = 0,
    @ColumnInfo(name = "opera_img") var operaImg: String? = null,
    @ColumnInfo(name = "price") var price: Int = 0,
    @ColumnInfo(name = "static_img") var staticImg: String? = null,
    @ColumnInfo(name = "width") var width: Int = 0,
    @ColumnInfo(name = "height") var height: Int = 0
) : Parcelable {

    /**
     * Level 0 is treated as unset and mapped to Int.MAX_VALUE, so an ascending sort of levels 0,
     * 2, 1 gives 1, 2, 0.
     */
    fun sortLevel(): Int {
        return if (level == 0) {
            Int.MAX_VALUE
        } else {
            level
        }
    }

    /**
     * The name and type fields are not printed here.
     */
    override fun toString(): String {
        return "Wardrobe(id=$id, baseImg=$baseImg, catId=$catId," +
                " commonImg=$commonImg, feedImg=$feedImg, has=$has, level=$level," +
                " operaImg=$operaImg, price=$price, staticImg=$staticImg," +
                " width=$width, height=$height)"
    }

    /**
     * Reads values in the exact order writeToParcel writes them, so a change to one method must be
     * made in the other too. A null name becomes "" to fit the non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeString(baseImg)
        parcel.writeInt(catId)
        parcel.writeString(commonImg)
        parcel.writeString(feedImg)
        // Parcel has no boolean writer here, so the flag travels as a byte: 1 for true and 0 for
        // false. The reader turns any non-zero byte back into true.
        parcel.writeByte(if (has) 1 else 0)
        parcel.writeInt(level)
        parcel.writeString(operaImg)
        parcel.writeInt(price)
        parcel.writeString(staticImg)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract needs a CREATOR, so the companion object is named that way. It
     * rebuilds instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Wardrobe> {
        override fun createFromParcel(parcel: Parcel): Wardrobe {
            return Wardrobe(parcel)
        }

        override fun newArray(size: Int): Array<Wardrobe?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Shop product that Room stores in the "product" table. Gson fills it from JSON, where isVip comes
 * from the "needVip" key. Parcelize builds its parcel code from the constructor properties. copy
 * makes a fresh instance for reuse, and sortProp gives a ranking key from the VIP and new flags.
 */
package com.dranorix.kittykeeping.data.model.shop

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds writeToParcel and CREATOR from the primary constructor, so any field added
 * there is parcelled without extra code.
 */
@Parcelize
@Entity(tableName = "product")
open class Product(
    @PrimaryKey var id: Int = 0,
    var name: String = "",
    var cate: Int = 0,
    @ColumnInfo(name = "corner_mark") var cornerMark: String? = null,
    var count: Int = 0,
    @ColumnInfo(name = "fragment_count") var fragmentCount: Int = 0,
    var gold: Int = 0,
    var img: String? = null,
    @ColumnInfo(name = "is_new") var isNew: Boolean = false,
    @ColumnInfo(name = "order_num") var orderNum: Int = 0,
    @ColumnInfo(name = "sale_type") var saleType: Int = 0,
    @ColumnInfo(name = "start_date") var startDate: String? = null,
    @ColumnInfo(name = "end_date") var endDate: String? = null,
    var avatar: String? = null,
    @ColumnInfo(name = "in_theme_image") var inThemeImage: String? = null,
    var intro: String? = null,
    @ColumnInfo(name = "fit_cats") var fitCats: String? = null,
    @ColumnInfo(name = "unusable_image") var unusableImage: String? = null,
    @ColumnInfo(name = "usable_image") var usableImage: String? = null,
    @SerializedName("needVip")
    @ColumnInfo(name = "is_vip", defaultValue = "0") var isVip: Boolean = false,
    @ColumnInfo(name = "is_hot", defaultValue = "0") var isHot: Boolean = false,
    @ColumnInfo(name = "pay_type", defaultValue = "0") var payType: Int = 0,
    @ColumnInfo(name = "price", defaultValue = "0") var price: Double = 0.0
) : Parcelable {

    // 复制，count 置 0，price 取默认值
    open fun copy(): Product {
        // The arguments are passed by position, so they must follow the constructor's order.
        // Leaving price out makes it fall back to 0.0.
        return Product(
            id, name, cate, cornerMark, 0, fragmentCount, gold, img, isNew, orderNum, saleType,
            startDate, endDate, avatar, inThemeImage, intro, fitCats, unusableImage, usableImage,
            isVip, isHot, payType
        )
    }

    // 0 vip是新 1 vip 2新 3普通
    fun sortProp(): Int {
        // The checks run in order, so an item that is both VIP and new gets 0, not 1. An item that
        // is new but not VIP gets 2. An ascending sort therefore lists every VIP item before
        // non-VIP new ones.
        return if (isVip && isNew) {
            0
        } else if (isVip) {
            1
        } else if (isNew) {
            2
        } else {
            3
        }
    }

}

/*
 * Maps one cat record to the Room table cat_base and lets it pass between Android components as a
 * Parcelable. Room stores every constructor property as a column, and the four List properties go
 * through the named converters. The body flag create stays in memory only. The helper methods turn
 * the stored key and image names into a resource id and a Medal.
 */
package com.dranorix.kittykeeping.data.model.cat

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.Medal
import app.bill.converter.IntListConverter
import app.bill.converter.StringListConverter
import kotlinx.parcelize.Parcelize

/**
 * The unique index on key means a second row with an existing key raises a conflict, which the
 * insert's conflict strategy then resolves. The pair index covers lookups that filter on
 * category_key and category_name together.
 */
@Parcelize
@Entity(
    tableName = "cat_base",
    indices = [
        Index(value = ["key"], unique = true),
        Index(value = ["category_key", "category_name"])
    ]
)
/**
 * The properties without a default (id, badgeName, key, name) must be supplied on construction.
 * Because expense has no ColumnInfo, its column takes the property name.
 */
data class CatDaoEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "background") val background: String? = null,
    @ColumnInfo(name = "badge_name") val badgeName: String,
    @ColumnInfo(name = "base_img") val baseImg: String? = null,
    @ColumnInfo(name = "cat_width") val catWidth: Int = 0,
    @ColumnInfo(name = "cat_height") val catHeight: Int = 0,
    @ColumnInfo(name = "category_key") val categoryKey: String? = null,
    @ColumnInfo(name = "category_name") val categoryName: String? = null,
    @ColumnInfo(name = "create_info") val createInfo: String? = null,
    @ColumnInfo(name = "create_date") val createDate: Long = 0,
    @ColumnInfo(name = "favorability_upgrade") val favorabilityUpgrade: Int = 0,
    @ColumnInfo(name = "favorite_food_id") val favoriteFoodId: Int = 0,
    @ColumnInfo(name = "favorite_food_img") val favoriteFoodImg: String? = null,
    @ColumnInfo(name = "favorite_gift_id") @TypeConverters(IntListConverter::class) val favoriteGiftIds: List<Int> = ArrayList(),
    @ColumnInfo(name = "feed_img") val feedImg: String? = null,
    @ColumnInfo(name = "hand_book_detail_img") val handBookDetailImg: String? = null,
    @ColumnInfo(name = "hand_book_img") val handBookImg: String? = null,
    @ColumnInfo(name = "hate_food_id") val hateFoodId: Int = 0,
    @ColumnInfo(name = "hate_gift_id") @TypeConverters(IntListConverter::class) val hateGiftIds: List<Int> = ArrayList(),
    @ColumnInfo(name = "head_photo") val headPhoto: String? = null,
    @ColumnInfo(name = "intro") val intro: String? = null,
    @ColumnInfo(name = "key") val key: String,
    @ColumnInfo(name = "medal_grey_img") val medalGreyImg: String? = null,
    @ColumnInfo(name = "medal_img") val medalImg: String? = null,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "no_feeling_food_id") val noFeelingFoodId: Int = 0,
    @ColumnInfo(name = "opera_img") val operaImg: String? = null,
    @ColumnInfo(name = "simple_food_id") @TypeConverters(IntListConverter::class) val simpleFoodIds: List<Int> = ArrayList(),
    @ColumnInfo(name = "simple_gift_id") @TypeConverters(IntListConverter::class) val simpleGiftIds: List<Int> = ArrayList(),
    @ColumnInfo(name = "sort") val sort: Int = 0,
    @ColumnInfo(name = "status") val status: Int = 1,
    @ColumnInfo(name = "tickling") @TypeConverters(StringListConverter::class) val tickling: List<String> = ArrayList(),
    @ColumnInfo(name = "type") val type: Int = 0,
    @ColumnInfo(name = "unusable_image") val unusableImage: String? = null,
    @ColumnInfo(name = "usable_image") val usableImage: String? = null,
    @ColumnInfo(name = "welcome") val welcome: String? = null,

    val expense: Int = 0,
) : Parcelable {
    // Declared outside the constructor, so Room skips it, Parcelize does not write it, and equals,
    // hashCode and copy ignore it; a copied or unparcelled instance starts with false.
    @Ignore
    var create: Boolean = false

    // Resolves a resource id from its name.
    private fun getResource(imgName: String): Int {
        return KittyApplication.instance.getResId(imgName)
    }

    // Prefixes the key with ic_, so a key of tabby is resolved as ic_tabby.
    fun getCreateRes(): Int = getResource("ic_$key")

    fun toCatMedal(has: Boolean): Medal {
        // The has flag picks the normal medal image over the grey one. A null image or category
        // name becomes an empty string rather than null.
        return Medal(
            key,
            "",
            0,
            name,
            false,
            id,
            cName = categoryName ?: "",
            medalImage = (if (has) medalImg else medalGreyImg) ?: ""
        )
    }
}

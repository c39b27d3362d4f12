/*
 * Defines a category row that Room stores in bill_cate and that is passed around as a Parcelable,
 * along with factory items for cells that are not real categories. getItemType maps type and
 * hidden to one of four view constants, so factory items with types 0 and -1 render differently
 * from categories of types 1 and 2. replace copies another category's fields in place and keeps
 * this row's local key.
 */
package com.dranorix.kittykeeping.data.model.cate

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.dranorix.kittykeeping.KittyApplication

import app.util.UserSession

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
        tableName = "bill_cate",
        indices = [Index(value = ["user_id", "id", "type", "sx_id", "title"], unique = true)]
)
data class Cate(

        @ColumnInfo(name = "id")
        var id: String,

        @ColumnInfo(name = "key")
        var key: String,

        @ColumnInfo(name = "title")
        var title: String,

        @ColumnInfo(name = "is_custom")
        var isCustom: Boolean,

        @ColumnInfo(name = "type")
        var type: Int,

        @ColumnInfo(name = "icon_a")
        var icon0: String,

        @ColumnInfo(name = "icon")
        var icon: String,

        @ColumnInfo(name = "status", defaultValue = "0")
        var status: Int = 0,

        @SerializedName("sort")
        @ColumnInfo(name = "sort_index")
        var index: Int = 0,

        @ColumnInfo(name = "sx_id", defaultValue = "0")
        var sxId: Long = 0,

        // 表示是否隐藏
        @ColumnInfo(name = "hidden", defaultValue = "0")
        var hidden: Boolean = false,

        // 表示用户Id
        @ColumnInfo(name = "user_id", defaultValue = "0")
        var userId: Int = UserSession.currentUserId()

) : Parcelable {

    companion object {

        const val KEY_SETTING = "KEY_SETTING"
        const val NAME_SETTING = "设置"
        const val TYPE_SETTING = 0

        fun newMoreItem(): Cate {
            return Cate("KEY_MORE", "KEY_MORE", "更多类别", false, 0, "more_cate", "more_cate", 0)
        }

        fun newSettingItem(): Cate {
            return Cate(KEY_SETTING, KEY_SETTING, NAME_SETTING, false, TYPE_SETTING, "cate_setting", "cate_setting", 0)
        }

        fun newEmptyItem(): Cate {
            return Cate("KEY_EMPTY", "KEY_EMPTY", "空view", false, -1, "empty_cate", "empty_cate", 0)
        }

        const val DEFAULT_ITEM_VIEW = 1  // 默认的类别view
        const val MORE_CATE_VIEW = 2     // 更多类别的view
        const val HIDDEN_CATE_VIEW = 3   // 隐藏的类别view
        const val EMPTY_CATE_VIEW = 4    // 空view

    }

    /**
     * Overwrites the fields in place but keeps localId, so a later Room update still targets this
     * same row. userId is taken from the current session rather than from item.
     */
    fun replace(item: Cate) {
        id = item.id
        key = item.key
        title = item.title
        isCustom = item.isCustom
        type = item.type
        icon0 = item.icon0
        icon = item.icon
        status = item.status
        sxId = item.sxId
        index = item.index
        hidden = item.hidden
        userId = UserSession.currentUserId()
    }

    /**
     * It is declared outside the constructor, so it is left out of equals, hashCode, copy and
     * toString, and it comes back as 0 after parceling. With autoGenerate, a value of 0 lets Room
     * assign a new key on insert.
     */
    @IgnoredOnParcel
    @ColumnInfo(name = "local_id")
    @PrimaryKey(autoGenerate = true)
    var localId: Long = 0

    fun getIcon0Resource(): Int {
        return KittyApplication.instance.getResId(icon0)
    }

    fun getIconResource(): Int {
        return KittyApplication.instance.getResId(icon)
    }

    @Ignore
    fun getItemType(): Int {
        return when (type) {
            // For example, newSettingItem has type 0 and falls through to MORE_CATE_VIEW.
            // newEmptyItem has type -1 and gives EMPTY_CATE_VIEW, and a hidden type 2 category
            // gives HIDDEN_CATE_VIEW.
            1, 2 -> if (hidden) {
                HIDDEN_CATE_VIEW
            } else {
                DEFAULT_ITEM_VIEW
            }
            // 空view
            -1 -> {
                EMPTY_CATE_VIEW
            }
            // 更多 & 设置 等
            else -> {
                MORE_CATE_VIEW
            }
        }
    }

    override fun toString(): String {
        return "Cate(id='$id', key='$key', title='$title', isCustom=$isCustom, type=$type, icon0='$icon0', icon='$icon', status=$status, index=$index, sxId=$sxId, hidden=$hidden)"
    }


}

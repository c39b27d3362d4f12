/*
 * Defines a bill category that is stored as a Room row in bill_cate, passed between components as
 * a Parcelable and read by Gson, with sort mapped to index. The unique index stops one user from
 * having two rows with the same id, type, sx_id and title. itemType picks a list view kind from
 * type and hidden. The companion builds the placeholder entries for empty, more and setting.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import app.util.UserSession

import com.google.gson.annotations.SerializedName
import com.dranorix.kittykeeping.KittyApplication

import kotlinx.parcelize.Parcelize

@Parcelize
/* 账单类别展示类 */
@Entity(
    tableName = "bill_cate",
    indices = [Index(value = ["user_id", "id", "type", "sx_id", "title"], unique = true)]
)
data class Cate constructor(
    // 类别编号
    @field:ColumnInfo(name = "id")
    var id: String,
    // 类别编码
    @field:ColumnInfo(name = "key")
    var key: String,
    // 类别名称
    @field:ColumnInfo(name = "title")
    var title: String,
    // 是否自定义分类
    @field:ColumnInfo(name = "is_custom")
    var isCustom: Boolean,
    // 收支类型
    @field:ColumnInfo(name = "type")
    var type: Int,
    // 类型图标
    @field:ColumnInfo(name = "icon_a")
    var icon0: String,
    @field:ColumnInfo(name = "icon")
    var icon: String,
    @field:ColumnInfo(defaultValue = "0", name = "status")
    var status: Int = 0,
    // 类别顺序
    @field:SerializedName("sort")
    @field:ColumnInfo(name = "sort_index")
    var index: Int = 0,
    // 筛选id
    @field:ColumnInfo(defaultValue = "0", name = "sx_id")
    var sxId: Long = 0,
    // 是否隐藏
    @field:ColumnInfo(defaultValue = "0", name = "hidden")
    var hidden: Boolean = false,
    // 用户id
    @field:ColumnInfo(defaultValue = "0", name = "user_id")
    var userId: Int = UserSession.currentUserId()
) : Parcelable {
    /**
     * Room assigns this on insert while it is 0. Because it sits in the class body, it is left out
     * of the data-class equals, hashCode and copy and out of the Parcelize output.
     */
    @field:ColumnInfo(name = "local_id")
    @field:PrimaryKey(autoGenerate = true)
    var localId: Long = 0 // 主键id

    /**
     * Looks up the resource id from the icon name on every read, through the application instance.
     */
    val icon0Resource: Int
        get() = KittyApplication.instance.getResId(icon0)

    val iconResource: Int
        get() = KittyApplication.instance.getResId(icon)

    /**
     * Type 1 or 2 gives DEFAULT_ITEM_VIEW, or HIDDEN_CATE_VIEW when hidden is true. -1 gives
     * EMPTY_CATE_VIEW, and every other value, 0 included, gives MORE_CATE_VIEW.
     */
    @get:Ignore
    val itemType: Int
        get() = when (type) {
            1, 2 -> {
                if (hidden) HIDDEN_CATE_VIEW else DEFAULT_ITEM_VIEW
            }
            -1 -> EMPTY_CATE_VIEW
            else -> MORE_CATE_VIEW
        }

    /**
     * Copies every constructor field except userId, which is taken from the current session.
     * localId is left unchanged, so this object keeps its own row.
     */
    fun replace(item: Cate) {
        this.id = item.id
        this.key = item.key
        this.title = item.title
        this.isCustom = item.isCustom
        this.type = item.type
        this.icon0 = item.icon0
        this.icon = item.icon
        this.status = item.status
        this.sxId = item.sxId
        this.index = item.index
        this.hidden = item.hidden
        this.userId = UserSession.currentUserId()
    }

    /**
     * localId and userId are not included.
     */
    override fun toString(): String {
        return "Cate(id='$id', key='$key', title='$title', isCustom=$isCustom, type=$type, icon0='$icon0', icon='$icon', status=$status, index=$index, sxId=$sxId, hidden=$hidden)"
    }

    /**
     * Each factory returns a fresh Cate. The empty item uses type -1, while the more and setting
     * items both use TYPE_SETTING 0 and so share MORE_CATE_VIEW.
     */
    companion object {

        /* 默认项 */
        const val DEFAULT_ITEM_VIEW = 1
        /* 更多 */
        const val MORE_CATE_VIEW = 2
        /* 隐藏 */
        const val HIDDEN_CATE_VIEW = 3
        /* 空 */
        const val EMPTY_CATE_VIEW = 4

        /* 设置项的 key */
        const val KEY_SETTING = "KEY_SETTING"

        /* 更多：收支类型 和 设置：收支类型 */
        const val TYPE_SETTING = 0

        /* 设置项的名字 */
        const val NAME_SETTING = "设置"
        /* 生成「空」特殊项 */
        fun newEmptyItem(): Cate = Cate("KEY_EMPTY", "KEY_EMPTY", "空view", false, -1, "empty_cate", "empty_cate", 0)
        /* 生成「更多」特殊项 */
        fun newMoreItem(): Cate = Cate("KEY_MORE", "KEY_MORE", "更多类别", false, TYPE_SETTING, "more_cate", "more_cate", 0)
        /* 生成「设置」特殊项 */
        fun newSettingItem(): Cate = Cate(KEY_SETTING, KEY_SETTING, NAME_SETTING, false, TYPE_SETTING, "cate_setting", "cate_setting", 0)
    }
}

/*
 * Stores one theme a user holds as a row of the user_theme table, with image and widget sizes, a
 * validity window, and VIP and payment flags. The unique index on user_id and theme_id lets a user
 * hold a given theme at most once. Only the useNow flag is kept out of the table.
 */
package com.dranorix.kittykeeping.data.model.theme

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.UserSession
import kotlinx.parcelize.Parcelize

/**
 * 用户主题类，是个 Entity 类
 */
@Entity(
    tableName = "user_theme",
    indices = [Index(value = ["user_id", "theme_id"], unique = true)]
)
/**
 * Parcelize writes only primary-constructor properties, so id and useNow take their default values
 * again on a copy read back from a Parcel.
 */
@Parcelize
data class UserTheme(

    /**
     * 主题id
     */
    @ColumnInfo(name = "theme_id")
    val themeId: Int,

    /**
     * 主题名称
     */
    @ColumnInfo(name = "name")
    val themeName: String?,

    /**
     * 小组件圆图
     */
    val avatar: String?,

    /**
     * 小组件宽度
     */
    @ColumnInfo(name = "avatar_width")
    val avatarWidth: Int,

    /**
     * 小组件高度
     */
    @ColumnInfo(name = "avatar_height")
    val avatarHeight: Int,

    /**
     * 开始时间
     */
    @ColumnInfo(name = "create_date")
    val createDate: Long,

    /**
     * 结束时间
     */
    @ColumnInfo(name = "expire_date")
    val expireDate: Long,

    /**
     * 图片资源
     */
    val img: String?,

    /**
     * 图片宽度
     */
    val width: Int,

    /**
     * 图片高度
     */
    val height: Int,

    /**
     * 是否是默认主题
     */
    @ColumnInfo(name = "is_default")
    var isDefault: Boolean,

    /**
     * 用户 id
     */
    @ColumnInfo(name = "user_id")
    val userId: Int = UserSession.currentUserId(),

    /**
     * 是否为 VIP
     */
    @ColumnInfo(name = "is_vip", defaultValue = "0")
    var isVip: Boolean = false,

    /**
     * 付费方式
     */
    @ColumnInfo(name = "pay_type", defaultValue = "0")
    var payType: Int = 0

) : Parcelable {

    /**
     * 自增 id
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 是否正在使用
     */
    @Ignore
    var useNow: Boolean = false

    /**
     * 是否是限时使用 不超过 300 天的认为是 限时
     */
    fun isTemporaryTheme(): Boolean {
        // The limit equals 300 days in milliseconds (300 × 86,400,000). Because the test is <=, a
        // span of exactly 300 days, or an expire date before the create date, counts as temporary.
        return expireDate - createDate <= 25920000000L
    }
}

/*
 * Defines a Room table row for a cat placed by a user, holding its position, size, flip, layer
 * order, time window, images and flags. Rows are unique per type, user and relation id, and a
 * second index covers the wardrobe and theme columns. Three converters copy the drawing fields
 * into network request objects, using relationId as the outward identifier rather than the local
 * primary key. The class is also Parcelable so it can travel between Android components, which
 * requires writeToParcel and the Parcel constructor to keep exactly the same field order.
 */
package com.dranorix.kittykeeping.data.model.cat

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.DateUtils
import app.util.UserSession

/**
 * 用户猫猫数据
 */
@Entity(
    tableName = "user_cat", indices = [
        Index(unique = true, value = ["type", "user_id", "relation_id"]),
        Index(value = ["wardrobe_id", "theme_id"])
    ]
)
/**
 * The class is open and each property is a var with a default, so Room can fill rows column by
 * column. Callers can also build an instance with no arguments. temporaryId defaults to -1 in both
 * Kotlin and the column default, while every other numeric field defaults to zero.
 */
open class UserCat(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    var type: Int = 0,          // 类型
    @ColumnInfo(name = "relation_id") // 关联id
    var relationId: Long = 0L,
    @ColumnInfo(name = "theme_id")    // 主题id
    var themeId: Int = 0,
    @ColumnInfo(name = "user_id")     // 用户id
    var userId: Int = 0,
    @ColumnInfo(name = "wardrobe_id", defaultValue = "0")  // 衣柜id
    var wardrobeId: Int = 0,
    @ColumnInfo(name = "absolute_x", defaultValue = "0.0") // 猫猫在桌面X轴绝对位置
    var absoluteX: Float = 0f,
    @ColumnInfo(name = "absolute_y", defaultValue = "0.0") // 猫猫在桌面Y轴绝对位置
    var absoluteY: Float = 0f,
    @ColumnInfo(name = "width", defaultValue = "0")        // 猫猫缩放后的宽度
    var width: Float = 0f,
    @ColumnInfo(name = "height", defaultValue = "0")       // 猫猫缩放后的高度
    var height: Float = 0f,
    @ColumnInfo(name = "canvas_x", defaultValue = "0.0")   // 猫猫在画布上的X坐标
    var canvasX: Float = 0f,
    @ColumnInfo(name = "canvas_y", defaultValue = "0.0")   // 猫猫在画布上的Y坐标
    var canvasY: Float = 0f,
    @ColumnInfo(name = "px_width", defaultValue = "0")     // 未缩放的宽度
    var pxWidth: Float = 0f,
    @ColumnInfo(name = "px_height", defaultValue = "0")    // 未缩放的高度
    var pxHeight: Float = 0f,
    @ColumnInfo(name = "rotation_y", defaultValue = "0")   // 是否水平翻转
    var rotationY: Boolean = false,
    @ColumnInfo(name = "sort", defaultValue = "0")         // 层级
    var sort: Long = 0,
    @ColumnInfo(name = "create_time", defaultValue = "0")  // 创建时间
    var createTime: Long = 0,
    @ColumnInfo(name = "update_time", defaultValue = "0")  // 最后修改时间
    var updateTime: Long = 0,
    @ColumnInfo(name = "start_time", defaultValue = "0")   // 有效起始时间
    var startTime: Long = 0,
    @ColumnInfo(name = "duration_time", defaultValue = "0") // 有效持续时间
    var durationTime: Long = 0,
    @ColumnInfo(name = "temporary_id", defaultValue = "-1") // 临时id
    var temporaryId: Long = -1,
    @ColumnInfo(name = "temporary_count", defaultValue = "0")
    var temporaryCount: Int = 0,                   // 临时计数
    @ColumnInfo(name = "status", defaultValue = "0")
    var status: Int = 0,                           // 状态
    @ColumnInfo(name = "base_img")
    var baseImg: String? = null,
    @ColumnInfo(name = "feed_img")
    var feedImg: String? = null,
    @ColumnInfo(name = "img_width", defaultValue = "0")
    var imgWidth: Int = 0,
    @ColumnInfo(name = "img_height", defaultValue = "0")
    var imgHeight: Int = 0,
    @ColumnInfo(name = "is_change")
    var change: Int = 0,                           // 是否变更
    @ColumnInfo(defaultValue = "0", name = "is_vip")
    var isVip: Boolean = false,                    // 是否会员专属猫猫
) : Parcelable {

    // catId takes relationId narrowed to Int, so a relationId above Int.MAX_VALUE wraps to a
    // different, possibly negative value; the request never carries the local primary key id.
    fun toRequestCat(): RequestCat {
        return RequestCat(
            absoluteX = absoluteX, absoluteY = absoluteY, canvasX = canvasX, canvasY = canvasY,
            catId = relationId.toInt(), height = height, width = width,
            isChange = change,
            isFlipped = rotationY, pxHeight = pxHeight, pxWidth = pxWidth, sort = sort,
            themeId = themeId, updateTime = DateUtils.formatDate(updateTime)
        )
    }

    // Passes relationId through as a Long with no narrowing, unlike toRequestCat.
    fun toRequestRecycleProp(): RequestRecycleProp {
        return RequestRecycleProp(id = relationId)
    }

    // memberId comes from UserSession at call time, not from this row's userId field, so the two
    // can differ. propId narrows temporaryId to Int; with the default of -1 it stays -1. The id
    // field keeps relationId as a Long.
    fun toRequestUpdateProp(): RequestUpdateProp {
        return RequestUpdateProp(
            absoluteX = absoluteX, absoluteY = absoluteY, canvasX = canvasX, canvasY = canvasY,
            height = height, width = width, id = relationId,
            isChange = change, isFlipped = rotationY, memberId = UserSession.currentUserId(),
            propId = temporaryId.toInt(),
            pxHeight = pxHeight, pxWidth = pxWidth, sort = sort,
            themeId = themeId, updateTime = DateUtils.formatDate(updateTime)
        )
    }

    // Lists the fields in declaration order, which makes log output easy to compare against the
    // column list.
    override fun toString(): String {
        return "UserCat(id=$id, type=$type, relationId=$relationId, themeId=$themeId, userId=$userId, wardrobeId=$wardrobeId, absoluteX=$absoluteX, absoluteY=$absoluteY, width=$width, height=$height, canvasX=$canvasX, canvasY=$canvasY, pxWidth=$pxWidth, pxHeight=$pxHeight, rotationY=$rotationY, sort=$sort, createTime=$createTime, updateTime=$updateTime, startTime=$startTime, durationTime=$durationTime, temporaryId=$temporaryId, temporaryCount=$temporaryCount, status=$status, baseImg=$baseImg, feedImg=$feedImg, imgWidth=$imgWidth, imgHeight=$imgHeight, change=$change)"
    }

    // Marked @Ignore so Room uses the primary constructor and never this one. Each read must match
    // the type and position of the matching write in writeToParcel. For example, if a Long slot is
    // read as an Int, every later field is shifted and decoded wrongly. Booleans come back true
    // for any nonzero byte, so the written 1 gives true and 0 gives false.
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    // The write order mirrors the Parcel constructor one to one, so a new field must be added at
    // the same position in both places. Booleans are stored as one byte each. The two image
    // strings may be null, which Parcel.writeString accepts and readString returns as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(type)
        parcel.writeLong(relationId)
        parcel.writeInt(themeId)
        parcel.writeInt(userId)
        parcel.writeInt(wardrobeId)
        parcel.writeFloat(absoluteX)
        parcel.writeFloat(absoluteY)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeFloat(canvasX)
        parcel.writeFloat(canvasY)
        parcel.writeFloat(pxWidth)
        parcel.writeFloat(pxHeight)
        parcel.writeByte(if (rotationY) 1 else 0)
        parcel.writeLong(sort)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeLong(startTime)
        parcel.writeLong(durationTime)
        parcel.writeLong(temporaryId)
        parcel.writeInt(temporaryCount)
        parcel.writeInt(status)
        parcel.writeString(baseImg)
        parcel.writeString(feedImg)
        parcel.writeInt(imgWidth)
        parcel.writeInt(imgHeight)
        parcel.writeInt(change)
        parcel.writeByte(if (isVip) 1 else 0)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
    // rebuild a Parcelable.
    companion object CREATOR : Parcelable.Creator<UserCat> {
        override fun createFromParcel(parcel: Parcel): UserCat {
            return UserCat(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<UserCat?> {
            return arrayOfNulls(size)
        }
    }
}

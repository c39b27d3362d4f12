/*
 * Room row for a shopping list, keyed by the pair of user_id and client_id columns, which also
 * travels between Android components as a hand-written Parcelable. The Parcel constructor and
 * writeToParcel must keep the same field order, including three unpersisted extras written after
 * the columns. toServerEntity converts the row into the network form, turning the long dates into
 * strings through DateUtils and collapsing state into a 0/1 status.
 */
package com.dranorix.kittykeeping.data.model.shopping

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import app.util.DateUtils

/**
 * 购物清单主数据表
 * @param name 清单名称
 * @param tempId 模板清单ID
 * @param memberId 家庭成员ID
 * @param icon 清单icon字段存储id
 * @param createDate 创建时间
 * @param updateDate 更新时间
 * @param clientId 客户端
 * @param state 状态
 * @param itemSort 主表排序
 * @param shareIcon 共享列表用，icon前景
 */
@Entity(
    tableName = "shopping_entity",
    primaryKeys = ["user_id", "client_id"],
)
data class ShoppingListEntity(
    @ColumnInfo(name = "name", defaultValue = "")
    var name: String = "", //清单名称

    @ColumnInfo(name = "temp_id", defaultValue = "")
    var tempId: String = "", //模板清单ID

    @ColumnInfo(name = "user_id", defaultValue = "0")
    var memberId: Int = 0, //家庭成员ID

    @ColumnInfo(name = "icon", defaultValue = "")
    var icon: String = "", //清单icon字段存储id

    @ColumnInfo(name = "create_date", defaultValue = "0")
    var createDate: Long = 0, //创建时间

    @ColumnInfo(name = "update_date", defaultValue = "0")
    var updateDate: Long = 0, //更新时间

    @ColumnInfo(name = "client_id", defaultValue = "0")
    var clientId: Long = 0, //客户端

    @ColumnInfo(name = "state", defaultValue = "0")
    var state: Int = 0, //状态

    @ColumnInfo(name = "share_icon", defaultValue = "")
    var shareIcon: String = "", //共享列表用，icon前景

    @ColumnInfo(name = "item_sort", defaultValue = "0")
    var itemSort: Int = 0, //主表排序

): Parcelable {

    @Ignore
    var itemsCount: Int = 0

    /**
     * Also ignored by Room and carried only through the parcel; it stays 0 on any row Room builds
     * or that comes from toShoppingListEntity.
     */
    @Ignore
    var expireCount: Int = 0

    /**
     * Unpersisted total, written last to the parcel as a double.
     */
    @Ignore
    var totalMoney: Double = 0.0

    // Reads fields in the same order as writeToParcel, then the non-column extras
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
        // The extras are read after all constructor arguments because writeToParcel emits them
        // after itemSort; reordering either side would shift every value that follows.
        itemsCount = parcel.readInt()
        expireCount = parcel.readInt()
        totalMoney = parcel.readDouble()
    }

    @Ignore
    fun toServerEntity(): ShoppingListServerEntity {
        // State 3 or 4 maps to status 0 and every other state maps to 1, so a row with state 4
        // comes back as state 3 after a round trip through toShoppingListEntity. itemSort and the
        // ignored extras are not sent, and id keeps its default of 0.
        return ShoppingListServerEntity(
            memberId = memberId,
            tempId = tempId,
            name = name,
            icon = icon,
            status = if (state == 3|| state == 4) 0 else 1,
            createDate = DateUtils.formatDate(createDate),
            updateDate = DateUtils.formatDate(updateDate),
            clientId = clientId,
            shareIcon = shareIcon
        )
    }

    /**
     * Any field added to the entity must be appended here and read at the matching position in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(tempId)
        parcel.writeInt(memberId)
        parcel.writeString(icon)
        parcel.writeLong(createDate)
        parcel.writeLong(updateDate)
        parcel.writeLong(clientId)
        parcel.writeInt(state)
        parcel.writeString(shareIcon)
        parcel.writeInt(itemSort)
        parcel.writeInt(itemsCount)
        parcel.writeInt(expireCount)
        parcel.writeDouble(totalMoney)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field the platform looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ShoppingListEntity> {
        override fun createFromParcel(parcel: Parcel): ShoppingListEntity {
            return ShoppingListEntity(parcel)
        }

        override fun newArray(size: Int): Array<ShoppingListEntity?> {
            return arrayOfNulls(size)
        }
    }

}

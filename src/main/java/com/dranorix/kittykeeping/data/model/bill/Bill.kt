/*
 * Stores one bill as a Room row in the bills table and passes it between Android components as a
 * Parcelable. The Parcel constructor rebuilds a bill by reading values in exactly the order
 * writeToParcel writes them, so both must change together when a field is added. The opStatus
 * field carries the sync state, which the add*Flag methods set to the companion's OpStatus values.
 * New bills come from getNewBill, which supplies a random UUID as the key, while the user and book
 * ids come from UserSession at construction.
 */
package com.dranorix.kittykeeping.data.model.bill

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.bill.converter.BillImgConverter
import app.util.UserSession
import java.util.UUID
import kotlin.jvm.JvmField

/**
 * A single composite index covers these five columns in this order, so SQLite can use it only for
 * lookups that filter on user_id first.
 */
@Entity(
    indices = [Index(
        "user_id", "cate", "currency",
        "fund_account_id",
        "bills_book_id"
    )], tableName = "bills"
)
/**
 * Constructor defaults apply when a Bill is built in code; the defaultValue strings only fill rows
 * inserted by SQL that leaves those columns out.
 */
open class Bill(
    @PrimaryKey var localId: String = "", // 本地唯一id
    @ColumnInfo(name = "cate") var cate: String = "", // 账单类型
    @ColumnInfo(name = "money", defaultValue = "0") var money: Double = 0.0, // 金额
    @ColumnInfo(name = "type", defaultValue = "0") var type: Int = 0, // 类别
    @ColumnInfo(name = "day", defaultValue = "0") var day: Long = System.currentTimeMillis(), // 账单时间戳
    @ColumnInfo(name = "desc") var desc: String? = null, // 描述
    @ColumnInfo(name = "currency", defaultValue = "CNY") var currency: String = "", // 货币类型
    @ColumnInfo(name = "fund_account_id", defaultValue = "0") var fundAccountId: Long = 0L, // 资金账户id
    @ColumnInfo(name = "group_id", defaultValue = "0") var groupId: Long = 0L, // 分组id
    @ColumnInfo(name = "base_money", defaultValue = "0") var baseMoney: Double = 0.0, // 金额 基准汇率
    @ColumnInfo(name = "rmb", defaultValue = "0") var rmb: Double = 0.0, // 金额 rmb
    @ColumnInfo(name = "bills_book_id", defaultValue = "0") var billsBookId: Long = UserSession.currentBillsBookId(),
    @ColumnInfo(name = "bills_book_money", defaultValue = "0") var billsBookMoney: Double = 0.0,
    @ColumnInfo(name = "sid", defaultValue = "0") var id: Long = 0,
    @ColumnInfo(
        name = "operate", defaultValue = "0",
    ) @IntRange(from = 0, to = 5) var opStatus: Int = OpStatus_Local, // 操作类型
    @ColumnInfo(name = "cate_key") var cateKey: String = "",
    @ColumnInfo(name = "belong_bill", defaultValue = "1") var belongBill: Int = 1,
    @ColumnInfo(name = "belong_fund_account", defaultValue = "0") var belongFundAccount: Int = 0,
    @ColumnInfo(name = "client_id", defaultValue = "0") var clientId: Long = 0, // 客户端id
    @ColumnInfo(name = "user_id", defaultValue = "0") var userId: Int = UserSession.currentUserId(), // 用户id
    @ColumnInfo(name = "adjust_money", defaultValue = "0") var adjustMoney: Double = 0.0, // 调整金额
    @ColumnInfo(name = "remark") var remark: String? = null, // 备注

    @ColumnInfo(name = "images") @TypeConverters(BillImgConverter::class) var images: ArrayList<BillImg>? = null,// 账单图片
    @ColumnInfo(name = "img_status", defaultValue = "0") var imgStatus: Int = 0, // 图片状态
) : Parcelable {
    // Room ignores this field, so a bill loaded from the database always has true here; the value
    // is carried only through parcelling.
    @Ignore
    var isCount = true

    // Each read must match the type and position of the write in writeToParcel. A null currency
    // falls back to CNY, like the column default, while null localId, cate and cateKey become
    // empty and desc and remark stay null.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString() ?: "CNY",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.createTypedArrayList(BillImg.CREATOR),
        parcel.readInt(),
    ) {
        // This is read last because writeToParcel writes it as a byte after all constructor
        // fields; any nonzero byte means true.
        isCount = parcel.readByte() != 0.toByte()
    }

    // Marks the bill as changed: a bill from getNewBill has opStatus 0, and this call moves it to
    // 2.
    fun addUpdateFlag() {
        opStatus = OpStatus_Update
    }

    fun addRecycleFlag() {
        opStatus = OpStatus_Recycle
    }

    fun addOriginFlag() {
        opStatus = OpStatus_Origin
    }

    // This only sets opStatus to 4; nothing is written to the database here.
    fun addDeleteFlag() {
        opStatus = OpStatus_Delete
    }

    // Lists most fields but leaves out type, images and imgStatus.
    override fun toString(): String {
        return "Bill(localId='$localId', cate='$cate', money=$money, day=$day, desc=$desc, currency='$currency', fundAccountId=$fundAccountId, groupId=$groupId, baseMoney=$baseMoney, rmb=$rmb, billsBookId=$billsBookId, billsBookMoney=$billsBookMoney, id=$id, opStatus=$opStatus, cateKey='$cateKey', belongBill=$belongBill, belongFundAccount=$belongFundAccount, clientId=$clientId, userId=$userId, adjustMoney=$adjustMoney, remark=$remark, isCount=$isCount)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // The write order is the read order of the Parcel constructor. A null images list is recorded
    // as such by writeTypedList, so createTypedArrayList returns null on the reading side.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localId)
        parcel.writeString(cate)
        parcel.writeDouble(money)
        parcel.writeInt(type)
        parcel.writeLong(day)
        parcel.writeString(desc)
        parcel.writeString(currency)
        parcel.writeLong(fundAccountId)
        parcel.writeLong(groupId)
        parcel.writeDouble(baseMoney)
        parcel.writeDouble(rmb)
        parcel.writeLong(billsBookId)
        parcel.writeDouble(billsBookMoney)
        parcel.writeLong(id)
        parcel.writeInt(opStatus)
        parcel.writeString(cateKey)
        parcel.writeInt(belongBill)
        parcel.writeInt(belongFundAccount)
        parcel.writeLong(clientId)
        parcel.writeInt(userId)
        parcel.writeDouble(adjustMoney)
        parcel.writeString(remark)
        parcel.writeTypedList(images)
        parcel.writeInt(imgStatus)
        parcel.writeByte(if (isCount) 1 else 0)
    }

    companion object {
        /**
         * The UUID becomes localId, the primary key, so each call yields a distinct row key; every
         * other field takes its default.
         */
        fun getNewBill(): Bill {
            val uuid = UUID.randomUUID().toString()
            return Bill(uuid)
        }

        // 本地
        val OpStatus_Local = 0

        // 线上原始数据
        val OpStatus_Origin = 1

        // 有更新
        val OpStatus_Update = 2

        // 回收站
        val OpStatus_Recycle = 3

        // 删除
        val OpStatus_Delete = 4

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Bill> = object : Parcelable.Creator<Bill> {
            override fun createFromParcel(parcel: Parcel): Bill {
                return Bill(parcel)
            }

            override fun newArray(size: Int): Array<Bill?> {
                return arrayOfNulls(size)
            }
        }
    }

}

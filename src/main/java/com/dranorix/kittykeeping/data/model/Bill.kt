/*
 * Models one personal bill as a Room row in the bills table, indexed on user, category, currency,
 * fund account and book, and Serializable so it can be passed around whole. The opStatus column
 * tracks whether a row is locally new, from the server, updated or deleted; the companion holds
 * the four codes and the flag methods write them. A new bill is made through getNewBill, which
 * supplies the local key. isCount is @Ignore, so it lives only in memory and is not stored.
 */
package com.dranorix.kittykeeping.data.model

import androidx.annotation.IntRange
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.UserSession
import java.io.Serializable
import java.util.UUID

/**
 * 个人账单
 */
@Entity(
    tableName = "bills",
    indices = [
        Index(
            value = ["user_id", "cate", "currency", "fund_account_id", "bills_book_id"]
        )
    ],
)
/**
 * Every constructor parameter has a default, so Room and callers can build a Bill from any subset
 * of columns; billsBookId and userId defaults are read from the session when each instance is created.
 */
open class Bill(

    // 本地主键
    @PrimaryKey
    var localId: String = "",

    @ColumnInfo(name = "cate")
    var cate: String = "",

    @ColumnInfo(name = "money", defaultValue = "0")
    var money: Double = 0.00,

    @ColumnInfo(name = "type", defaultValue = "0")
    var type: Int = 0,

    @ColumnInfo(name = "day", defaultValue = "0")
    var day: Long = System.currentTimeMillis(),

    /**
     * 备注
     */
    @ColumnInfo(name = "desc")
    var desc: String? = null,

    @ColumnInfo(name = "currency", defaultValue = "CNY")
    var currency: String = "",

    @ColumnInfo(name = "fund_account_id", defaultValue = "0")
    var fundAccountId: Long = 0,

    @ColumnInfo(name = "group_id", defaultValue = "0")
    var groupId: Long = 0L,

    // 基本货币金额
    @ColumnInfo(name = "base_money", defaultValue = "0")
    var baseMoney: Double = 0.00,

    @ColumnInfo(name = "rmb", defaultValue = "0")
    var rmb: Double = 0.00,

    @ColumnInfo(name = "bills_book_id", defaultValue = "0")
    var billsBookId: Long = UserSession.currentBillsBookId(),// 账本 id

    @ColumnInfo(name = "bills_book_money", defaultValue = "0")
    var billsBookMoney: Double = 0.00,

    // 服务器数据库主键
    @ColumnInfo(name = "sid", defaultValue = "0")
    var id: Long = 0L,

    // 记录存储状态
    @IntRange(from = 0, to = 3)
    @ColumnInfo(name = "operate", defaultValue = "0")
    var opStatus: Int = 0,

    @ColumnInfo(name = "cate_key")
    var cateKey: String = "",

    @ColumnInfo(name = "belong_bill", defaultValue = "1")
    var belongBill: Int = 1,

    @ColumnInfo(name = "belong_fund_account", defaultValue = "0")
    var belongFundAccount: Int = 0,

    @ColumnInfo(name = "client_id", defaultValue = "0")
    var clientId: Long = 0,

    // 用户id
    @ColumnInfo(name = "user_id", defaultValue = "0")
    var userId: Int = UserSession.currentUserId(),

    @ColumnInfo(name = "adjust_money", defaultValue = "0")
    var adjustMoney: Double = 0.0,

    @ColumnInfo(name = "remark")
    var remark: String? = null,

) : Serializable {

    // 判断账单是否统计进总账单
    @Ignore
    var isCount = true

    // Only overwrites opStatus with 3; the row itself is not removed here, so the deletion must
    // still be saved and handled elsewhere.
    fun addDeleteFlag() {
        opStatus = OpStatus_Delete
    }

    // Sets status 1, which the companion labels as a record from the server; any earlier status is
    // replaced whatever it was.
    fun addOriginFlag() {
        opStatus = OpStatus_Origin
    }

    // Sets status 2 (updated) unconditionally, with no check of the current status.
    fun addUpdateFlag() {
        opStatus = OpStatus_Update
    }

    // Fields are printed by property name, so the server key shows as id although its column is
    // sid.
    override fun toString(): String {
        return "Bill(localId='$localId', cate='$cate', money=$money, day=$day, desc=$desc" +
                ", currency='$currency', fundAccountId=$fundAccountId, groupId=$groupId" +
                ", baseMoney=$baseMoney, rmb=$rmb, billsBookId=$billsBookId, billsBookMoney=$billsBookMoney" +
                ", id=$id, opStatus=$opStatus, cateKey='$cateKey', belongBill=$belongBill" +
                ", belongFundAccount=$belongFundAccount, clientId=$clientId, userId=$userId" +
                ", adjustMoney=$adjustMoney, remark=$remark, isCount=$isCount)"
    }

    companion object {

        /**
         * The fresh bill gets a random UUID as its local primary key, while the server id and
         * opStatus stay 0 (locally new); book and user ids are read from the session at this call.
         */
        fun getNewBill(): Bill {
            val localId = UUID.randomUUID().toString()
            return Bill(localId = localId)
        }

        val OpStatus_Local = 0 // 本地新建
        val OpStatus_Origin = 1 // 服务器
        val OpStatus_Update = 2 // 已更新
        val OpStatus_Delete = 3 // 已删除
    }
}

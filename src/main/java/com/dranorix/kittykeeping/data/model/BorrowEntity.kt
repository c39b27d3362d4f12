/*
 * Maps one row of the Room table borrow, which records an amount moving from one fund account to
 * another. Amounts are kept in several columns for each side, currency defaults to CNY, and the
 * images list is stored through BillImgConverter. When an instance is built in code without them,
 * billsBookId and userId are read from UserSession at that moment. The defaultValue settings only
 * shape the SQL schema for rows written without those columns.
 */
package com.dranorix.kittykeeping.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.bill.converter.BillImgConverter
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.bill.BillImg

/**
 * localId is generated by Room: inserting an entity whose localId is 0 lets the database assign
 * the next id, so new rows should leave it at 0 and read the assigned id back from the insert.
 */
@Entity(tableName = "borrow")
data class BorrowEntity(
        @PrimaryKey(autoGenerate = true)
        var localId: Long = 0,
        @ColumnInfo(name = "from_fund_account_id", defaultValue = "0")
        var fromFundAccountId: Long = 0,
        @ColumnInfo(name = "to_fund_account_id", defaultValue = "0")
        var toFundAccountId: Long = 0,
        @ColumnInfo(name = "money", defaultValue = "0.0")
        var money: Double = 0.0,
        @ColumnInfo(name = "base_money", defaultValue = "0.0")
        var baseMoney: Double = 0.0,
        @ColumnInfo(name = "rmb", defaultValue = "0.0")
        var rMB: Double = 0.0,
        @ColumnInfo(name = "to_fund_account_base_money", defaultValue = "0.0")
        var toFundAccountBaseMoney: Double = 0.0,
        @ColumnInfo(name = "to_fund_account_rmb", defaultValue = "0.0")
        var toFundAccountRMB: Double = 0.0,
        @ColumnInfo(name = "cate")
        var cate: String? = null,
        @ColumnInfo(name = "currency", defaultValue = "CNY")
        var currency: String = "CNY",
        @ColumnInfo(name = "desc")
        var desc: String? = null,
        @ColumnInfo(name = "group_id", defaultValue = "0")
        var groupId:Long = 0,
        @ColumnInfo(name = "day", defaultValue = "0")
        var day:Long = 0,
        @ColumnInfo(name = "bills_book_id",defaultValue = "0")
        var billsBookId: Long = UserSession.currentBillsBookId(),
        @ColumnInfo(name = "bills_book_money", defaultValue = "0.0")
        var billsBookMoney: Double = 0.0,
        @ColumnInfo(name = "client_id", defaultValue = "0")
        var clientId:Long = 0,
        @ColumnInfo(name = "upload",defaultValue = "0")
        var upload: Int = 0,
        @ColumnInfo(name = "user_id",defaultValue = "0")
        var userId: Int = UserSession.currentUserId(),
        @ColumnInfo(name = "images")
        @TypeConverters(BillImgConverter::class)
        var images: ArrayList<BillImg>? = null,
        @ColumnInfo(name = "img_status",defaultValue = "0")
        var imgStatus: Int = 0
) {
        // Replaces the data class toString and lists every column except images and imgStatus, so
        // log output never includes the image list.
        override fun toString(): String {
                return "BorrowEntity(localId=$localId, fromFundAccountId=$fromFundAccountId, toFundAccountId=$toFundAccountId, " +
                        "money=$money, baseMoney=$baseMoney, rMB=$rMB, toFundAccountBaseMoney=$toFundAccountBaseMoney, " +
                        "toFundAccountRMB=$toFundAccountRMB, cate=$cate, currency='$currency', desc=$desc, groupId=$groupId, " +
                        "day=$day, billsBookId=$billsBookId, billsBookMoney=$billsBookMoney, clientId=$clientId, " +
                        "upload=$upload, userId=$userId)"
        }
}

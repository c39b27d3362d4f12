package com.dranorix.kittykeeping.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.UserSession

/**
 * One transfer between two fund accounts (table transfer). The three bills a transfer writes share
 * its groupId; id 0 means auto-generate on insert, and userId defaults to the signed-in user.
 */
@Entity(tableName = "transfer")
data class TransferAccountEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "from_fund_account_id", defaultValue = "0")
    var fromFundAccountId: Long = 0,
    @ColumnInfo(name = "to_fund_account_id", defaultValue = "0")
    var toFundAccountId: Long = 0,
    @ColumnInfo(name = "money", defaultValue = "0.0")
    var money: Double = 0.0,
    @ColumnInfo(name = "base_money", defaultValue = "0.0")
    var baseMoney: Double = 0.0,
    @ColumnInfo(name = "to_base_money", defaultValue = "0.0")
    var toBaseMoney: Double = 0.0,
    @ColumnInfo(name = "rmb", defaultValue = "0.0")
    var rMB: Double = 0.0,
    @ColumnInfo(name = "service_charge", defaultValue = "0.0")
    var serviceCharge: Double = 0.0,
    @ColumnInfo(name = "service_charge_base_money", defaultValue = "0.0")
    var serviceChargeBaseMoney: Double = 0.0,
    @ColumnInfo(name = "service_charge_rmb", defaultValue = "0.0")
    var serviceChargeRMB: Double = 0.0,
    @ColumnInfo(name = "currency", defaultValue = "CNY")
    var currency: String = "CNY",
    @ColumnInfo(name = "desc")
    var desc: String? = null,
    @ColumnInfo(name = "group_id", defaultValue = "0")
    var groupId: Long = 0,
    @ColumnInfo(name = "day")
    var day: String = "",
    @ColumnInfo(name = "client_id", defaultValue = "0")
    var clientId: Long = 0,
    @ColumnInfo(name = "user_id", defaultValue = "0")
    var userId: Int = UserSession.currentUserId()
)

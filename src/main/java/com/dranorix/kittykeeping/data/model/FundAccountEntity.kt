/*
 * Room entity for the fund_account table that is also Parcelable, so one object can be stored,
 * read back and passed between Android components. Each constructor property maps to a column.
 * Room ignores the three body properties, and Parcelize writes only primary-constructor
 * properties, so those three are not carried through a Parcel either. The class is open so
 * subclasses can add fields.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import kotlinx.parcelize.Parcelize

/**
 * localId is the Room row key: with autoGenerate, inserting with 0 lets SQLite assign the next id.
 * The separate id field holds the server_id column.
 */
@Parcelize
@Entity(tableName = "fund_account")
open class FundAccountEntity(
    @PrimaryKey(autoGenerate = true)
    var localId: Long = 0,               // 本地自增Id

    @ColumnInfo(name = "server_id", defaultValue = "0")
    var id: Long = 0,                    // 账户Id

    @ColumnInfo(name = "member_id", defaultValue = "0")
    var memberId: Int = 0,                   // 所属组员Id

    @ColumnInfo(name = "fund_account_type_id", defaultValue = "0")
    var fundAccountTypeId: Int = 0,             // 账户类型Id

    @ColumnInfo(name = "new_fund_account_type_id")
    var newFundAccountTypeId: Int = 0,        // 新账户类型Id

    @ColumnInfo(name = "fund_account_type_name")
    var fundAccountTypeName: String = "",     // 账户类型名称

    @ColumnInfo(name = "fund_account_type_icon")
    var fundAccountTypeIcon: String = "",     // 账户类型图标

    @ColumnInfo(name = "fund_account_type_type", defaultValue = "1")
    var fundAccountTypeType: Int = 1,         // 账户类型类别

    @ColumnInfo(name = "balance", defaultValue = "0.0")
    var balance: Double = 0.0,           // 余额

    @ColumnInfo(name = "income", defaultValue = "0.0")
    var income: Double = 0.0,            // 收益

    @ColumnInfo(name = "appear", defaultValue = "0.0")
    var appear: Double = 0.0,

    @ColumnInfo(name = "name")
    var name: String = "",               // 账户名称

    @ColumnInfo(name = "desc")
    var desc: String? = null,            // 账户描述

    @ColumnInfo(name = "currency", defaultValue = "CNY")
    var currency: String = "CNY",           // 账户货币

    @ColumnInfo(name = "status", defaultValue = "0")
    var status: Int = 0,                 // 账户状态

    @ColumnInfo(name = "index")
    var index: Int = 0,                  // 账户顺序

    @ColumnInfo(name = "has_icon")
    var hasIcon: Boolean = false,        // 是否有图标

    @ColumnInfo(name = "icon_id")
    var fundAccountTypeIconId: Int = 0,  // 图标Id


) : Parcelable {

    // UI selection flag kept only in memory. It is never persisted and is false again whenever the
    // object is recreated.
    @Ignore
    var isSelect = false

    // Not a column, so it starts at 0.0 on every load from the table.
    @Ignore
    var rmb: Double = 0.0

    // Display symbol that is not stored; it defaults to the yuan sign whatever the currency column
    // holds.
    @Ignore
    var currencySymbol: String = "¥"

    // Includes the ignored in-memory fields, so logs also show state that Room does not save.
    override fun toString(): String {
        return "FundAccountEntity(localId=$localId, " +
                "id=$id, " +
                "memberId=$memberId, " +
                "fundAccountTypeId=$fundAccountTypeId, " +
                "fundAccountTypeName='$fundAccountTypeName', " +
                "fundAccountTypeIcon='$fundAccountTypeIcon', " +
                "fundAccountTypeType=$fundAccountTypeType, " +
                "balance=$balance, " +
                "income=$income, " +
                "appear=$appear, " +
                "name='$name', " +
                "desc=$desc, " +
                "currency='$currency', " +
                "status=$status, " +
                "index=$index, " +
                "isSelect=$isSelect, " +
                "rmb=$rmb, " +
                "currencySymbol='$currencySymbol')"
    }
}

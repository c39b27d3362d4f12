package com.dranorix.kittykeeping.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.UserSession
import com.dranorix.kittykeeping.KittyApplication

@Entity(tableName = "budget", indices = [Index(unique = true, value =
["user_id", "bills_book_id", "cate_id", "type", "year", "num"])])
// 预算
open class Budget (
        @PrimaryKey
        @ColumnInfo(name = "id", defaultValue = "0")
        var id: Long =0,
        @ColumnInfo(name = "bills_book_id", defaultValue = "0")
        var billsBookId: Long = 0,
        @ColumnInfo(name = "cate_id", defaultValue = "0")
        var cateId: Long = 0,
        @ColumnInfo(name = "money", defaultValue = "0")
        var money: Double = 0.00,
        @ColumnInfo(name = "currency", defaultValue = "CNY")
        var currency:String	= "CNY",
        @ColumnInfo(name = "type", defaultValue = "0")
        var type: Int =0,
        @ColumnInfo(name = "year", defaultValue = "0")
        var year: Int =0,	        // 年份
        @ColumnInfo(name = "num", defaultValue = "0")
        var num: Int = 0
){
        /**
         * Declared in the class body, so Room fills it through its setter after construction; rows
         * read back replace this UserSession default.
         */
        @ColumnInfo(name = "user_id", defaultValue = "0")
        var userId: Int = UserSession.currentUserId()

        @ColumnInfo(name = "cate_title", defaultValue = "")
        var cateTitle: String = ""

        @ColumnInfo(name = "icon0", defaultValue = "")
        var icon0: String = ""

        @ColumnInfo(name = "icon", defaultValue = "")
        var icon:String = ""

        /**
         * Has no backing field, so Room maps no column to it; the icon0 name is resolved to a
         * resource id on every access.
         */
        val icon0Resource: Int
                get(){
                        return KittyApplication.instance.getResId(icon0)
                }

        val iconResource: Int
                get(){
                        return KittyApplication.instance.getResId(icon)
                }

        override fun toString(): String {
                return "Budget(id=$id, billsBookId=$billsBookId, cateId=$cateId, money=$money, " +
                        "currency='$currency', type=$type, year=$year, num=$num, userId=$userId, cateTitle='$cateTitle', icon0='$icon0', icon='$icon')"
        }


}

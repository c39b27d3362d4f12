/*
 * Room entity for the goods table. Rows are keyed by user_id plus client_id, so the same clientId
 * can exist under different users, and clientId defaults to the current time in milliseconds.
 * isExpired grades an item as fresh, near expiry or expired, using a warning window scaled to its
 * shelf life. toServerEntity maps the row to GoodsServerEntity with formatted dates. billsBookId
 * is not stored; it is read from UserSession each time an instance is built.
 */
package com.dranorix.kittykeeping.data.model.shopping

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import app.util.DateUtils
import app.util.DateUtils2
import app.util.UserSession

/**
 * 物品信息
 */
@Entity(tableName = "goods", primaryKeys = ["user_id", "client_id"])
data class GoodsEntity (@ColumnInfo(name = "user_id", defaultValue = "0") var memberId : Int = 0,
                   @ColumnInfo(name = "name", defaultValue = "")
                   var name : String = "",
                   @ColumnInfo(name = "desc", defaultValue = "")
                   var desc : String = "",
                   @ColumnInfo(name = "money", defaultValue = "0.0")
                   var money : Double = 0.0,
                   @ColumnInfo(name = "auto_bill", defaultValue = "0")
                   var autoBills : Int = 0,
                   @ColumnInfo(name = "cate", defaultValue = "")
                   var cate : String = "",
                   @ColumnInfo(name = "count", defaultValue = "0")
                   var count : Int = 0,
                   @ColumnInfo(name = "priority", defaultValue = "0")
                   var priority : Int = 0, //优先级
                   @ColumnInfo(name = "produced_date", defaultValue = "0")
                   var producedDate : Long = 0L,
                   @ColumnInfo(name = "expire_date", defaultValue = "0")
                   var expireDate : Long = 0L,
                   @ColumnInfo(name = "create_date", defaultValue = "0")
                   var createDate : Long = 0L,
                   @ColumnInfo(name = "update_date", defaultValue = "0")
                   var updateDate : Long = 0L,
                   @ColumnInfo(name = "status", defaultValue = "1")
                   var status : Int =  1,
                   @ColumnInfo(name = "client_id", defaultValue = "0")
                   var clientId : Long = System.currentTimeMillis(),
                   @ColumnInfo(name = "inventory_client_id", defaultValue = "0")
                   var inventoryClientId : Long = 0L,
                   @ColumnInfo(name = "bill_id", defaultValue = "0")
                   var billId : Long = 0L, //物品购买生成的账单ID
                   @ColumnInfo(name = "upload_state", defaultValue = "0")
                   var uploadState : Int =  0,
                   @ColumnInfo(name = "item_sort", defaultValue = "0")
                   var itemSort : Int = 0,
                   @ColumnInfo(name = "bill_client_id", defaultValue = "0")
                   var billClentId : Long = 0L //物品购买生成的 账单 clientId
) {
    // 0: 非临期物品
    // 1: 临期物品
    // 2: 过期物品
    @Ignore
    fun isExpired():Int{
        // A zero expireDate counts as "no date entered", so the item is never flagged.
        if (expireDate == 0L) return 0 //如果未录入过期时间默认为非临期物品

        // This check runs before the shelf-life windows, so an expired item always returns 2 and
        // never 1.
        if (expireDate <= System.currentTimeMillis()){  // 过期
            return 2
        }
        // The shelf life (expireDate minus producedDate) picks a warning window: up to 3 days
        // gives 1 day, up to 7 gives 3, up to 30 gives 7, and up to 365 gives 15. Example: a
        // 10-day shelf life with 5 days left uses the 7-day window and returns 1. If producedDate
        // is 0, the span equals expireDate itself.
        if (DateUtils2.millisToDays(expireDate - producedDate) <= 3) {
            if (DateUtils2.millisToDays(expireDate - System.currentTimeMillis()) <= 1) return 1
        } else if (DateUtils2.millisToDays(expireDate - producedDate) <= 7) {
            if (DateUtils2.millisToDays(expireDate - System.currentTimeMillis()) <= 3) return 1
        } else if (DateUtils2.millisToDays(expireDate - producedDate) <= 30) {
            if (DateUtils2.millisToDays(expireDate - System.currentTimeMillis()) <= 7) return 1
        } else if (DateUtils2.millisToDays(expireDate - producedDate) <= 365) {
            if (DateUtils2.millisToDays(expireDate - System.currentTimeMillis()) <= 15) return 1
        } else {
            // Shelf lives over 365 days warn 30 days ahead.
            if (DateUtils2.millisToDays(expireDate - System.currentTimeMillis()) <= 30) return 1
        }
        // The remaining time is outside the window, so the item is not yet near expiry.
        return 0
    }

    // This property sits outside the primary constructor, so it is left out of equals, hashCode
    // and copy, and @Ignore keeps Room from persisting it. Loaded rows get whichever book is
    // current at load time.
    @Ignore
    var billsBookId : Long = UserSession.currentBillsBookId()

    /** 将Entity 转换成 Server Entity */
    @Ignore
    fun toServerEntity() : GoodsServerEntity{
        // Zero produced and expire dates become null. createDate and updateDate are always
        // formatted, even when 0. uploadState, itemSort and billsBookId are not sent.
        return GoodsServerEntity(
            memberId = memberId,
            name = name,
            desc = desc,
            money = money,
            autoBills = autoBills,
            cate = cate,
            count = count,
            priority = priority,
            producedDate = if (producedDate == 0L) null else DateUtils.formatDate(producedDate),
            expireDate = if (expireDate == 0L) null else DateUtils.formatDate(expireDate),
            createDate = DateUtils.formatDate(createDate),
            updateDate = DateUtils.formatDate(updateDate),
            status = status,
            clientId = clientId,
            inventoryClientId = inventoryClientId,
            billId = billId,
            billClentId = billClentId
        )
    }

    // Overridden so the output includes billsBookId, which the data class default would omit
    // because it is a body property.
    override fun toString(): String {
        return "GoodsEntity(memberId=$memberId, name='$name', desc='$desc', money=$money, autoBills=$autoBills, cate='$cate', count=$count, priority=$priority, producedDate=$producedDate, expireDate=$expireDate, createDate=$createDate, updateDate=$updateDate, status=$status, clientId=$clientId, inventoryClientId=$inventoryClientId, billId=$billId, uploadState=$uploadState, itemSort=$itemSort, billClentId=$billClentId, billsBookId=$billsBookId)"
    }


}

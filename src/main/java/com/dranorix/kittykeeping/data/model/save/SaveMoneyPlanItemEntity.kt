/*
 * Room entity for one deposit record under a savings plan, storing date, amount, notes and sync
 * bookkeeping per user. The @Ignore fields carry display state that never reaches the table.
 * copyItem builds a separate instance from the stored fields, and toString lists them as text.
 */
package com.dranorix.kittykeeping.data.model.save

import androidx.annotation.IntRange
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.UserSession

/**
 * The unique index spans client_id, plan_client_id and user_id, so one client id may repeat under
 * different plans or users but not within the same plan and user.
 */
@Entity(tableName = "save_money_plan_item", indices = [Index(value = ["client_id", "plan_client_id", "user_id"], unique = true)])
class SaveMoneyPlanItemEntity {

    /**
     * Left at 0, Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var localId: Long = 0

    //存钱日期
    @ColumnInfo(name = "save_date", defaultValue = "0")
    var saveDate: Long = 0

    //存了多少钱
    @ColumnInfo(name = "save_money", defaultValue = "0.0")
    var saveMoney: Double = 0.0

    //描述
    @ColumnInfo(name = "desc")
    var desc: String = ""

    //分组id
    @ColumnInfo(name = "group_id", defaultValue = "0")
    var groupId: Long = 0

    //创建时间
    @ColumnInfo(name = "create_date", defaultValue = "0")
    var createDate: Long = 0

    //状态
    @ColumnInfo(name = "status", defaultValue = "0")
    var status: Int = 0

    //前台id
    @ColumnInfo(name = "client_id", defaultValue = "0")
    var clientId: Long = 0

    //对应存钱计划的前台id
    @ColumnInfo(name = "plan_client_id", defaultValue = "0")
    var planClientId: Long = 0

    //关联流水的备注
    @ColumnInfo(name = "tran_desc")
    var tranDesc: String = ""

    /**
     * Evaluated when the object is constructed, so an entity keeps the session user of that moment
     * even if the session later changes.
     */
    @ColumnInfo(name = "user_id", defaultValue = "0")
    var userId: Int = UserSession.currentUserId()

    /**
     * 待上传的操作类别
     */
    @ColumnInfo(name = "operate", defaultValue = "0")
    @IntRange(from = 0, to = 3)
    var opStatus: Int = 0

    @ColumnInfo(name = "update_time", defaultValue = "0")
    var updateTime: Long = 0

    @ColumnInfo(name = "serial", defaultValue = "0")
    var serial: Int = 0

    @Ignore
    var type = 0

    @Ignore
    var showComplete = false

    @Ignore
    var symbol: String = "\u00a5"

    @Ignore
    var currency: String = "CNY"

    /**
     * Copies field by field into a new instance; serial and showComplete keep their defaults
     * instead of the source values, and type is set to 0.
     */
    fun copyItem(): SaveMoneyPlanItemEntity {
        val item = SaveMoneyPlanItemEntity()
        item.localId = localId
        item.saveDate = saveDate
        item.saveMoney = saveMoney
        item.desc = desc
        item.groupId = groupId
        item.createDate = createDate
        item.status = status
        item.clientId = clientId
        item.planClientId = planClientId
        item.tranDesc = tranDesc
        item.userId = userId
        item.opStatus = opStatus
        item.updateTime = updateTime
        item.type = 0
        item.symbol = symbol
        item.currency = currency
        return item
    }

    override fun toString(): String {
        return "SaveMoneyPlanItemEntity(localId=$localId, saveDate=$saveDate, saveMoney=$saveMoney, desc='$desc', groupId=$groupId, createDate=$createDate, status=$status, clientId=$clientId, planClientId=$planClientId, tranDesc='$tranDesc', userId=$userId, opStatus=$opStatus, updateTime=$updateTime, serial=$serial, type=$type, symbol='$symbol', currency='$currency')"
    }


}

/*
 * Holds one day or month entry of a savings plan as plain mutable fields, with dates kept as
 * strings. It converts itself into the check-in display entity, parsing the date strings on the
 * way.
 */
package com.dranorix.kittykeeping.data.model.save

import app.util.DateUtils

/**
 * 存钱日/月计划列表 实体
 */
class PlanItemEntity {
    var clientId: Long = 0
    var groupId: Long = 0
    var num = 0
    var planClientId: Long = 0
    var planId: Long = 0
    var saveMoney = 0.0
    var status = 0
    var saveDate: String = ""
    var desc: String = ""
    var createDate: String = ""
    var tranDesc: String = ""
    var lastUpdateDate: String = ""

    /**
     * 转换为 用于存钱罐的签到项目显示 的实体类
     * @return 用于存钱罐的签到项目显示 的实体类
     */
    fun toSaveMoneyPlanItem(): SaveMoneyPlanItemEntity {

        // The three string dates go through DateUtils.parseDate, with lastUpdateDate landing in
        // updateTime. The ids, money, status and texts copy across as they are.
        return SaveMoneyPlanItemEntity().also {
            it.saveDate = DateUtils.parseDate(saveDate)
            it.saveMoney = saveMoney
            it.desc = desc
            it.groupId = groupId
            it.createDate = DateUtils.parseDate(createDate)
            it.status = status
            it.clientId = clientId
            it.planClientId = planClientId  // 所属存钱计划的 clientId
            it.tranDesc = tranDesc
            it.updateTime = DateUtils.parseDate(lastUpdateDate)
            it.serial = num // 第几次
            it.opStatus = 1 // 默认就是 add
        }
    }
}

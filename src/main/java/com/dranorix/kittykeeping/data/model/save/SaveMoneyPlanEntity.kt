package com.dranorix.kittykeeping.data.model.save

import androidx.annotation.IntRange
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.UserSession

/**
 * 本地存钱计划的字段
 */
@Entity(tableName = "save_money_plan")
open class SaveMoneyPlanEntity (
    @PrimaryKey(autoGenerate = true) var localId: Long = 0,
    @ColumnInfo(name = "member_id", defaultValue = "0")
    var memberId: Int = UserSession.currentUserId(),
    @ColumnInfo(name = "name")
    var name: String = "",
    @ColumnInfo(name = "plan_icon")
    var planIcon: String = "",
    /**
     * 计划的周期 0-日 1-周 2-月
     */
    @ColumnInfo(name = "plan_cycle", defaultValue = "0")
    var planCycle: Int = 0,
    @ColumnInfo(name = "start_date", defaultValue = "0")
    var startDate: Long = 0,
    @ColumnInfo(name = "end_date", defaultValue = "0")
    var endDate: Long = 0,
    /**
     * 计划的类型 0-固定 1-定期定额 2-定期递增 3-定期随机 4-自由存取
     */
    @ColumnInfo(name = "plan_type", defaultValue = "0")
    var planType: Int = 0,
    @ColumnInfo(name = "plan_money", defaultValue = "0.0")
    var planMoney: Double = 0.0,
    /**
     * 非固定比例的存钱计划，每个周期的存入金钱数(非真实存入)
     */
    @ColumnInfo(name = "cycle_money", defaultValue = "0.0")
    var cycleMoney: Double = 0.0,
    /**
     * 迄今为止存入的金额
     */
    @ColumnInfo(name = "saved_money", defaultValue = "0.0")
    var savedMoney: Double = 0.0,
    /**
     * 存钱计划的货币符号
     */
    @ColumnInfo(name = "plan_currency", defaultValue = "CNY")
    var planCurrency: String = "CNY",
    /**
     * 存钱计划的状态  0-未开始 1-进行中 2-已完成 3-已取消
     */
    @ColumnInfo(name = "status", defaultValue = "0")
    var status: Int = 0,
    @ColumnInfo(name = "create_date", defaultValue = "0")
    var createDate: Long = 0,
    @ColumnInfo(name = "last_update_date", defaultValue = "0")
    var lastUpdateDate: Long = 0,
    /**
     * 在线数据库和本地数据库同一计划的唯一id
     */
    @ColumnInfo(name = "client_id", defaultValue = "0")
    var clientId: Long = 0,
    /**
     * 0-否，1-是。 用于区别计划是示例还是真实
     */
    @ColumnInfo(name = "sample", defaultValue = "0")
    var sample: Int = 0,
    /**
     * 0-未操作，1-新增，2-编辑，3-删除 4-已使用
     */
    @ColumnInfo(name = "operate", defaultValue = "0")
    @IntRange(from = 0, to = 4) var opStatus: Int = 0
) {
    // Lists every constructor field by name. SaveMoneyPlanDetailEntity overrides this and drops
    // them from its output.
    override fun toString(): String {
        return "SaveMoneyPlanEntity(localId=$localId, memberId=$memberId, name='$name', planIcon='$planIcon', planCycle=$planCycle, startDate=$startDate, endDate=$endDate, planType=$planType, planMoney=$planMoney, cycleMoney=$cycleMoney, savedMoney=$savedMoney, planCurrency='$planCurrency', status=$status, createDate=$createDate, lastUpdateDate=$lastUpdateDate, clientId=$clientId, sample=$sample, opStatus=$opStatus)"
    }
}

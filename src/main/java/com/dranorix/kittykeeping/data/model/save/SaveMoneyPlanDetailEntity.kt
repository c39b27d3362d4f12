/*
 * Extends the stored savings plan row with display-side data: currency symbol, type, count and a
 * template list of check-in items. The @Ignore marks keep some of these out of Room. itemCount()
 * works out how many check-ins a plan needs from planType, and for types 3 and 4 from the start
 * and end dates and planCycle. newSaveMoneyEntity() builds a field-by-field copy.
 */
package com.dranorix.kittykeeping.data.model.save

import androidx.room.Ignore
import app.util.DateUtils2
import java.util.Date

class SaveMoneyPlanDetailEntity:
    SaveMoneyPlanEntity(){
    /**
     * 货币符号
     */
    var symbol: String = "¥"

    /**
     * 计划类型 0默认天，1周，2月，3随机
     */
    @Ignore
    var type = 0

    /**
     * 天/周/月 存钱次数
     */
    @Ignore
    var number = 0

    /**
     * 签到项目类型 签到次数
     */
    var itemCount = 0


    /**
     * 随机金额模板类
     */
    @Ignore
    var itemList: MutableList<SaveMoneyPlanItemEntity> = ArrayList()


    /**
     * 获取数字金额模板类的签到次数
     * @return int
     */
    @Ignore
    fun itemCount(): Int {
        // Types 0, 1 and 2 return fixed yearly counts, and any type other than 0 to 4 returns 0.
        when(planType){
            /* 天 */
            0 ->{ return 365}
            /* 周 */
            1 ->{ return 52 }
            /* 月 */
            2 ->{ return 12 }
            /* 随机金额存钱 或 自定义存钱 */
            3,4->{
                var dayCount = 0
                val maxTime = endDate
                val minTime = startDate
                // Adding one day makes the span inclusive, so an endDate equal to startDate gives
                // diffTime of one DAY_MILLIS and a day count of 1.
                val diffTime = maxTime - minTime + DateUtils2.DAY_MILLIS
                when(planCycle){
                    0 -> {  /* 根据开始日期和结束日期生成天数 */
                        dayCount = (diffTime/ DateUtils2.DAY_MILLIS).toInt()
                        return dayCount
                    }
                    1 ->{    /* 根据开始日期和结束日期生成周数  */
                        // Integer division drops a partial week, so a 10-day inclusive span gives
                        // 1.
                        dayCount = (diffTime/( DateUtils2.DAY_MILLIS *7)).toInt()
                        return dayCount
                    }
                    2 ->{  /* 根据开始日期和结束日期生成月数 */
                        // Compares the calendar year and month of the day after endDate with those
                        // of startDate. For example, a start of 15 Jan and an end of 14 Mar gives
                        // 15 Mar, so 2 months.
                        return (Date(maxTime + DateUtils2.DAY_MILLIS).year - Date(minTime).year)*12 + (Date(maxTime + DateUtils2.DAY_MILLIS).month  - Date(minTime).month)

                    }
                }
                // Reached only when planCycle is outside 0 to 2, and dayCount is still 0.
                return dayCount
            }
            else ->{
                return 0
            }
        }
    }

    @Ignore
    fun newSaveMoneyEntity(): SaveMoneyPlanDetailEntity {
        // itemList is assigned by reference, so the copy and the original share one list.
        return SaveMoneyPlanDetailEntity().also {
            it.localId = localId
            it.memberId = memberId
            it.name = name
            it.planIcon = planIcon
            it.planCycle = planCycle
            it.startDate = startDate
            it.endDate = endDate
            it.planType = planType
            it.planMoney = planMoney
            it.cycleMoney = cycleMoney
            it.savedMoney = savedMoney
            it.planCurrency = planCurrency
            it.status = status
            it.createDate = createDate
            it.lastUpdateDate = lastUpdateDate
            it.clientId = clientId
            it.sample = sample
            it.opStatus = opStatus
            it.type = type
            it.itemCount = itemCount
            it.number = number
            it.symbol = symbol
            it.itemList = itemList
        }
    }

    /**
     * Prints only the fields this subclass adds, not the inherited plan columns.
     */
    override fun toString(): String {
        return "SaveMoneyPlanDetailEntity(symbol='$symbol', type=$type, number=$number, itemCount=$itemCount, itemList=$itemList)"
    }

}

/*
 * Server form of a savings plan, turned into the local SaveMoneyPlanEntity by
 * toSaveMoneyPlanEntity. Nullable strings get defaults, and date strings become Long timestamps
 * through DateUtils.parseDate.
 */
package com.dranorix.kittykeeping.data.model.save

import app.util.DateUtils

data class SavePlanServerEntity(
    val clientId: Long = 0,
    val createDate: String? = null,
    val cycleMoney: Double = 0.0,
    val endDate: String? = null,
    val isSample: Int = 0,
    val lastUpdateDate: String? = null,
    val memberId: Int = 0,
    val name: String? = null,
    val planCurrency: String? = null,
    val planCycle: Int = 0,
    val planIcon: String? = null,
    val planMoney: Double = 0.0,
    val planType: Int = 0,
    val savedMoney: Double = 0.0,
    val startDate: String? = null,
    val status: Int = 0
) {
    /**
     * A null date falls back to the current time, not 0, so a missing end date becomes the moment
     * of conversion.
     */
    private fun toSqlDate(str: String?): Long =
        if (str == null) System.currentTimeMillis() else DateUtils.parseDate(str)

    /**
     * localId is always 0 and opStatus always 1 whatever the server sent, isSample maps to sample,
     * and a null currency becomes CNY.
     */
    fun toSaveMoneyPlanEntity(): SaveMoneyPlanEntity = SaveMoneyPlanEntity(
        localId = 0,
        memberId = memberId,
        name = name ?: "",
        planIcon = planIcon ?: "",
        planCycle = planCycle,
        startDate = toSqlDate(startDate),
        endDate = toSqlDate(endDate),
        planType = planType,
        planMoney = planMoney,
        cycleMoney = cycleMoney,
        savedMoney = savedMoney,
        planCurrency = planCurrency ?: "CNY",
        status = status,
        createDate = toSqlDate(createDate),
        lastUpdateDate = toSqlDate(lastUpdateDate),
        clientId = clientId,
        sample = isSample,
        opStatus = 1
    )
}

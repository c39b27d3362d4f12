/*
 * Groups two recharge option lists, the optional pay methods and a display flag into one return
 * value.
 */
package com.dranorix.kittykeeping.data.model

import java.util.ArrayList

data class RechargeDataWrapper(
    val configs: List<RechargeConfig>,
    val adFreeConfigs: List<RechargeConfig>,
    val payMethod: ArrayList<PayWay>?,
    val showLimitDialog: Boolean
)

/*
 * Bundles recharge configs, a VIP discount, payment ways and a limit-dialog flag.
 */
package com.dranorix.kittykeeping.data.model

class VipModel(
    val configList: List<RechargeConfig>? = null,
    val vipDiscount: VipDiscount? = null,
    val payMethod: ArrayList<PayWay>? = null,
    val showLimitDialog: Boolean = false
)

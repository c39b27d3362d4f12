/*
 * Holds gold and optional discount, activity, operation and update data; only the discount is
 * reassignable.
 */
package com.dranorix.kittykeeping.data.model

class WelfareAct(
    val gold: Int = 0,          // 金币
    var vipDiscount: VipDiscount? = null,
    val act: ActivityModel? = null,
    val operation: OperationWrap? = null,
    val updateInfo: UpdateEntity? = null
)

/*
 * Pairs a required User with an optional VipDiscount. It is a plain class, so equality is by
 * identity.
 */
package com.dranorix.kittykeeping.data.model

class UserCenterModel(
    val user: User,
    val vipDiscount: VipDiscount? = null
)

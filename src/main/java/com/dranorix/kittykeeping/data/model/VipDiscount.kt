/*
 * Parcelable set of discount display fields. The seven strings default to null and showTime to
 * false. Every property is val, so an instance cannot change after creation.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipDiscount(
    val id: String? = null,
    val discountType: String? = null,
    val dialogImg: String? = null,
    val placeImg: String? = null,
    val endTime: String? = null,
    val personCenterDesc: String? = null,
    val vipTrumpetDesc: String? = null,
    val showTime: Boolean = false
) : Parcelable

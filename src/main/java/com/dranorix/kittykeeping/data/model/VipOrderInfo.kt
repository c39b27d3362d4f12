/*
 * Parcelable order number and payment time, defaulting to null and zero.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipOrderInfo(
    var orderNum: String? = null,
    var payTime: Long = 0
) : Parcelable

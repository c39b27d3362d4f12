/*
 * Holds one purchasable recharge option. Only money and gold are required and every other field
 * has a default; @Parcelize lets instances be passed through Bundles.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeConfig(
    val money: Double,
    val gold: Int,
    val presentGold: Int = 0,
    val days: Int = 0,
    val originalMoney: Double = 0.00,
    val cycle: Int = 0,
    val isTimeLimit: Boolean = false,
    val name: String? = null,
    val unit: String? = null,
    val desc: String? = null,
) : Parcelable

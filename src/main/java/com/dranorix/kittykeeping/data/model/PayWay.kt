/*
 * Pairs two integer payment codes, and @Parcelize generates the Parcelable code from both
 * constructor properties.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayWay(
    val payMethodType: Int,
    val appPayMethod: Int
) : Parcelable

/*
 * Parcelable record of three integer ids and a description string, so it can be passed through a
 * Parcel.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipPrivilege (
    val nameResId: Int,
    val imgSmallId: Int,
    val imgId: Int,
    val desc: String
): Parcelable

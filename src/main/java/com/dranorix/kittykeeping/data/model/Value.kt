/*
 * Parcelable record whose text fields may be null and whose mutable icons list starts empty unless
 * one is passed in.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Value(
    val groupName: String?,
    val icon: String?,
    val id: Int,
    val name: String?,
    val status: Int,
    val type: Int,
    val newType: Int,
    var icons: List<Icons> = arrayListOf()

) : Parcelable

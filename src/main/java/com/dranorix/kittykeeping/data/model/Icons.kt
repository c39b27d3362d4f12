/*
 * Parcelable icon record with nullable icon and name plus integer id, typeId and sort.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Icons(
    val icon: String?,
    val id: Int,
    val name: String?,
    val typeId: Int,
    val sort: Int
) : Parcelable

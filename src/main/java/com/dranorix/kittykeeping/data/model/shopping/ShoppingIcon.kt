/*
 * Parcelable holder pairing an integer id with optional icon and share-icon strings.
 */
package com.dranorix.kittykeeping.data.model.shopping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShoppingIcon(
    val id: Int = 0,
    val icon: String? = null,
    val shareIcon: String? = null
): Parcelable

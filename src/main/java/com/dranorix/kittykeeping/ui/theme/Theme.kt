package com.dranorix.kittykeeping.ui.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A scene as its preview (ThemeActivity) shows it: a shop product not yet owned (with its coin
 * [gold] or money [price], payType 1 being sold for money) or one of the user's scenes ([owned];
 * [isDefault] the one in use). [position] is its row in the list that opened the preview.
 */
@Parcelize
data class Theme(
    val id: Int,
    val name: String,
    val gold: Int,
    val img: String?,
    val avatar: String?,
    val position: Int,
    val owned: Boolean = false,
    val isDefault: Boolean = false,
    val isVip: Boolean = false,
    val payType: Int = 0,
    val price: Double = 0.0
) : Parcelable

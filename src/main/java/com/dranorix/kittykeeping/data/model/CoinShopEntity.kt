/*
 * Holds nullable version codes and URL, with width and height defaulting to 0.
 */
package com.dranorix.kittykeeping.data.model

import androidx.annotation.Keep

@Keep
data class CoinShopEntity(
    val versionCode: List<Int>?,
    val url: String?,
    val width: Int = 0,
    val height: Int = 0
)

/*
 * Image reference holding a URL, width and height, which default to empty or zero.
 */
package com.dranorix.kittykeeping.data.model

data class Image(
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
)

/*
 * Category record whose title and icon strings can be changed, with its type fixed and both icons
 * defaulting to empty.
 */
package com.dranorix.kittykeeping.data.model.cate

data class CateData(
    var title: String,
    val type: Int,
    var icon0: String = "",
    var icon: String = ""
)

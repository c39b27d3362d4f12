/*
 * Read-only prop record with an image URL, width, height and a VIP flag. Its toString wraps the
 * URL in quotes.
 */
package com.dranorix.kittykeeping.data.model.shop

class Prop(
    val id: Int,
    val imgUrl: String,
    val width: Int,
    val height: Int,
    val isVip: Boolean
) {

    override fun toString(): String {
        return "Prop(id=$id, imgUrl='$imgUrl', width=$width, height=$height, isVip=$isVip)"
    }

}

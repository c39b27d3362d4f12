/*
 * Holds one raw wardrobe item with nullable image fields. It converts into either a UserWardrobe
 * link for a user or a Wardrobe whose static image is resolved into a url and a size.
 */
package com.dranorix.kittykeeping.data.model.cat

import app.util.ImageUrlUtils
import com.dranorix.kittykeeping.data.model.Image

data class WardrobeEntity(
    val baseImg: String?,
    val catId: Int,
    val commonImg: String?,
    val feedImg: String?,
    val has: Boolean,
    val id: Int,
    val level: Int,
    val operaImg: String?,
    val price: Int,
    val staticImg: String?,
    val name: String?,
    val type: Int
) {
    /**
     *  拥有和佩戴道具
     */
    fun toUserWardrobe(userId: Int): UserWardrobe {
        // Only the user id, the owning cat and this item's id are kept; every other field is
        // dropped.
        return UserWardrobe(userId, catId, id)
    }

    /**
     * 转化为 Wardrobe 对象
     */
    fun toWardrobe(): Wardrobe {
        // The static image string is resolved once, so its url, width and height can fill the last
        // three constructor arguments.
        val image: Image = ImageUrlUtils.toImage(staticImg)
        return Wardrobe(
            id,
            name ?: "",
            type,
            baseImg,
            catId,
            commonImg,
            feedImg,
            has,
            level,
            operaImg,
            price,
            image.url,
            image.width,
            image.height
        )
    }
}

/*
 * Holds one prop placed on a theme, with its position, size and image, and converts it into a
 * UserCat. toUserCat reads the image URL and pixel size from inThemeImage through ImageUrlUtils,
 * and parses the two date strings with DateUtils. The remaining UserCat arguments are copied
 * fields or fixed constants.
 */
package com.dranorix.kittykeeping.data.model.theme

import com.dranorix.kittykeeping.data.model.Image
import com.dranorix.kittykeeping.data.model.cat.UserCat
import app.util.DateUtils
import app.util.ImageUrlUtils

/**
 * 主题物品实体类
 * */
data class ThemeProp(
    val sxId: Long = 0,
    val themeId: Int = 0,
    val memberId: Int = 0,
    val absoluteX: Float = 0f,
    val absoluteY: Float = 0f,
    val width: Double = 0.0,
    val height: Double = 0.0,
    val canvasX: Float = 0f,
    val canvasY: Float = 0f,
    val pxWidth: Double = 0.0,
    val pxHeight: Double = 0.0,
    val img: String? = null,
    val inThemeImage: String? = null,
    val isFlipped: Boolean = false,
    val propId: Int = 0,
    val sort: Long = 0,
    val createDate: String?,
    val updateTime: String?,
    val isChange: Int = 0,
    val needVip: Boolean,
) {
    /**
     * The nullable createDate and updateTime are handed straight to DateUtils.parseDate.
     */
    fun toUserCat(): UserCat {
        // The image's own width and height are passed on with the URL, separate from the prop's
        // width and height fields.
        val inThemeImageInfo1: Image = ImageUrlUtils.toImage(inThemeImage)
        val url = inThemeImageInfo1.url
        // Arguments are positional, so their order must match UserCat's constructor. The Double
        // sizes are narrowed to Float, and propId is widened to Long.
        return UserCat(
            0L,
            1,
            sxId,
            themeId,
            memberId,
            0,
            absoluteX,
            absoluteY,
            width.toFloat(),
            height.toFloat(),
            canvasX,
            canvasY,
            pxWidth.toFloat(),
            pxHeight.toFloat(),
            isFlipped,
            sort,
            DateUtils.parseDate(createDate),
            DateUtils.parseDate(updateTime),
            0L,
            0L,
            propId.toLong(),
            0,
            2,
            url,
            null,
            inThemeImageInfo1.width,
            inThemeImageInfo1.height,
            isChange,
            needVip
        )
    }

    // needVip is left out of the text form
    override fun toString(): String {
        return "ThemeProp(sxId=" + sxId + ", themeId=" + themeId + ", memberId=" + memberId + ", absoluteX=" + absoluteX +
                ", absoluteY=" + absoluteY + ", width=" + width + ", height=" + height + ", canvasX=" + canvasX +
                ", canvasY=" + canvasY + ", pxWidth=" + pxWidth + ", pxHeight=" + pxHeight + ", img=" + img +
                ", inThemeImage=" + inThemeImage + ", isFlipped=" + isFlipped + ", propId=" + propId + ", sort=" +
                sort + ", createDate=" + createDate + ", updateTime=" + updateTime + ", isChange=" + isChange + ")"
    }
}

package com.dranorix.kittykeeping.data.model.theme

import com.dranorix.kittykeeping.data.model.Image
import app.util.DateUtils
import app.util.ImageUrlUtils

data class ThemeData(
        val avatar: String?,
        val createDate: String?,
        val expireDate: String?,
        val id: Int,
        val img: String?,
        val isDefault: Boolean,
        val memberId: Int,
        val themeName: String?,
        val needVip: Boolean,
        var payType: Int = 0
) {
    /**
     * The avatar and img strings are each split by ImageUrlUtils.toImage into a url, width and
     * height. Both dates are read through DateUtils.parseDate, and payType is passed through
     * unchanged.
     */
    fun toUserTheme() : UserTheme {
        val avatarImage: Image = ImageUrlUtils.toImage(avatar)
        val imgImage: Image = ImageUrlUtils.toImage(img)
        val dateUtils = DateUtils
        // Argument order must match the UserTheme constructor exactly; the width and height values
        // follow each url.
        return UserTheme(
                id,
                themeName,
                avatarImage.url,
                avatarImage.width,
                avatarImage.height,
                dateUtils.parseDate(createDate),
                dateUtils.parseDate(expireDate),
                imgImage.url,
                imgImage.width,
                imgImage.height,
                isDefault,
                memberId,
                needVip,
                payType
        )
    }
}

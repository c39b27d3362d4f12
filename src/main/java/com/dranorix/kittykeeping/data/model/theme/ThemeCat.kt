package com.dranorix.kittykeeping.data.model.theme

import app.util.DateUtils
import app.util.ImageUrlUtils
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.data.model.cat.WardrobeEntity
import java.util.concurrent.TimeUnit

/**
 * Mutable canvas and pixel fields let layout code update positions in place. The remaining server
 * fields are read-only.
 */
data class ThemeCat(
    val memberId: Int = 0,

    val themeId: Int = 0,

    val catId: Int = 0,

    val catKey: String?,

    var absoluteX: Float = 0f,
    var absoluteY: Float = 0f,

    val width: Double = 0.0,
    val height: Double = 0.0,

    var canvasX: Float = 0f,
    var canvasY: Float = 0f,

    var pxWidth: Double = 0.0,
    var pxHeight: Double = 0.0,

    val isFlipped: Boolean = false,

    val wardrobe: WardrobeEntity?,

    val feedingCreateDate: String?,
    val feedingTime: Long = 0L,
    val consumeId: Long = -1L,

    val sort: Long = 0,

    val createDate: String?,
    val updateTime: String?,

    val isChange: Int = 0,

    val background: String?,
    val baseImg: String?,
    val catName: String?,
    val categoryKey: String?,
    val categoryName: String?,
    val create: String?,
    val welcome: String?,
    val tickling: List<String>?,
    val catWardrobeLevel: Int = 0,
    val wardrobes: List<WardrobeEntity>?,
    val favorability: Int = 0,
    val favorabilityLevel: Int = 0,
    val favorabilityUpgrade: Int = 0,
    val mood: Int = 0,
    val favoriteFoodId: Int = 0,
    val feedImg: String?,
    val hateFoodId: Int = 0,
    val simpleFoodIds: String?,
    val status: Int = 0
) {
    /**
     * Builds a UserCat from this theme entry. Size and position fields are narrowed from Double to
     * Float, and feedingTime is converted from minutes to milliseconds. For example, 30 becomes
     * 1,800,000.
     */
    fun toUserCat(): UserCat {
        // Image dimensions come from the wardrobe's static image. When wardrobe is null, the
        // lookup gets null, so imgWidth and imgHeight depend on what toImage returns for that.
        val catImage = ImageUrlUtils.toImage(wardrobe?.staticImg)
        // The two leading positional arguments are fixed at 0L and 0. The temporary count is
        // always 0 and status is always 2, whatever this object's mood or status holds. WardrobeId
        // falls back to 0 when there is no wardrobe.
        return UserCat(
            0L,
            0,
            themeId = themeId,
            relationId = catId.toLong(),
            userId = memberId,
            wardrobeId = wardrobe?.id ?: 0,

            absoluteX = absoluteX,
            absoluteY = absoluteY,

            width = width.toFloat(),
            height = height.toFloat(),

            canvasX = canvasX,
            canvasY = canvasY,

            pxWidth = pxWidth.toFloat(),
            pxHeight = pxHeight.toFloat(),

            rotationY = isFlipped,
            sort = sort,
            createTime = DateUtils.parseDate(createDate),
            updateTime = DateUtils.parseDate(updateTime),
            startTime = DateUtils.parseDate(feedingCreateDate),
            durationTime = feedingTime * TimeUnit.MINUTES.toMillis(1),
            temporaryId = consumeId,
            temporaryCount = 0,
            status = 2,
            baseImg = wardrobe?.baseImg,
            feedImg = wardrobe?.feedImg,
            imgWidth = catImage.width,
            imgHeight = catImage.height,
            change = isChange
        )
    }
}

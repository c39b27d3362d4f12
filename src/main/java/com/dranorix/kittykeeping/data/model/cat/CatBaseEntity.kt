/*
 * Converts a fetched cat record with many nullable fields into a CatDaoEntity for storage.
 * toCatDaoEntity gives null names, keys and tickling lists empty defaults and turns the id strings
 * into lists through toIdList. It also takes the size from the level 0 wardrobe image, the date
 * from DateUtils or the current clock, and an expense code from the key.
 */
package com.dranorix.kittykeeping.data.model.cat

import app.util.DateUtils
import app.util.toIdList
import app.util.ImageUrlUtils
import com.dranorix.kittykeeping.data.model.Image

/**
 * Fields other than badgeName, key, name and tickling keep their nullability in the stored entity.
 */
data class CatBaseEntity(
    val id: Int,
    val background: String?,
    val badgeName: String?,
    val baseImg: String?,
    val categoryKey: String?,
    val categoryName: String?,
    val create: String?,
    val createDate: String?,
    val favorabilityUpgrade: Int,
    val favoriteFoodId: Int,
    val favoriteFoodImg: String?,
    val favoriteGiftIds: String?,
    val feedImg: String?,
    val handBookDetailImg: String?,
    val handBookImg: String?,
    val hateFoodId: Int,
    val hateGiftIds: String?,
    val headPhoto: String?,
    val intro: String?,
    val key: String?,
    val medalGreyImg: String?,
    val medalImg: String?,
    val name: String?,
    val noFeelingFoodId: Int,
    val operaImg: String?,
    val simpleFoodIds: String?,
    val simpleGiftIds: String?,
    val sort: Int,
    val status: Int,
    val tickling: List<String>?,
    val type: Int,
    val unusableImage: String?,
    val usableImage: String?,
    val wardrobes: List<WardrobeEntity>?,
    val welcome: String?
) {
    // Static image of the level 0 wardrobe, or an empty image if there is none
    private val image: Image
        get() = wardrobes?.let {
            // The getter runs again on each read, so filling catWidth and catHeight scans the
            // wardrobe list twice.
            if (it.isNotEmpty()) {
                // The first entry with level 0 wins, and any later level 0 entries are ignored.
                for (wardrobeEntity in it) {
                    if (wardrobeEntity.level == 0) {
                        // return@let leaves only the let block, so this image becomes the getter's
                        // value.
                        return@let ImageUrlUtils.toImage(wardrobeEntity.staticImg)
                    }
                }
            }
            // Reached for an empty list or when no entry has level 0, while a null list falls
            // through to the elvis default instead.
            return Image()
        } ?: Image()

    // Creation date in milliseconds, or the current time if no date is set
    private fun toSqlDate(): Long =
        if (createDate == null) System.currentTimeMillis() else DateUtils.parseDate(createDate)

    /**
     * 1：other keys
     * 2：sr_
     * 3：ad_mao, npc_mao
     */
    fun toCatDaoEntity(): CatDaoEntity = CatDaoEntity(
        id = id,
        background = background,
        badgeName = badgeName ?: "",
        baseImg = baseImg,
        catWidth = image.width,
        catHeight = image.height,
        categoryKey = categoryKey,
        categoryName = categoryName,
        createInfo = create,
        createDate = toSqlDate(),
        favorabilityUpgrade = favorabilityUpgrade,
        favoriteFoodId = favoriteFoodId,
        favoriteFoodImg = favoriteFoodImg,
        favoriteGiftIds = favoriteGiftIds.toIdList(),
        feedImg = feedImg,
        handBookDetailImg = handBookDetailImg,
        handBookImg = handBookImg,
        hateFoodId = hateFoodId,
        hateGiftIds = hateGiftIds.toIdList(),
        headPhoto = headPhoto,
        intro = intro,
        key = key ?: "",
        medalGreyImg = medalGreyImg,
        medalImg = medalImg,
        name = name ?: "",
        noFeelingFoodId = noFeelingFoodId,
        operaImg = operaImg,
        simpleFoodIds = simpleFoodIds.toIdList(),
        simpleGiftIds = simpleGiftIds.toIdList(),
        sort = sort,
        status = status,
        tickling = tickling ?: arrayListOf(),
        type = type,
        unusableImage = unusableImage,
        usableImage = usableImage,
        expense = if (key?.startsWith("sr_") == true) {
            // For example, "sr_01" gives 2, but "SR_01" does not, because the prefix check is case
            // sensitive.
            2
        } else if (key == "ad_mao" || key == "npc_mao") {
            // Only exact matches count, so "ad_mao2" ends up with 1.
            3
        } else {
            // A null key reaches this branch, because both earlier tests are false for null.
            1
        },
        welcome = welcome
    )
}

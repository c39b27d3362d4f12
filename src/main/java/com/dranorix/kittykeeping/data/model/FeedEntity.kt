package com.dranorix.kittykeeping.data.model

import com.dranorix.kittykeeping.data.model.cat.CatProp

/**
 * 升级/喂食后效果
 * @param productId 原始成长道具/食物id
 */
data class FeedEntity(
    val catProp: CatProp,
    val productId: Int
)

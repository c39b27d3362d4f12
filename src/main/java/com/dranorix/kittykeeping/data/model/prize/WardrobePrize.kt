/*
 * Pairs an optional Wardrobe item with the win probability kept by Prize.
 */
package com.dranorix.kittykeeping.data.model.prize

import com.dranorix.kittykeeping.data.model.cat.Wardrobe

class WardrobePrize(
    val wardrobe: Wardrobe? = null, // 奖品
    probability: Int               // 中奖概率
) : Prize(probability)

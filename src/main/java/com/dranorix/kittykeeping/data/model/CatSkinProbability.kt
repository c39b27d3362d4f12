/*
 * Pairs a base probability with optional per-count special probabilities.
 */
package com.dranorix.kittykeeping.data.model

class CatSkinProbability(
    /* 中签的概率*/
    var probability: Int = 0,
    /* 概率次数和对应的特殊概率 */
    var specialMap: Map<Int, Int>? = null
)

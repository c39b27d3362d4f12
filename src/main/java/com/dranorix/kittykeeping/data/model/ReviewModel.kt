/*
 * Pairs a year with its ModestCost entries; defaults are 0 and empty.
 */
package com.dranorix.kittykeeping.data.model

data class ReviewModel(
    var year: Int = 0,
    var list: List<ModestCost> = mutableListOf()
)

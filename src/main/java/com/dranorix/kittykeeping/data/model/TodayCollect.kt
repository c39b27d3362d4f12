/*
 * Plain data holder for a single todayCollectCount integer, defaulting to zero.
 */
package com.dranorix.kittykeeping.data.model

data class TodayCollect(
    var todayCollectCount: Int = 0
)

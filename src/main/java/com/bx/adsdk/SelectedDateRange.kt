package com.bx.adsdk

/** A range of days picked in the calendar (months count from 1). */
data class SelectedDateRange(
    val startYear: Int,
    val startMonth: Int,
    val startDay: Int,
    val endYear: Int,
    val endMonth: Int,
    val endDay: Int
)

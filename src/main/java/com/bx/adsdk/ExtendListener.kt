package com.bx.adsdk

/**
 * The pick of the calendar picker (months count from 1). flag 2: the user tapped it; 1: it came
 * from paging (an arrow or a switch of page).
 */
interface ExtendListener {
    fun onRangeSelected(sY: Int, sM: Int, sD: Int, eY: Int, eM: Int, eD: Int, flag: Int)

    fun onMonthSelected(y: Int, m: Int, flag: Int)

    fun onYearSelected(y: Int, flag: Int)
}

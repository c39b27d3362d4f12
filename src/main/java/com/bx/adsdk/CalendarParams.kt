package com.bx.adsdk

import java.util.Calendar

/**
 * What the month and year grids of the calendar picker show: the years from [startYear] on
 * ([yearCount] of them, up to the later of [end]'s year and this year), the picked month or year
 * ([selected], opening on [start]) and the one picked before it ([lastSelected]). With
 * [orientation] 0 a grid holds the twelve months of a year, with 1 it lists the years.
 */
class CalendarParams(val start: YearMonth, val end: YearMonth, val orientation: Int = 0) {
    val selected = YearMonth(start.year, start.month)
    val lastSelected = YearMonth(start.year, start.month)

    /** This month (the grids mark it). */
    val current = Calendar.getInstance().let { YearMonth(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1) }

    val startYear = minOf(FIRST_YEAR, start.year)
    val yearCount = maxOf(end.year, current.year) - startYear + 1

    /** Height of a grid cell, in dp. */
    val itemHeight = 48

    companion object {
        /** The first year of the calendar (its week page opens its months from January of it). */
        const val FIRST_YEAR = 2018
    }
}

package com.bx.adsdk

/** One month of the calendar pickers (month counts from 1); month 0 stands for the whole year. */
class YearMonth(var year: Int, var month: Int)

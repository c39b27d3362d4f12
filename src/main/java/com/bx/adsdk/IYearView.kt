package com.bx.adsdk

/** A page of the calendar picker: the arrows step it back and forth and its title names what it shows. */
interface IYearView {
    fun scrollToPrevious()

    fun scrollToNext()

    fun getTitle(): String
}

package com.dranorix.kittykeeping.ui.home

/**
 * What CatCreatedDialog shows of a cat that has just come: its arrival line ([title], shown without
 * its closing '！'), else its [name]; its welcome [quote] and its picture [imageRes].
 */
data class CreateCatModel(
    val title: String?,
    val name: String?,
    val quote: String?,
    val imageRes: Int?
)

/*
 * Bundles a ThemeData with its cats, props and counters; counts default to 0, while the lists and
 * theme may be null.
 */
package com.dranorix.kittykeeping.data.model.theme

data class ThemeInfoEntity(
    val adCatDrawConfig: List<Int>?,
    val adCatDrawCount: Int = 0,
    val cats: List<ThemeCat>?,
    val props: List<ThemeProp>?,
    val receiveDriedFishCount: Int = 0,
    val receiveDriedFishResidueCount: Int = 0,
    val theme: ThemeData?
)

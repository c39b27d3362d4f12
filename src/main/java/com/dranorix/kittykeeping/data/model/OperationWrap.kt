/*
 * Carries an optional dialog id, image and jump strings, plus two ints that default to zero.
 */
package com.dranorix.kittykeeping.data.model

data class OperationWrap(
    val dialogId: String?,
    val dialogImg: String?,
    val jumpParam: String?,
    val jumpPageParams: String?,
    val jumpType: Int = 0,
    val dialogCycle: Int = 0,
)

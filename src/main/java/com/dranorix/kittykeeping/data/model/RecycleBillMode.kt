/*
 * Holds a list of ids and a separately set size count.
 */
package com.dranorix.kittykeeping.data.model

data class RecycleBillMode(
    val ids: MutableList<Long> = arrayListOf(),
    var size: Int = 0
)

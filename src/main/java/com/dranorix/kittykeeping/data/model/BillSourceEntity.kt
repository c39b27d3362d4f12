/*
 * Bill source icon, full and short names, and a mutable checked flag.
 */
package com.dranorix.kittykeeping.data.model

data class BillSourceEntity(
    val sourceIcon: Int,
    val sourceName: String,
    val sourceNameShort: String,
    var isChecked: Boolean = false
)

/*
 * Holds one Long id as a data class, so equality compares ids.
 */
package com.dranorix.kittykeeping.data.model.cat

data class AddPropModel(
    val id: Long
)

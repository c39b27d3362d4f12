/*
 * Holds the description and button text shown for an empty list.
 */
package com.dranorix.kittykeeping.data.model

data class EmptyRlvData(val desc: String, val button: String)

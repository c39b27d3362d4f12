/*
 * Wraps a list of Icons values in one data class.
 */
package com.dranorix.kittykeeping.data.model

data class TypeIcons(val icons: List<Icons>)

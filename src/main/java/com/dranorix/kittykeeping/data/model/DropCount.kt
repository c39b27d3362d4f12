/*
 * Pairs a mutable count with a mutable day, neither having defaults.
 */
package com.dranorix.kittykeeping.data.model

data class DropCount(
    var count: Int,
    var day: Int
)

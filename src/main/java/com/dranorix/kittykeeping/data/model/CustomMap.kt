/*
 * Pairs a string key with a string value, and both can be changed.
 */
package com.dranorix.kittykeeping.data.model

data class CustomMap(
    var key: String,
    var value: String
)

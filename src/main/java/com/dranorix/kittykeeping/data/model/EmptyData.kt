/*
 * Holds optional message and book-name text, both null by default.
 */
package com.dranorix.kittykeeping.data.model

data class EmptyData(
    val msg: String? = null,
    val bookName: String? = null
)

/*
 * Holds an optional Result that carries an optional postcard, two flags and a gold count that
 * defaults to zero.
 */
package com.dranorix.kittykeeping.data.model

data class WindCollect(
    var result: Result? = null
) {
    class Result(
        var postcard: Postcard? = null,
        var isFrist: Boolean = false,
        var shard: Boolean = false,
        var gold: Int = 0
    )
}

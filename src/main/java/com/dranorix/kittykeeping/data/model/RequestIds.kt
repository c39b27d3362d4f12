/*
 * Wraps a list of Long ids as one request body.
 */
package com.dranorix.kittykeeping.data.model

data class RequestIds(
    val ids: List<Long>
)

/*
 * Immutable record pairing an id and optional name with a notLeave flag.
 */
package com.dranorix.kittykeeping.data.model

data class LeaveCat(val id: Int, val name: String?, val notLeave: Boolean)

/*
 * Wraps a list of Medal entries so it travels as one object.
 */
package com.dranorix.kittykeeping.data.model

data class MedalList(val medals: List<Medal>)

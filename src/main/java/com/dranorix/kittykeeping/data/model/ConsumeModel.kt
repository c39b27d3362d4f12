/*
 * Pairs a consumption id with a duration in minutes.
 */
package com.dranorix.kittykeeping.data.model

data class ConsumeModel(val consumeId: Long, val minutes: Long)

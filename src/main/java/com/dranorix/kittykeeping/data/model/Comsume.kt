/*
 * Identifies a consumption, whether it is a leave, and the mood change.
 */
package com.dranorix.kittykeeping.data.model

data class Comsume(val consumeId: Long,
                   val isLeave: Boolean,
                   val updateMood: Int)

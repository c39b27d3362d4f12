/*
 * Mutable cost summary; img sits outside the constructor, so equals, hashCode and copy ignore it.
 */
package com.dranorix.kittykeeping.data.model

data class ModestCost(var cate:String = "", var sum:Double = 0.0, var name:String = "", var year:Int = 1780, var month:Int = 1,var startTime: Long = 0,var endTime:Long = 0) {
    var img:String ?= null
}

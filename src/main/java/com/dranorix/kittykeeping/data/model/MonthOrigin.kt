/*
 * Month entry with type defaulting to 1; isSelect is excluded from equality.
 */
package com.dranorix.kittykeeping.data.model

data class MonthOrigin(val month: Int,val type:Int = 1){
    var isSelect: Boolean ?= false
}

/*
 * An exception carrying a numeric code alongside its message.
 */
package com.dranorix.kittykeeping.data.model

data class BusinessException(val code:Int,override val message:String?): Exception(message)

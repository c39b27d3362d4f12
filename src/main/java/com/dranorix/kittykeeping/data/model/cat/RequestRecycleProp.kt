/*
 * Carries a single Long id and nothing else.
 */
package com.dranorix.kittykeeping.data.model.cat

data class RequestRecycleProp(val id: Long)

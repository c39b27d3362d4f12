/*
 * Gson fills goldNum from the JSON key gold; leaveCats may be null.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class CoinNum(@SerializedName("gold") val goldNum: Int,
                   val leaveCats: List<LeaveCat>?)

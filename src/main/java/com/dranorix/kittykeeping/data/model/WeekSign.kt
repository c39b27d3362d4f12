/*
 * Gson-mapped entry for one day, with two mutable flags beside a fixed day string.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class WeekSign(
    @SerializedName("sign")
    var sign: Boolean,
    @SerializedName("watchVideo")
    var watchVideo: Boolean,
    @SerializedName("day")
    val day: String
)

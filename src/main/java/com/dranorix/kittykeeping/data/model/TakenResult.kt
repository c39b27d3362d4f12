/*
 * Gson reads hasTaken from the JSON key of the same name.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class TakenResult(
    @SerializedName("hasTaken")
    val hasTaken: Boolean
)

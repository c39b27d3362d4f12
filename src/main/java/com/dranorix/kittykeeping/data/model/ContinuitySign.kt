/*
 * Gson model for a sign-in streak length in days and whether today is already signed.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class ContinuitySign(@SerializedName("days") val days: Int,
                          @SerializedName("todaySign") val todaySign: Boolean)

/*
 * Gson maps the JSON cate key to cate, which stays null when absent.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class SignResult(
    @SerializedName("cate")
    val cate: String?
)

/*
 * Gson reads the list from either an items or a days key, and writes items.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class CollectionWrapper<T>(
    @SerializedName(value = "items", alternate = ["days"])
    val items: List<T>
)

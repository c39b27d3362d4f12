/*
 * Gson fills list from the JSON key "hint" instead of the property name.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class MainHint(@SerializedName("hint")
                    val list: List<String>)

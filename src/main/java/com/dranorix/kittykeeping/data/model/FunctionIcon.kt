/*
 * Holds an optional title, icon, desc and jump parameters, with jumpType defaulting to 0.
 */
package com.dranorix.kittykeeping.data.model

import androidx.annotation.Keep

@Keep
data class FunctionIcon(
    val title: String? = null,
    val icon: String? = null,
    val desc: String? = null,
    val jumpParam: String? = null,
    val jumpPageParams: String? = null,
    val jumpType: Int = 0
)

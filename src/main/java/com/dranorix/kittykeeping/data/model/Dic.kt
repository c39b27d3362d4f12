/*
 * Holds one mutable, nullable path that starts out null.
 */
package com.dranorix.kittykeeping.data.model

import androidx.annotation.Keep

@Keep
data class Dic(var path: String? = null)

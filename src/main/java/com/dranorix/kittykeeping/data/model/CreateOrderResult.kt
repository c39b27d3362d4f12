/*
 * Holds an order's id, prepay id and body, plus a mutable methed value (default 0) and optional
 * html (default null).
 */
package com.dranorix.kittykeeping.data.model

import androidx.annotation.Keep

@Keep
data class CreateOrderResult(
    val orderId: String,
    val prepayId: String,
    val body: String,
    var methed: Int = 0,
    var html : String ?= null
)

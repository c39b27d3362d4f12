/*
 * Request body naming a product to buy; the image is optional.
 */
package com.dranorix.kittykeeping.data.model

data class BuyProductRequest(val productId: Int, val name: String, val img: String? = null)

/*
 * Holds a product category's id and name, which default to 0 and "" when not given.
 */
package com.dranorix.kittykeeping.data.model.shop

class ProductCateEntity(
    val id: Int = 0,
    val name: String = ""
)

/*
 * Wraps a single Cate value in a data class.
 */
package com.dranorix.kittykeeping.data.model

data class BillCateWrap(
    val cate: Cate
)

/*
 * Holds a single category as its only property.
 */
package com.dranorix.kittykeeping.data.model.cate

data class BillCateWrap(val cate: Cate)

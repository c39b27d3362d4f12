/*
 * Pairs a bill category and its key with a money total.
 */
package com.dranorix.kittykeeping.data.model

data class CateBillData(val cate: String, val cateKey: String, val money: Double)

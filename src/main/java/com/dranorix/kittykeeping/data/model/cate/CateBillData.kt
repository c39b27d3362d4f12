/*
 * Immutable record pairing a category name and key with an amount of money.
 */
package com.dranorix.kittykeeping.data.model.cate

data class CateBillData(
  val cate: String,
  val cateKey: String,
  val money: Double
)

package com.dranorix.kittykeeping.data.model.cate

/**
 * Wraps the list of categories returned in one response.
 */
data class CateResp(
  val cates: List<Cate>
)

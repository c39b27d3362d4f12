/*
 * Wraps a list of Cate values, as a response object holding categories.
 */
package com.dranorix.kittykeeping.data.model.cate

import com.dranorix.kittykeeping.data.model.Cate

data class CateResp(
  val cates: List<Cate>
)

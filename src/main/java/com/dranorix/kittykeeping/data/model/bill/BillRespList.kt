/*
 * Wraps a list of BillResp records; @Keep preserves it from shrinking.
 */
package com.dranorix.kittykeeping.data.model.bill

import androidx.annotation.Keep

@Keep
data class BillRespList(val bills: List<BillResp>)

/*
 * Immutable response holding only a single Long id.
 */
package com.dranorix.kittykeeping.data.model.bill

data class BillOpResp(val id: Long)

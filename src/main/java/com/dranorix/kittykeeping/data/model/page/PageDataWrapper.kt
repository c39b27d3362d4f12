/*
 * Read-only page result that holds the items, the total, whether more pages follow and optional
 * pay methods.
 */
package com.dranorix.kittykeeping.data.model.page

import com.dranorix.kittykeeping.data.model.PayWay

class PageDataWrapper<T>(
    val items: List<T>,
    val total: Int,
    val hasNext: Boolean,
    val payMethod: java.util.ArrayList<PayWay>?
)

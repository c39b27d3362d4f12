/*
 * Pairs two mutable category lists, named appear and income.
 */
package com.dranorix.kittykeeping.data.model.cate

import com.dranorix.kittykeeping.data.model.Cate

data class AllCate(
    val appear: MutableList<Cate>,
    val income: MutableList<Cate>
)

package com.dranorix.kittykeeping.data.model

/**
 * A built-in bill category (ExpenseCategory, EarningCategory): its place in the list, its title and
 * its two icons (the grid's and the centred one).
 */
interface BillCate : ExpenseOrEarningBean {
    val index: Int
    val title: String
    val resId: Int
    val resIdCenter: Int
}

package com.dranorix.kittykeeping.view

import android.content.Context
import android.util.AttributeSet

/**
 * The keypad of the budget dialog: the figure line and keys of [SimpleCalculateView] without the
 * '+' and '-' keys, since a budget is typed as one amount, and a full-width "确定" key that hands
 * the amount over. A budget has no note.
 */
class BudgetCalculateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleCalculateView(context, attrs, defStyleAttr) {

    override val rows: List<List<String>> = listOf(
        listOf("1", "2", "3"),
        listOf("4", "5", "6"),
        listOf("7", "8", "9"),
        listOf(".", "0", DELETE),
        listOf(DONE, DONE, DONE)
    )

    override val doneLabel = "确定"

    override val showsRemark: Boolean get() = false
}

package com.dranorix.kittykeeping.view

import android.content.Context
import android.util.AttributeSet

/**
 * The keypad of the budget dialog, as [app.ui.binding.BudgetCalculateBinding] lays it out: the figure and keys of
 * [SimpleCalculateView] with a "确定" key that hands the amount over. A budget has no day and no note.
 */
class BudgetCalculateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleCalculateView(context, attrs, defStyleAttr, true)

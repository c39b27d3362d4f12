package com.dranorix.kittykeeping.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.di.usecase.CalculateUseCase
import app.ui.binding.BudgetCalculateBinding
import app.ui.binding.SimpleCalculateBinding
import javax.inject.Inject

/**
 * The amount keypad of the bill screen, as [SimpleCalculateBinding] lays it out: the figure ([SimpleCalculateBinding.tvTotal])
 * over the keys (digits, '.', delete, '+', '-' and the done key, which reads "=" while a sum is pending and "完成"
 * otherwise). Each key goes through [calculateUseCase]; "=" replaces the sum by its result, "完成" hands the amount
 * to the [OnCalculateListener]. The figure line also holds the note field ([remark]), the date key ([btnDate]),
 * the currency ([tvCurrency]), the account icon ([ivFund]) and the picture icon ([ivImgHint]) with the count of
 * the bill's pictures ([tvImgNumber]): the screen makes these open its pickers.
 */
open class SimpleCalculateView protected constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    /** The budget keypad ([BudgetCalculateView]) has its own layout and a "确定" key. */
    budget: Boolean
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, false)

    interface OnCalculateListener {
        /** The typed expression changed, for example to "12+3". */
        fun onTextChanged(expression: String)
        /** The done key was pressed with this amount. */
        fun onDone(amount: Double)
    }

    @Inject
    @JvmField
    var calculateUseCase = CalculateUseCase()

    private var listener: OnCalculateListener? = null

    var expression: String = ""
        private set

    /** The value of what has been typed so far. */
    val amount: Double
        get() = calculateUseCase.calculate(expression)

    /** What the done key reads when no sum is pending. */
    private val doneLabel = if (budget) "确定" else "完成"
    private lateinit var bill: SimpleCalculateBinding
    private lateinit var doneKey: Button
    private lateinit var total: TextView

    val btnDate get() = bill.btnDate
    val tvCurrency get() = bill.tvCurrency
    val ivFund get() = bill.ivFund
    val ivImgHint get() = bill.ivImgHint
    val tvImgNumber get() = bill.tvImgNumber

    /** The note typed beside the figure. */
    var remark: String
        get() = bill.etRemark.text.toString()
        set(value) = bill.etRemark.setText(value)

    init {
        val inflater = LayoutInflater.from(context)
        if (budget) BudgetCalculateBinding.inflate(inflater, this, true).run {
            join(listOf(btnNumber0, btnNumber1, btnNumber2, btnNumber3, btnNumber4, btnNumber5, btnNumber6, btnNumber7, btnNumber8, btnNumber9),
                btnDot, btnIncrease, btnDecrease, btnDel, btnDone, tvTotal)
        } else {
            bill = SimpleCalculateBinding.inflate(inflater, this, true)
            bill.run {
                join(listOf(btnNumber0, btnNumber1, btnNumber2, btnNumber3, btnNumber4, btnNumber5, btnNumber6, btnNumber7, btnNumber8, btnNumber9),
                    btnDot, btnIncrease, btnDecrease, btnDel, btnDone, tvTotal)
            }
        }
    }

    /** Joins the layout's keys: the digits 0 to 9, then '.', '+', '-', delete and done; [total] shows the figure. */
    private fun join(digits: List<View>, dot: View, increase: View, decrease: View, del: View, done: Button, total: TextView) {
        digits.forEachIndexed { i, key -> key.setOnClickListener { update(calculateUseCase.input(expression, '0' + i)) } }
        dot.setOnClickListener { update(calculateUseCase.input(expression, '.')) }
        increase.setOnClickListener { update(calculateUseCase.input(expression, '+')) }
        decrease.setOnClickListener { update(calculateUseCase.input(expression, '-')) }
        del.setOnClickListener { update(calculateUseCase.input(expression, CalculateUseCase.DELETE)) }
        done.setOnClickListener {
            if (pendingSum()) update(calculateUseCase.format(amount)) else listener?.onDone(amount)
        }
        doneKey = done
        this.total = total
        show()
    }

    fun setOnCalculateListener(listener: OnCalculateListener?) {
        this.listener = listener
    }

    /** Starts from an amount already recorded, as when a bill is opened to be changed. */
    fun setAmount(amount: Double) {
        expression = if (amount == 0.0) "" else calculateUseCase.format(amount)
        show()
    }

    private fun pendingSum(): Boolean {
        val body = expression.drop(1)
        return body.contains('+') || body.contains('-')
    }

    private fun update(newExpression: String) {
        if (newExpression == expression) return
        expression = newExpression
        listener?.onTextChanged(expression)
        show()
    }

    private fun show() {
        total.text = expression.ifEmpty { "0" }
        doneKey.text = if (pendingSum()) "=" else doneLabel
    }
}

package com.dranorix.kittykeeping.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.di.usecase.CalculateUseCase
import com.youqi.miaomiao.R
import javax.inject.Inject

/**
 * The amount keypad of the bill screen: a figure line showing what has been typed, over a grid of
 * keys (digits, '.', delete, '+', '-' and a last key that reads "=" while a sum is pending and
 * "完成" otherwise). Each key goes through [calculateUseCase]; "=" replaces the sum by its
 * result, "完成" hands the amount to the [OnCalculateListener]. The left of the figure line holds
 * the field where the bill's note is typed ([remark]), then the account icon ([ivFund], which the screen
 * makes open its account chooser) and the picture icon ([ivImgHint], which the screen makes open its
 * picture picker) with the count of the bill's pictures ([tvImgNumber]).
 */
open class SimpleCalculateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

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

    /** Rows of keys; a label repeated along a row makes one wider key. */
    protected open val rows: List<List<String>> = listOf(
        listOf("1", "2", "3", DELETE),
        listOf("4", "5", "6", "+"),
        listOf("7", "8", "9", "-"),
        listOf(".", "0", DONE, DONE)
    )

    private val density = resources.displayMetrics.density
    private val figureHeight = 56 * density
    private val keyHeight = 52 * density
    private val keyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 20 * density
        color = 0xFF333333.toInt()
    }
    private val figurePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.RIGHT
        textSize = 28 * density
        color = 0xFF333333.toInt()
    }
    private val rect = RectF()
    private var pressedKey: String? = null
    private var pressedRect = RectF()

    /** Whether the keypad carries the note field (the bill's keypad does). */
    protected open val showsRemark: Boolean get() = true

    private val remarkView = EditText(context).apply {
        hint = "备注"
        isSingleLine = true
        background = null
        textSize = 14f
    }

    val ivFund = ImageView(context).apply {
        id = R.id.iv_fund
        setImageResource(R.mipmap.ic_no_fund_account)
    }

    val ivImgHint = ImageView(context).apply {
        id = R.id.iv_img_hint
        setImageResource(R.drawable.ic_img_hint)
    }

    val tvImgNumber = TextView(context).apply {
        id = R.id.tv_img_number
        textSize = 10f
    }

    /** The note typed beside the figure. */
    var remark: String
        get() = remarkView.text.toString()
        set(value) = remarkView.setText(value)

    init {
        setWillNotDraw(false)
        if (showsRemark) {
            addView(remarkView)
            addView(ivFund)
            addView(ivImgHint)
            addView(tvImgNumber)
        }
    }

    fun setOnCalculateListener(listener: OnCalculateListener?) {
        this.listener = listener
    }

    /** Starts from an amount already recorded, as when a bill is opened to be changed. */
    fun setAmount(amount: Double) {
        expression = if (amount == 0.0) "" else calculateUseCase.format(amount)
        invalidate()
    }

    private fun pendingSum(): Boolean {
        val body = expression.drop(1)
        return body.contains('+') || body.contains('-')
    }

    private fun press(key: String) {
        when (key) {
            DONE -> if (pendingSum()) {
                update(calculateUseCase.format(amount))
            } else {
                listener?.onDone(amount)
            }
            DELETE -> update(calculateUseCase.input(expression, CalculateUseCase.DELETE))
            else -> update(calculateUseCase.input(expression, key[0]))
        }
    }

    private fun update(newExpression: String) {
        if (newExpression == expression) return
        expression = newExpression
        listener?.onTextChanged(expression)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (figureHeight + rows.size * keyHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
        remarkView.measure(MeasureSpec.makeMeasureSpec((measuredWidth - paddingLeft - paddingRight) / 2, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(figureHeight.toInt(), MeasureSpec.EXACTLY))
        val icon = MeasureSpec.makeMeasureSpec((32 * density).toInt(), MeasureSpec.EXACTLY)
        ivFund.measure(icon, icon)
        ivImgHint.measure(icon, icon)
        tvImgNumber.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        remarkView.layout(paddingLeft, paddingTop, paddingLeft + remarkView.measuredWidth, paddingTop + remarkView.measuredHeight)
        val iconTop = paddingTop + (figureHeight.toInt() - ivImgHint.measuredHeight) / 2
        ivFund.layout(remarkView.right, iconTop, remarkView.right + ivFund.measuredWidth, iconTop + ivFund.measuredHeight)
        val iconLeft = ivFund.right
        ivImgHint.layout(iconLeft, iconTop, iconLeft + ivImgHint.measuredWidth, iconTop + ivImgHint.measuredHeight)
        tvImgNumber.layout(ivImgHint.right, iconTop, ivImgHint.right + tvImgNumber.measuredWidth, iconTop + tvImgNumber.measuredHeight)
    }

    /** Calls [action] with each key's label and its rectangle. */
    private inline fun eachKey(action: (String, RectF) -> Unit) {
        val top0 = paddingTop + figureHeight
        val rowHeight = (height - paddingBottom - top0) / rows.size
        rows.forEachIndexed { r, row ->
            val cellWidth = (width - paddingLeft - paddingRight).toFloat() / row.size
            var c = 0
            while (c < row.size) {
                var span = 1
                while (c + span < row.size && row[c + span] == row[c]) span++
                val left = paddingLeft + c * cellWidth
                rect.set(left, top0 + r * rowHeight, left + span * cellWidth, top0 + (r + 1) * rowHeight)
                action(row[c], rect)
                c += span
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawText(expression.ifEmpty { "0" }, width - paddingRight - 16 * density,
            paddingTop + figureHeight * 0.7f, figurePaint)
        val inset = density
        eachKey { key, r ->
            keyPaint.color = when {
                key == pressedKey && r == pressedRect -> 0xFFDDDDDD.toInt()
                key == DONE -> 0xFFFFC857.toInt()
                else -> 0xFFF7F7F7.toInt()
            }
            canvas.drawRect(r.left + inset, r.top + inset, r.right - inset, r.bottom - inset, keyPaint)
            val label = when (key) {
                DONE -> if (pendingSum()) "=" else doneLabel
                DELETE -> "⌫"
                else -> key
            }
            canvas.drawText(label, r.centerX(), r.centerY() + textPaint.textSize / 3, textPaint)
        }
    }

    /** What the done key reads when no sum is pending. */
    protected open val doneLabel = "完成"

    private fun keyAt(x: Float, y: Float): String? {
        var found: String? = null
        eachKey { key, r ->
            if (found == null && r.contains(x, y)) {
                found = key
                pressedRect.set(r)
            }
        }
        return found
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedKey = keyAt(event.x, event.y)
                invalidate()
                return pressedKey != null
            }
            MotionEvent.ACTION_UP -> {
                val down = pressedKey
                val downRect = RectF(pressedRect)
                val up = keyAt(event.x, event.y)
                pressedKey = null
                invalidate()
                if (down != null && down == up && downRect == pressedRect) press(down)
            }
            MotionEvent.ACTION_CANCEL -> {
                pressedKey = null
                invalidate()
            }
        }
        return true
    }

    companion object {
        const val DELETE = "<"
        const val DONE = "done"
    }
}

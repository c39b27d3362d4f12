/*
 * Keeps the typed digits as the edit text's own text, capped at passwordLength by a length filter.
 * onDraw paints boxes and dots from the text's length alone. onTextChanged watches the same text
 * and calls the listener when it becomes full. The length, spacing and both colours are read from
 * the layout attributes once, in the constructor, and cannot change afterwards.
 */
package com.dranorix.kittykeeping.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.youqi.miaomiao.R

/**
 * A digits-only field for a numeric password of passwordLength digits. Instead of its text it
 * draws one box per digit, with a dot in each box that holds a typed digit, so the digits never
 * show. When the last digit is typed the whole password is handed to the [OnPasswordListener].
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnPasswordListener {
        fun onPasswordComplete(password: String)
    }

    /**
     * Draws outlines only; init sets its stroke width to one density unit.
     */
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val passwordLength: Int
    private val boxSpacing: Float
    private var listener: OnPasswordListener? = null

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText)
        passwordLength = a.getInt(R.styleable.PasswordEditText_passwordLength, 4)
        boxSpacing = a.getDimension(R.styleable.PasswordEditText_passwordBoxSpacing, 12 * density)
        boxPaint.color = a.getColor(R.styleable.PasswordEditText_passwordBoxColor, 0xFF999999.toInt())
        dotPaint.color = a.getColor(R.styleable.PasswordEditText_passwordDotColor, 0xFF333333.toInt())
        a.recycle()
        boxPaint.strokeWidth = density
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The filter lets the text reach passwordLength but never go past it, which is the length
        // onTextChanged waits for.
        filters = arrayOf(InputFilter.LengthFilter(passwordLength))
        isCursorVisible = false
        setBackgroundColor(0)
    }

    fun setOnPasswordListener(listener: OnPasswordListener?) {
        this.listener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Typing the 4th of 4 digits calls the listener; deleting back to 3 does not, and retyping
        // that digit calls it again.
        if (text != null && text.length == passwordLength && lengthAfter > 0) {
            listener?.onPasswordComplete(text.toString())
        }
    }

    override fun onDraw(canvas: Canvas) {
        val count = passwordLength
        // The boxes share the padded width left after the gaps, and the padded height caps them so
        // they stay square. For example, width 400, no padding, gaps of 36 and 4 boxes give (400 -
        // 108) / 4 = 73, which a height of 100 leaves as it is.
        val boxSize = ((width - paddingLeft - paddingRight - boxSpacing * (count - 1)) / count)
            .coerceAtMost((height - paddingTop - paddingBottom).toFloat())
        val total = boxSize * count + boxSpacing * (count - 1)
        // The row is centred in the whole view, padding aside; with the numbers above, left starts
        // at 0 and top at 13.5.
        var left = (width - total) / 2
        val top = (height - boxSize) / 2
        val typed = text?.length ?: 0
        for (i in 0 until count) {
            canvas.drawRect(left, top, left + boxSize, top + boxSize, boxPaint)
            if (i < typed) canvas.drawCircle(left + boxSize / 2, top + boxSize / 2, boxSize / 6, dotPaint)
            left += boxSize + boxSpacing
        }
    }
}

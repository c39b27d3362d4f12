package com.dranorix.kittykeeping.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.youqi.miaomiao.R

/**
 * A text view whose text is drawn with an outline: the text is first drawn as a stroke in
 * textStrokeColor, then filled in its own colour on top.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeColor: Int = Color.WHITE
    var strokeWidth: Float = 2 * resources.displayMetrics.density

    private var drawingStroke = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeColor = a.getColor(R.styleable.StrokeTextView_textStrokeColor, strokeColor)
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_textStrokeWidth, strokeWidth)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0) {
            val fillColors = textColors
            drawingStroke = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(fillColors)
            drawingStroke = false
        }
        super.onDraw(canvas)
    }

    /** Colour swaps made while drawing the outline must not schedule another draw. */
    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }

    override fun requestLayout() {
        if (!drawingStroke) super.requestLayout()
    }
}

package com.dranorix.kittykeeping.view

import android.content.Context
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view with justified text: every line but the last of a paragraph is stretched to the
 * full width by spreading its characters evenly. Text that fits on one line, or that carries spans
 * (coloured links), is drawn as usual.
 */
class AlignTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout == null || layout.lineCount <= 1 || text is Spanned) {
            super.onDraw(canvas)
            return
        }
        val paint = paint
        paint.color = currentTextColor
        paint.drawableState = drawableState
        val text = text.toString()
        val width = (measuredWidth - compoundPaddingLeft - compoundPaddingRight).toFloat()
        for (i in 0 until layout.lineCount) {
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)
            val line = text.substring(start, end)
            val baseline = (layout.getLineBaseline(i) + extendedPaddingTop).toFloat()
            val left = compoundPaddingLeft.toFloat()
            val lastOfParagraph = i == layout.lineCount - 1 || line.endsWith("\n")
            val shown = line.trimEnd('\n')
            if (lastOfParagraph || shown.length < 2) {
                canvas.drawText(shown, left, baseline, paint)
            } else {
                drawJustified(canvas, shown, left, baseline, width)
            }
        }
    }

    private fun drawJustified(canvas: Canvas, line: String, left: Float, baseline: Float, width: Float) {
        val gap = (width - paint.measureText(line)) / (line.length - 1)
        var x = left
        for (c in line) {
            val s = c.toString()
            canvas.drawText(s, x, baseline, paint)
            x += paint.measureText(s) + gap
        }
    }
}

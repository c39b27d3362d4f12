/*
 * Draws a pie from the entries passed to setData, which stores a copy and requests a redraw. Each
 * slice sweeps its value divided by the sum of all values times 360, so the values need not add up
 * to 100. The printed percent, however, is the raw value truncated to an integer. Slice colours
 * cycle through an eight-colour palette by position, and labels sit one text height outside the
 * rim at each slice's middle angle.
 */
package com.dranorix.kittykeeping.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.kitty.core.chart.PieEntry
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The share pie of the statistics: one slice per [PieEntry] of [setData], as wide as its percent of
 * the circle, clockwise from the top in the order given; a labelled slice carries its label and
 * percent beside it, the unlabelled remainder is drawn grey.
 */
class KittyPieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF333333.toInt()
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
    }
    private val oval = RectF()

    private var entries: List<PieEntry> = emptyList()

    fun setData(pieList: List<PieEntry>) {
        // The copy means later changes to the caller's list do not alter the drawing.
        entries = pieList.toList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (entries.isEmpty()) return
        val total = entries.sumOf { it.value.toDouble() }.toFloat()
        // Nothing is drawn when the values sum to zero or less, which also avoids dividing by zero
        // below.
        if (total <= 0f) return
        // Two text heights are kept free around the circle for the labels. For example, a 300px
        // square with 33px text gives a radius of 150 - 66 = 84.
        val radius = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f - textPaint.textSize * 2
        if (radius <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // -90 degrees is twelve o'clock in Canvas angles, which grow clockwise.
        var start = -90f
        // For example, values 30, 50 and 20 sweep 108, 180 and 72 degrees.
        entries.forEachIndexed { i, entry ->
            val sweep = entry.value / total * 360f
            // The palette index is the entry's position, so a ninth entry reuses the first colour.
            slicePaint.color = if (entry.label == null) REMAINDER_COLOR else COLORS[i % COLORS.size]
            canvas.drawArc(oval, start, sweep, true, slicePaint)
            entry.label?.let { label ->
                val middle = Math.toRadians((start + sweep / 2).toDouble())
                // The point lies one text size beyond the rim along the slice's middle angle.
                // drawText treats y as the text baseline.
                val x = cx + (radius + textPaint.textSize) * cos(middle).toFloat()
                val y = cy + (radius + textPaint.textSize) * sin(middle).toFloat()
                canvas.drawText("$label ${entry.value.toInt()}%", x, y, textPaint)
            }
            // The next slice starts where this one ended, so the slices tile the full circle.
            start += sweep
        }
    }

    private companion object {
        val COLORS = intArrayOf(
            0xFFFF8A65.toInt(), 0xFF4FC3F7.toInt(), 0xFFFFD54F.toInt(), 0xFF81C784.toInt(),
            0xFFBA68C8.toInt(), 0xFFE57373.toInt(), 0xFF4DB6AC.toInt(), 0xFF7986CB.toInt()
        )
        const val REMAINDER_COLOR = 0xFFE0E0E0.toInt()
    }
}

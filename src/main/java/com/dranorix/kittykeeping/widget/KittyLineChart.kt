package com.dranorix.kittykeeping.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.dranorix.kittykeeping.data.model.bill.StatisticsTrend
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * The trend line of a category's statistics: one point per day (or month) of [setData]'s list,
 * spread evenly from left to right, each as high as its amount against the largest one. The
 * points are joined by a line over a base line; the point at maxPosition is drawn larger and
 * labelled with its amount.
 */
class KittyLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = 0xFFFF8A65.toInt()
    }
    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = density
        color = 0xFFE0E0E0.toInt()
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF8A65.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF333333.toInt()
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
    }
    private val path = Path()
    private val format = DecimalFormat("0.00")

    private var trends: List<StatisticsTrend> = emptyList()
    private var mostMoney = 0.0
    private var maxPosition = -1

    fun setData(trendList: List<StatisticsTrend>, mostMoney: Double, maxPosition: Int) {
        this.trends = trendList.toList()
        this.mostMoney = mostMoney
        this.maxPosition = maxPosition
        invalidate()
    }

    /** x of point i: the points share the width between the paddings, ends included. */
    private fun pointX(i: Int): Float {
        val left = paddingLeft + 8 * density
        val right = width - paddingRight - 8 * density
        return if (trends.size <= 1) (left + right) / 2 else left + (right - left) * i / (trends.size - 1)
    }

    /** y of an amount: the base line for 0, the top of the drawing area for the largest amount. */
    private fun pointY(money: Double): Float {
        val top = paddingTop + textPaint.textSize * 2
        val bottom = height - paddingBottom - 4 * density
        val most = abs(mostMoney)
        val share = if (most == 0.0) 0.0 else abs(money) / most
        return (bottom - (bottom - top) * share).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val baseY = pointY(0.0)
        canvas.drawLine(paddingLeft.toFloat(), baseY, (width - paddingRight).toFloat(), baseY, basePaint)
        if (trends.isEmpty()) return
        path.reset()
        trends.forEachIndexed { i, trend ->
            val x = pointX(i)
            val y = pointY(trend.money)
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, linePaint)
        trends.forEachIndexed { i, trend ->
            val radius = if (i == maxPosition) 4 * density else 2 * density
            canvas.drawCircle(pointX(i), pointY(trend.money), radius, dotPaint)
        }
        trends.getOrNull(maxPosition)?.let {
            val label = it.symbol + format.format(abs(it.money))
            canvas.drawText(label, pointX(maxPosition), pointY(it.money) - 8 * density, textPaint)
        }
    }
}

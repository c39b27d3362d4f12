/*
 * Draws a laid-out KittyLineChart on a Canvas that records circles and texts instead of painting
 * them. The test checks that there is one point per value, that height and radius follow the
 * amount, and that only the largest amount gets a label.
 */
package com.dranorix.kittykeeping.widget

import android.graphics.Canvas
import android.graphics.Paint
import com.dranorix.kittykeeping.data.model.bill.StatisticsTrend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KittyLineChartTest {
    /** Keeps the points and the texts the chart draws. */
    private class Recorder : Canvas() {
        val points = mutableListOf<Triple<Float, Float, Float>>()
        val texts = mutableListOf<String>()
        /**
         * Only circles and texts are recorded; every other draw call goes to Canvas unrecorded.
         */
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { points.add(Triple(cx, cy, radius)) }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts.add(text) }
    }

    @Test
    fun drawsOnePointPerDayAsHighAsItsAmountAndLabelsTheLargest() {
        val chart = KittyLineChart(RuntimeEnvironment.getApplication())
        chart.layout(0, 0, 300, 200)
        // Amounts of 10, 0 and -30 come out as points left to right in list order. The -30 point
        // is drawn highest, then 10, with 0 lowest, so height follows the absolute amount.
        chart.setData(listOf(StatisticsTrend(10.0), StatisticsTrend(0.0), StatisticsTrend(-30.0)), -30.0, 2)
        val canvas = Recorder()
        chart.draw(canvas)

        assertEquals(3, canvas.points.size)
        val (first, empty, most) = canvas.points
        assertTrue(first.first < empty.first && empty.first < most.first)
        assertTrue(most.second < first.second && first.second < empty.second)
        // The largest point gets a larger radius than the first one. It also gets the only text,
        // shown as ¥30.00 without the minus sign.
        assertTrue(most.third > first.third)
        assertEquals(listOf("¥30.00"), canvas.texts)
    }
}

/*
 * Draws a year view where each month cell shows only its number followed by 月, placed near the
 * cell's middle; the day-text, week and scheme hooks draw nothing.
 */
package com.zalmerio.kittycalendar

import android.content.Context
import android.graphics.Canvas
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.YearView

class SimpleYearView(context: Context) : YearView(context) {
    private val paddingPx = dpToPx(context, 3f)

    private fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel. Example: 3dp at density 2.75
        // gives 8.25 + 0.5 = 8.75, which becomes 8 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    override fun onDrawMonth(canvas: Canvas, year: Int, month: Int, x: Int, y: Int, width: Int, height: Int) {
        // x is the cell's horizontal midpoint shifted left by paddingPx, and the text sits on the
        // library's month baseline.
        canvas.drawText(month.toString() + " 月", (x + mItemWidth / 2 - paddingPx).toFloat(),
                (y + mMonthTextBaseLine).toFloat(), mMonthTextPaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {

    }

    override fun onDrawWeek(canvas: Canvas, week: Int, x: Int, y: Int, width: Int, height: Int) {

    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {

    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean =
        true


}

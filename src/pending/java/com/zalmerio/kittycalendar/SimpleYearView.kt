package com.zalmerio.kittycalendar

import android.content.Context
import android.graphics.Canvas
import com.bx.adsdk.Calendar
import com.haibin.calendarview.YearView

class SimpleYearView(context: Context) : YearView(context) {
    private val paddingPx = dpToPx(context, 3f)

    private fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 3dp gives
        // 8.25 + 0.5 = 8px.
        return (dpValue * scale + 0.5f).toInt()
    }

    override fun g(canvas: Canvas, year: Int, month: Int, x: Int, y: Int, width: Int, height: Int) {
        // The label is drawn half a width from x, shifted left by the 3dp padding, at y offset by
        // u.
        canvas.drawText(month.toString() + " 月", (x + s / 2 - paddingPx).toFloat(),
                (y + u).toFloat(), o)
    }

    override fun k(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = s / 2

    }

    override fun m(canvas: Canvas, week: Int, x: Int, y: Int, width: Int, height: Int) {

    }

    override fun i(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {

    }

    /**
     * Returning true for every day regardless of scheme; the other day hooks draw nothing.
     */
    override fun j(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean =
        true


}

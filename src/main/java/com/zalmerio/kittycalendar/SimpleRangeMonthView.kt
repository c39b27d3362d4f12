package com.zalmerio.kittycalendar

import android.content.Context
import android.graphics.Canvas
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.RangeMonthView

/**
 * Month page of the week picker: the picked days are drawn as one band, rounded where the range
 * starts and ends.
 */
class SimpleRangeMonthView(context: Context) : RangeMonthView(context) {

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean,
                                isSelectedPre: Boolean, isSelectedNext: Boolean): Boolean {
        val top = y + mItemHeight / 6f
        val bottom = y + mItemHeight * 5 / 6f
        val radius = (bottom - top) / 2
        val left = if (isSelectedPre) x.toFloat() else x + mItemWidth / 2f - radius
        val right = if (isSelectedNext) (x + mItemWidth).toFloat() else x + mItemWidth / 2f + radius
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, mSelectedPaint)
        // the rounded ends leave square corners where the band runs on into the next day
        if (isSelectedPre) canvas.drawRect(left, top, x + mItemWidth / 2f, bottom, mSelectedPaint)
        if (isSelectedNext) canvas.drawRect(x + mItemWidth / 2f, top, right, bottom, mSelectedPaint)
        return true
    }
}

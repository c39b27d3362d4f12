package com.dranorix.kittykeeping.popup

import android.content.Context
import app.listener.DateSelectListener
import com.calendar.view.CalendarHelper
import com.bx.adsdk.ExtendListener
import com.dranorix.kittykeeping.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.zalmerio.kittycalendar.KittyCalendarExtendView
import java.util.Calendar

/**
 * The period picker of the bill screens: a bottom sheet around the calendar (week range, month or
 * year pages). It opens on the period given to [setSelection] (this month when none) and reports the
 * pick to its [DateSelectListener] as type 3 (a range of days), 1 (a month) or 2 (a year); a pick made
 * by a tap closes it.
 */
class CalendarPopup2(context: Context) : BottomPopupView(context) {
    lateinit var kcev: KittyCalendarExtendView

    private var listener: DateSelectListener? = null

    /** The calendar page type: 0 a range of days, 1 a month, 2 a year. */
    private var selectType = 1
    private var year = 0
    private var num = 0
    private var startTime = 0L
    private var endTime = 0L

    override fun getImplLayoutId(): Int = R.layout.popup_calendar3

    override fun onCreate() {
        super.onCreate()
        kcev = findViewById(R.id.kittyCalendarExtendView)
        showSelection()
        kcev.listener = object : ExtendListener {
            override fun onRangeSelected(sY: Int, sM: Int, sD: Int, eY: Int, eM: Int, eD: Int, flag: Int) {
                val start = dayStart(sY, sM, sD)
                val end = dayStart(eY, eM, eD).apply { add(Calendar.DAY_OF_MONTH, 1); add(Calendar.MILLISECOND, -1) }
                report(3, sY, sM, sD, start.timeInMillis, end.timeInMillis, flag)
            }

            override fun onMonthSelected(y: Int, m: Int, flag: Int) {
                val start = dayStart(y, m, 1)
                val end = dayStart(y, m, 1).apply { add(Calendar.MONTH, 1); add(Calendar.MILLISECOND, -1) }
                report(1, y, m, 1, start.timeInMillis, end.timeInMillis, flag)
            }

            override fun onYearSelected(y: Int, flag: Int) {
                val start = dayStart(y, 1, 1)
                val end = dayStart(y, 1, 1).apply { add(Calendar.YEAR, 1); add(Calendar.MILLISECOND, -1) }
                report(2, y, 0, 1, start.timeInMillis, end.timeInMillis, flag)
            }
        }
    }

    /**
     * The period shown on opening: [type] 0 with [startTime]..[endTime] (this week when none), 1 with [year] and month [num]
     * (or the month of [startTime]), 2 with [year] (or the year of [startTime]).
     */
    fun setSelection(type: Int, year: Int = 0, num: Int = 0, startTime: Long = 0L, endTime: Long = 0L): CalendarPopup2 {
        selectType = type
        this.year = year
        this.num = num
        this.startTime = startTime
        this.endTime = endTime
        if (::kcev.isInitialized) {
            // the calendar reports a week set from code as a tap: the listener goes back on only after showPage
            val pick = kcev.listener
            kcev.listener = null
            showSelection()
            kcev.listener = pick
        }
        return this
    }

    fun setOnDateSelectListener(listener: DateSelectListener): CalendarPopup2 {
        this.listener = listener
        return this
    }

    private fun showSelection() {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        if (startTime > 0) {
            start.timeInMillis = startTime
            end.timeInMillis = if (endTime > 0) endTime else startTime
        } else if (selectType == 0) {
            // no range given: this week, as CalendarPopup3 opens its week page
            val week = CalendarHelper.getWeekDates(start)
            start.timeInMillis = week[0].timeInMillis
            end.timeInMillis = week[6].timeInMillis
        } else if (year > 0) {
            start.set(year, if (selectType == 1 && num > 0) num - 1 else 0, 1)
            end.timeInMillis = start.timeInMillis
        }
        kcev.showPage(start, end, selectType)
    }

    private fun report(type: Int, y: Int, m: Int, d: Int, start: Long, end: Long, flag: Int) {
        // flag 2 is a pick made by a tap; paging through the calendar reports with flag 1
        listener?.onDateSelected(type, y, m, d, start, end, flag == 2)
        if (flag == 2) dismiss()
    }

    private fun dayStart(y: Int, m: Int, d: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(y, m - 1, d)
    }

    companion object {
        fun create(context: Context): CalendarPopup2 {
            return XPopup.Builder(context).asCustom(CalendarPopup2(context)) as CalendarPopup2
        }
    }
}

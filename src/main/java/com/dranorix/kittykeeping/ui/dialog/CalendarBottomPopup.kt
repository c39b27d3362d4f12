/*
 * Bottom sheet that preselects the day of a given timestamp in a calendar view and reports the
 * date the user taps through an OnDateSelectListener. newInstance supplies the timestamp and
 * listener, and bindView applies them once the view exists.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.util.CalendarUtil
import app.ui.binding.PopupCalendarBinding
import java.util.Calendar

/**
 * Describe: 弹窗 - 日历
 */
class CalendarBottomPopup : BaseDialog() {

    private lateinit var binding: PopupCalendarBinding

    private var listener: OnDateSelectListener? = null

    /**
     * Defaults to the current time, which is also what a popup created without newInstance shows;
     * listener is then null, so a pick only closes the popup.
     */
    private var time: Long = System.currentTimeMillis()

    companion object {

        fun newInstance(
            time: Long,
            onCalendarCallBack: OnDateSelectListener
        ): CalendarBottomPopup {
            val popup = CalendarBottomPopup()
            popup.time = time
            popup.listener = onCalendarCallBack
            return popup
        }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PopupCalendarBinding.inflate(inflater)
        return binding.root
    }

    override fun bindView(v: View?) {
        // The millisecond time goes through a Calendar in the default time zone so CalendarUtil
        // can split it into year, month and day for the view.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        binding.calendarView.selectDate(
            CalendarUtil.getYear(calendar),
            CalendarUtil.getMonth(calendar),
            CalendarUtil.getDay(calendar)
        )
        binding.calendarView.setOnCalendarSelectListener { year, month, day ->
            dismiss()
            listener?.onDateSelected(year, month, day)
        }
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // True only for touches inside the header or the calendar itself; any other point yields
        // false.
        if (isTouchView(binding.headerView, event) || isTouchView(binding.calendarView, event)) {
            return true
        }
        return false
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    interface OnDateSelectListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }
}

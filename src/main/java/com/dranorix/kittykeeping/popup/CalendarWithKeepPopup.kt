/*
 * Shows a full-width calendar popup that dims the host activity while it is open and reports the
 * picked date. The constructor inflates the layout and connects the calendar's selection to the
 * optional DateSelectListener. setDate pre-selects a day from epoch milliseconds. show works as a
 * toggle: it opens the popup, dims the window to alpha 0.5 and applies immersive flags, or it
 * dismisses the popup if it is already open. The dismiss listener restores alpha 1.
 */
package com.dranorix.kittykeeping.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.CalendarUtil
import com.zalmerio.kittycalendar.KittyCalendarView
import com.dranorix.kittykeeping.R
import java.util.Calendar
import android.widget.PopupWindow

class CalendarWithKeepPopup(val context: Context) : PopupWindow() {

    interface DateSelectListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    lateinit var kcv: KittyCalendarView
    private var callback: DateSelectListener? = null

    init {
        initView()
    }

    /**
     * Dims the whole host window, so context must be an Activity or the cast throws
     * ClassCastException.
     */
    private fun setWindowAlpha(bgAlpha: Float) {
        val lp = (context as Activity).window.attributes
        lp.alpha = bgAlpha
        (context as Activity).window.attributes = lp
    }

    @SuppressLint("SourceLockedOrientationActivity", "InflateParams")
    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_calendar, null, false)
        kcv = view.findViewById(R.id.kittyCalendarView)
        // Picking a day passes year, month and day unchanged to the listener, if one is set, and
        // then closes the popup.
        kcv.setOnCalendarSelectListener { year, month, day ->
            callback?.onDateSelected(year, month, day)
            dismiss()
        }

        contentView = view
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        update()
        // A transparent background keeps the layout's own look while still letting touches outside
        // close the popup.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        setOnDismissListener { setWindowAlpha(1f) }
    }

    fun setDate(timeMs: Long) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeMs
        kcv.selectDate(CalendarUtil.getYear(cal), CalendarUtil.getMonth(cal), CalendarUtil.getDay(cal))
    }

    fun setDateSelectListener(onCallBackListener: DateSelectListener?) {
        callback = onCallBackListener
    }

    @Suppress("DEPRECATION")
    fun show(view: View?, gravity: Int, x: Int, y: Int) {
        // A second call while the popup is visible closes it instead of reopening it.
        if (!isShowing) {
            showAtLocation(view, gravity, x, y)
            setWindowAlpha(0.5f)
            contentView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            isFocusable = true
            update()
        } else {
            dismiss()
        }
    }
}

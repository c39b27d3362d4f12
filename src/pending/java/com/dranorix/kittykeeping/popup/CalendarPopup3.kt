/*
 * Bottom popup that hosts a KittyCalendarExtendView and opens it on a date range chosen from
 * builder-set state. Call withType, withModel and withListener before onCreate, because onCreate
 * reads model, type and listener once. Without a model, it shows the current week for type 0 and
 * today for any other type. With a model, it shows the bill's period, computed from timeType, year
 * and num, with timeType translated to the calendar's display type.
 */
package com.dranorix.kittykeeping.popup

import android.content.Context
import androidx.annotation.IntRange
import com.bx.adsdk.AppConfig
import com.calendar.view.CalendarHelper
import app.util.DateUtils
import com.bx.adsdk.ExtendListener
import app.util.DateUtils2
import com.zalmerio.kittycalendar.KittyCalendarExtendView
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.bill.BillModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import java.util.Calendar
import java.util.Date

class CalendarPopup3(context: Context) : BottomPopupView(context) {
    lateinit var kcev: KittyCalendarExtendView

    var listener: ExtendListener? = null

    private var model: BillModel? = null

    /**
     * Calendar display type, 0 to 2 as allowed by withType. Only 0 widens the no-model range to a
     * week.
     */
    private var type = 1

    override fun getImplLayoutId(): Int = R.layout.popup_calendar3

    override fun onCreate() {
        super.onCreate()
        kcev = findViewById(R.id.kittyCalendarExtendView)

        if (model == null) {
            val today = DateUtils.today()
            // weekDays[0] and weekDays[6] serve as the first and last day of the week containing
            // today.
            val weekDays = CalendarHelper.getWeekDays(today)
            if (type == 0) {
                kcev.showPage(weekDays[0], weekDays[6], type)
            } else {
                kcev.showPage(today, today, type)
            }
        } else {
            // The same week start goes to both period functions, so start and end are computed
            // consistently.
            val weekStart = AppConfig.weekStart()
            val bill = model!!
            val startTime = DateUtils2.periodStart(
                bill.timeType,
                bill.year,
                bill.num,
                weekStart
            )
            val endTime = DateUtils2.periodEnd(
                bill.timeType,
                bill.year,
                bill.num,
                weekStart
            )

            val start = Calendar.getInstance().also { c -> c.time = Date(startTime) }
            val end = Calendar.getInstance().also { c -> c.time = Date(endTime) }
            // 账单的时间类型与日历的显示类型取值不同
            if (bill.timeType == 0) {
                // timeType 0 maps to display 1, 1 maps to 0, and 2 stays 2. Any other timeType
                // shows no page.
                kcev.showPage(start, end, 1)
            } else if (bill.timeType == 1) {
                kcev.showPage(start, end, 0)
            } else if (bill.timeType == 2) {
                kcev.showPage(start, end, 2)
            }
        }

        // Set once after showPage. Changing listener after onCreate does not reach kcev.
        kcev.listener = listener
    }

    fun withListener(listener: ExtendListener): CalendarPopup3 {
        this.listener = listener
        return this
    }

    fun withModel(model: BillModel): CalendarPopup3 {
        this.model = model
        return this
    }

    fun withType(@IntRange(from = 0, to = 2) type: Int): CalendarPopup3 {
        this.type = type
        return this
    }

    companion object {
        fun create(context: Context): CalendarPopup3 {
            return (XPopup.Builder(context).asCustom(CalendarPopup3(context))) as CalendarPopup3
        }
    }
}

package com.dranorix.kittykeeping.ui.bill

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import app.api.backend.LocalBackend
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

/** The period pickers of the bill screens. */
@RunWith(RobolectricTestRunner::class)
class CalendarPickersTest {
    private lateinit var backend: LocalBackend
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
    }

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    private fun popup(activity: android.app.Activity): CalendarPopup2? = activity.findViewById<ViewGroup>(android.R.id.content).let { content ->
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CalendarPopup2>().singleOrNull()
    }

    @Test
    fun theWeeklyBudgetsPickerStepsBackToLastWeek() {
        val home = start.home()
        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = start.open(shadowOf(home).nextStartedActivity)
        bills.findViewById<View>(R.id.fund_tab).performClick()
        start.settle()
        bills.findViewById<View>(R.id.setMyBudget).performClick()
        val budget = start.open(shadowOf(bills).nextStartedActivity)
        budget.findViewById<View>(R.id.checkView).performClick() // 周预算
        start.settle()
        budget.findViewById<View>(R.id.tvSelectedRangeDesc).performClick()
        start.settle()
        popup(budget)!!.kcev.ivCalendarLeft.performClick()

        // last week, Monday (the app's first day of the week) to Sunday
        val day = SimpleDateFormat("MM.dd")
        val monday = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); add(Calendar.DAY_OF_MONTH, -7) }
        val sunday = (monday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 6) }
        val range = "${day.format(monday.time)}-${day.format(sunday.time)}的账目预算"
        waitFor { budget.findViewById<TextView>(R.id.tvSelectedRangeDesc).text.toString() == range }
    }
}

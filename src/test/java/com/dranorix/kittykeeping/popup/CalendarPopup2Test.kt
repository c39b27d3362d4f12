/*
 * Opens the calendar popup on a bare activity with a preset selection, taps the May cell in its
 * month grid and checks the one callback the listener records and that the popup closes. The
 * listener keeps each call's arguments, minus the day, as one list, so the whole call is compared
 * in a single assertion.
 */
package com.dranorix.kittykeeping.popup

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listener.DateSelectListener
import com.bx.adsdk.ExamplePagerAdapter
import com.zalmerio.kittycalendar.GridRecyclerView
import com.zalmerio.kittycalendar.YearViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarPopup2Test {
    @Test
    fun aMonthTappedInThePopupIsReportedAsThatMonthAndClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each entry is one onDateSelected call, holding type, year, month, both times and the
        // reselect flag, without the day.
        val picks = mutableListOf<List<Any>>()
        val popup = CalendarPopup2.create(activity).setSelection(1, 2026, 3)
            .setOnDateSelectListener(object : DateSelectListener {
                override fun onDateSelected(type: Int, year: Int, month: Int, day: Int, startTime: Long, endTime: Long, reselect: Boolean) {
                    picks += listOf(type, year, month, startTime, endTime, reselect)
                }
            })
        popup.show()
        ShadowLooper.idleMainLooper()
        // Anything reported while showing and idling is dropped, so only the callback from the tap
        // is compared.
        picks.clear()

        // The pager's second page is the month view; the grid of its current item has one TextView
        // per month, and the test finds the one labelled with May.
        val months = (popup.kcev.viewPager.adapter as ExamplePagerAdapter).getViews()[1] as YearViewPager
        val grid = months.map[months.currentItem] as GridRecyclerView
        val may = (0 until grid.childCount).map { grid.getChildAt(it) as TextView }.first { it.text == "5月" }
        may.performClick()
        ShadowLooper.idleMainLooper()

        val start = Calendar.getInstance().apply { clear(); set(2026, Calendar.MAY, 1) }.timeInMillis
        // The end is one millisecond before June begins, so start to end covers every millisecond
        // of May in the default time zone.
        val end = Calendar.getInstance().apply { clear(); set(2026, Calendar.JUNE, 1) }.timeInMillis - 1
        assertEquals(listOf(listOf<Any>(1, 2026, 5, start, end, true)), picks)
        assertFalse(popup.isShow)
    }
}

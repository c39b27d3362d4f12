/*
 * Tests the bill calendar screen, opened through BillCalendarActivity.start from a plain activity
 * and built from the intent it records. Each test runs start.home() first, then inserts bills
 * through a BillRepository wired to the app database's DAOs. It then waits for a day cell's scheme
 * string: "0*-12.5" for a day holding the 12.5 expense, and "default" once that day's bill is
 * deleted. The last test checks that the book choice dialog opens again after a pick.
 */
package com.dranorix.kittykeeping.ui.bill

import android.view.View
import android.view.ViewGroup
import app.bill.repository.BillRepository
import app.module.AppModule
import app.ui.binding.ActivityBillCalendarBinding
import app.ui.binding.DialogBillBookChoicesCalendarBinding
import app.util.UserSession
import app.api.ApiClient
import app.api.backend.LocalBackend
import com.dranorix.kittykeeping.AppStart
import org.junit.After
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.ui.dialog.BillBookChoicesCalendarDialog
import com.dranorix.kittykeeping.ui.dialog.VipHintDialog
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BillCalendarActivityTest {

    /**
     * A fresh backend for each test, with its base URL published before AppStart and any screen
     * are created.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        // The start is closed before the backend, the reverse of their creation.
        start.close()
        backend.stop()
    }

    @Test
    fun aTrialDayShowsTheDaysTotal() {
        start.home()
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        // Only the DAO fields are set here, with no remote source.
        val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }
        runBlocking { repository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; desc = "午饭"; currency = "CNY" }) }
        // The signed-in user is not VIP, so the screen goes through its trial path.
        assertFalse(UserSession.isVip())

        // the intent the bill list's calendar button builds
        val list = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BillCalendarActivity.start(list)
        val activity = Robolectric.buildActivity(BillCalendarActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        val binding = ActivityBillCalendarBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        // a first visit starts the seven-day trial and says so once
        assertEquals("*试用剩余7天", binding.tvExperience.text.toString())
        waitFor { activity.supportFragmentManager.fragments.any { it is VipHintDialog } }

        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // today's cell holds the inserted expense once the month's days have loaded.
        waitFor { binding.calendarView.currentMonthCalendars.first { it.day == today }.scheme == "0*-12.5" }
        db.close()
    }

    @Test
    fun aBillDeletedFromTheDaysListLeavesTheDaysTotal() {
        start.home()
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }
        runBlocking { repository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; desc = "午饭"; currency = "CNY" }) }
        val list = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BillCalendarActivity.start(list)
        val activity = Robolectric.buildActivity(BillCalendarActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        val binding = ActivityBillCalendarBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        fun todaysTotal() = binding.calendarView.currentMonthCalendars.first { it.day == today }.scheme
        // Lays the bill list out so its rows attach, then returns the first visible textView5 in
        // any row. It returns null while no row is attached or no row shows its delete view.
        fun deleteButton(): View? = binding.rlvBill.let { rows ->
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.textView5) }.firstOrNull { it.visibility == View.VISIBLE }
        }
        waitFor { todaysTotal() == "0*-12.5" && deleteButton() != null }

        deleteButton()!!.performClick() // the day's bill, swiped open: 删除
        // With the day's only bill deleted, its cell falls back to "default".
        waitFor { todaysTotal() == "default" }
        db.close()
    }

    @Test
    fun theMonthAfterASelected31stShowsItsOwnDaysTotals() {
        start.home()
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }
        val year = Calendar.getInstance().get(Calendar.YEAR) - 1 // a year whose months aren't this one
        listOf(Calendar.JANUARY to 31, Calendar.FEBRUARY to 10).forEach { (month, day) ->
            val time = Calendar.getInstance().apply { clear(); set(year, month, day, 12, 0) }.timeInMillis
            runBlocking { repository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; desc = "午饭"; currency = "CNY"; this.day = time }) }
        }
        val list = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BillCalendarActivity.start(list)
        val activity = Robolectric.buildActivity(BillCalendarActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        val binding = ActivityBillCalendarBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        fun total(day: Int) = binding.calendarView.currentMonthCalendars.first { it.day == day }.scheme
        // each month's days land before the next is asked for, as a user's pace gives
        waitFor { activity.viewModel.monthDays().value != null }
        // Months here count from 1, so 1 is January, while the inserts above used Calendar's
        // 0-based constants.
        binding.calendarView.scrollToCalendar(year, 1, 31) // 31 January selected
        waitFor { total(31) == "0*-12.5" }
        // The right arrow moves one month forward, from the 31st of a month into a shorter one.
        binding.monthRightIcon.performClick()
        assertEquals("${year}年2月", binding.tvMonth.text.toString())
        waitFor { total(10) == "0*-12.5" }
        db.close()
    }

    @Test
    fun theBookPickedIsOfferedAgainOnTheNextChoice() {
        start.home() // the server's default book is the current one
        val list = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BillCalendarActivity.start(list)
        val activity = Robolectric.buildActivity(BillCalendarActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val binding = ActivityBillCalendarBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Returns the dialog's binding only when exactly one choice dialog has a view; with none
        // or more than one, singleOrNull gives null.
        fun choice() = activity.supportFragmentManager.fragments.filterIsInstance<BillBookChoicesCalendarDialog>().singleOrNull { it.view != null }
            ?.let { DialogBillBookChoicesCalendarBinding.bind(it.requireView()) }

        binding.tvBillBook.performClick()
        // The list of books must have loaded before a choice can be confirmed.
        waitFor { (choice()?.rlvBillBook?.adapter?.itemCount ?: 0) > 0 }
        choice()!!.btnConfirm.performClick()
        // Confirming closes the dialog, so no choice dialog has a view any more.
        waitFor { choice() == null }
        binding.tvBillBook.performClick()

        // The second tap opens the choice again.
        waitFor { choice() != null }
    }
}

/*
 * Exercises keypad flows that start on the home screen. On the bill keypad, a date and a currency
 * are picked and the saved bill is checked in the bill list, the calendar and the all-bills
 * detail. A bill is also created from a calendar day, and a budget is typed on the budget keypad.
 * Helpers reach each screen as a user would, reading the next started intent from the previous
 * activity's shadow. draw forces measure, layout and drawing at 1080 px wide so that RecyclerViews
 * and custom views create children that can be inspected or touched.
 */
package com.dranorix.kittykeeping.ui.bill

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bill.list.BillListFragment
import app.ui.binding.ActivityBillAllDetailBinding
import app.ui.binding.ActivityBillCalendarBinding
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.DialogMyCurrencyBinding
import com.contrarywind.view.WheelView
import com.dranorix.kittykeeping.ui.dialog.MyCurrencyDialog
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.view.SimpleCalculateView
import java.util.Calendar
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.ui.binding.ActivityBudgetBinding
import app.ui.binding.BudgetCalculateBinding
import app.ui.binding.DialogBudgetEditBinding
import app.ui.binding.HeaderBudgetBinding
import app.ui.binding.TodayBillDialogBinding
import com.dranorix.kittykeeping.ui.bill.dialog.BudgetEditDialog
import com.dranorix.kittykeeping.ui.budget.BudgetActivity
import com.dranorix.kittykeeping.ui.fund.FundFragment
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.openMineFunction
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bill keypad's date and currency keys, the calendar's "新建账单" and the budget keypad, from the home. */
@RunWith(RobolectricTestRunner::class)
class BillKeypadTest {
    private lateinit var backend: LocalBackend
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        // Here the backend starts in @Before, which runs after the constructor, so the base URL is
        // set after AppStart has been constructed.
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
    }

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /** Taps (x, y) of [view] as a finger does. */
    private fun touch(view: View, x: Float, y: Float) {
        // Both events share one down time, and the up event is 50 ms later at the same point, so
        // the gesture is a short tap.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The keypad of the bill screen [opener] starts, once its categories (the server's) are shown. */
    private fun keypad(opener: android.app.Activity): SimpleCalculateView {
        // Opens the intent the opener started most recently, so the click that starts the bill
        // screen must come right before this call.
        val edit = start.open(shadowOf(opener).nextStartedActivity)
        val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // More than one category row must be listed before the keypad is returned.
        waitFor { (form.rvBillEdit.adapter?.itemCount ?: 0) > 1 }
        return form.simpleCalculateView
    }

    /** Home -> 账单: the list tab's rows. */
    private fun billList(home: MainActivity): Pair<FragmentActivity, RecyclerView> {
        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = start.open(shadowOf(home).nextStartedActivity) as FragmentActivity
        // The first BillListFragment must already have its view; requireView throws otherwise.
        val list = bills.supportFragmentManager.fragments.filterIsInstance<BillListFragment>().first().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return bills to list
    }

    /** The total of the list's day header that starts with [label] ("MM.dd"), once drawn. */
    private fun dayTotal(list: RecyclerView, label: String): String? = draw(list, 1920).let { (0 until list.childCount).map { list.getChildAt(it) } }
        .firstOrNull { it.findViewById<TextView>(R.id.textView)?.text?.startsWith(label) == true && it.findViewById<View>(R.id.textView1) != null }
        ?.findViewById<TextView>(R.id.textView1)?.text?.toString()

    /** From the bill list, the calendar (the list header's calendar icon). */
    private fun calendar(bills: FragmentActivity): Pair<android.app.Activity, ActivityBillCalendarBinding> {
        bills.supportFragmentManager.fragments.filterIsInstance<BillListFragment>().first().requireView().findViewById<View>(R.id.iv_calendar).performClick()
        val calendar = start.open(shadowOf(bills).nextStartedActivity)
        return calendar to ActivityBillCalendarBinding.bind(calendar.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /** Lays [view] out 1080 wide and draws it, as the screen does. */
    private fun draw(view: View, height: Int) {
        // Both specs are EXACTLY, so the view takes 1080 px by the given height whatever its
        // layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
        view.draw(Canvas(Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun aBillOnADayPickedWithTheDateKeyShowsUnderThatDayInTheListAndCalendar() {
        val home = start.home()
        // the day before today (the 2nd on a month's 1st, to stay in the month the list and calendar open on)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) == 1) 1 else -1) }
        home.findViewById<View>(R.id.new_bill).performClick()
        val keypad = keypad(home)
        keypad.btnDate.performClick()
        val picker = keypad.rootView
        // The day wheel is zero-based, so the 14th is item 13.
        picker.findViewById<WheelView>(R.id.day).currentItem = day.get(Calendar.DAY_OF_MONTH) - 1
        picker.findViewById<View>(R.id.iv_confirm).performClick()
        // %tF formats the calendar as yyyy-MM-dd, the form the date key is expected to show.
        assertEquals(String.format("%tF", day), keypad.btnDate.text.toString())
        keypad.apply { tap(0, 0); tap(0, 1); tap(3, 2) } // 12, done
        start.settle()

        val (bills, list) = billList(home)
        // %tm.%<td takes the month and day from the same calendar, for example 03.14, to match the
        // list's day header.
        waitFor { dayTotal(list, String.format("%tm.%<td", day))?.contains("12.00") == true }
        val (_, calendar) = calendar(bills)
        // The calendar cell for the picked day must carry the scheme string expected after the 12
        // expense.
        waitFor { calendar.calendarView.currentMonthCalendars.first { it.day == day.get(Calendar.DAY_OF_MONTH) }.scheme == "0*-12" }
    }

    @Test
    fun aBillInDollarsShowsConvertedInTheYuanBooksListAndAllBillsDetail() {
        val home = start.home()
        home.findViewById<View>(R.id.new_bill).performClick()
        val keypad = keypad(home)
        keypad.tvCurrency.performClick()
        start.settle()
        // The currency dialog is looked up on the keypad's activity; single() fails unless exactly
        // one is attached.
        val dialog = (keypad.context as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MyCurrencyDialog>().single()
        val rates = DialogMyCurrencyBinding.bind(dialog.requireView()).recyclerView
        // The rates list is redrawn 20000 px tall on each check so that every rate row is bound,
        // until a row labelled USD appears.
        waitFor { draw(rates, 20000); (0 until rates.childCount).any { rates.getChildAt(it).findViewById<TextView>(R.id.textView2)?.text == "USD" } }
        (0 until rates.childCount).map { rates.getChildAt(it) }.first { it.findViewById<TextView>(R.id.textView2)?.text == "USD" }.performClick()
        // Picking the USD row must switch the keypad's currency label.
        assertEquals("USD", keypad.tvCurrency.text.toString())
        keypad.apply { tap(0, 0); tap(3, 1); tap(3, 2) } // 10 dollars, done
        start.settle()

        val (_, list) = billList(home)
        // 10 dollars divided by 0.1389 is about 71.99 yuan, shown as the day's expense.
        waitFor { dayTotal(list, String.format("%tm.%<td", Calendar.getInstance())) == "总计：- ¥ 71.99" } // at the server's rate, 1 yuan = 0.1389 dollars

        // 我的 -> 今日账单 -> 编辑: the all-bills detail's day total is in yuan too
        val today = start.open(openMineFunction(home, "今日账单"))
        TodayBillDialogBinding.bind(today.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).editButton.performClick()
        val detail = start.open(shadowOf(today).nextStartedActivity)
        val days = ActivityBillAllDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).rvBills
        // This total has no currency sign and ends with a space, unlike the bill list's day
        // header.
        waitFor { draw(days, 1920); days.getChildAt(0)?.findViewById<TextView>(R.id.tvTotalOfDay)?.text?.toString() == "总计：-71.99 " }
    }

    @Test
    fun theCalendarsNewBillOpensTheBillScreenOnTheSelectedDay() {
        val home = start.home()
        home.findViewById<View>(R.id.new_bill).performClick()
        keypad(home).apply { tap(0, 0); tap(3, 2) } // 1, done: the list shows its calendar icon
        start.settle()
        val (calendar, binding) = calendar(billList(home).first)

        // the Saturday of the month's first row is always in the month
        val pager = binding.calendarView.monthViewPager
        // The month page on screen is the child whose left edge equals the pager's scroll
        // position.
        val month = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        draw(month, 600)
        // x = 1080 / 7 × 6.5 ≈ 1002.9 is the middle of the seventh column, and y = 600 / 12 = 50
        // is the middle of the first of six 100 px rows.
        touch(month, 1080 / 7f * 6.5f, 600 / 12f)
        // Day = 1 + 7 − the weekday of the 1st: if the 1st is a Wednesday (4), the Saturday is the
        // 4th; if the 1st is a Saturday (7), it is the 1st itself.
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.DAY_OF_MONTH, 1 + Calendar.SATURDAY - get(Calendar.DAY_OF_WEEK)) }
        start.settle()

        // the group header over the day's list: its "新建账单" at the right
        draw(binding.rlvBill, 800)
        // x = 1060 is 20 px from the right edge of the 1080 px list and y = 20 is near its top,
        // where the header's new bill action sits.
        touch(binding.rlvBill, 1060f, 20f)
        // keypad(calendar) opens the intent the calendar activity started, and its date key must
        // show the tapped Saturday.
        assertEquals(String.format("%tF", day), keypad(calendar).btnDate.text.toString())
    }

    @Test
    fun aBudgetIsTypedOnTheBudgetKeypad() {
        val home = start.home()
        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = start.open(shadowOf(home).nextStartedActivity) as FragmentActivity
        bills.findViewById<View>(R.id.fund_tab).performClick()
        start.settle()
        bills.supportFragmentManager.fragments.filterIsInstance<FundFragment>().first().requireView().findViewById<View>(R.id.setMyBudget).performClick()
        val budget = start.open(shadowOf(bills).nextStartedActivity) as BudgetActivity
        val list = ActivityBudgetBinding.bind(budget.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView
        draw(list, 1920)
        // Once drawn, the budget list's first child is bound as the header that holds the icon and
        // the budget figure.
        val header = HeaderBudgetBinding.bind(list.getChildAt(0))

        header.icon.performClick()
        start.settle()
        val dialog = budget.supportFragmentManager.fragments.filterIsInstance<BudgetEditDialog>().single()
        val keypad = BudgetCalculateBinding.bind(DialogBudgetEditBinding.bind(dialog.requireView()).calculateView.getChildAt(0))
        // The keys are 1 2 . 5 + 8 done del del 0 0, so done turns 12.5 + 8 into 20.5 before the
        // deletes act on that text.
        keypad.apply { listOf(btnNumber1, btnNumber2, btnDot, btnNumber5, btnIncrease, btnNumber8, btnDone, btnDel, btnDel, btnNumber0, btnNumber0).forEach { it.performClick() } }
        assertEquals("2000", keypad.tvTotal.text.toString()) // 12.5 + 8 = 20.5, two deleted, 0 0
        keypad.btnDone.performClick()
        // A second done saves the budget, and the header is then expected to show it as 2000.00.
        waitFor { header.valueThree.text.contains("2000.00") }
    }
}

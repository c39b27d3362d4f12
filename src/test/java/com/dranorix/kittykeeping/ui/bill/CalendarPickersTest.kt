/*
 * Drives the app's period pickers and the large budget widget, with a LocalBackend started fresh
 * for each test. record enters an expense through the home's new-bill editor and returns its
 * category title. Each test then opens a screen, finds the CalendarPopup2 among the direct
 * children of the content view, picks a period, and waits for the screen's text or lists to
 * follow. The widget test binds an id to BudgetLargeAppWidget in the shadow AppWidgetManager,
 * broadcasts the update action and reads the views posted for that id.
 */
package com.dranorix.kittykeeping.ui.bill

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.bill.list.StatisticsFragment
import app.ui.adapter.CategoryAdapter
import app.ui.binding.ActivityBillAllDetailBinding
import app.ui.binding.ActivityBillEditBinding
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.appwidget.AppWidgets
import com.dranorix.kittykeeping.appwidget.BudgetLargeAppWidget
import com.dranorix.kittykeeping.findText
import com.dranorix.kittykeeping.openMineFunction
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

/** The period pickers of the bill screens, and the large budget widget's ranking (bills recorded from the home). */
@RunWith(RobolectricTestRunner::class)
class CalendarPickersTest {
    /**
     * Started in backendOnLoopback, after start is constructed but before any test opens a screen.
     */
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

    /** Records an expense from the home's 记一笔 in the editor's category at [index], [keys] tapped on the keypad; the category's title. */
    private fun record(home: MainActivity, index: Int, vararg keys: Pair<Int, Int>): String {
        // Opens a new editor each time, so bills can be recorded one after another.
        home.findViewById<View>(R.id.new_bill).performClick()
        val edit = start.open(shadowOf(home).nextStartedActivity)
        val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The grid fills asynchronously; the row must be bound before it can be clicked.
        waitFor { form.rvBillEdit.findViewHolderForAdapterPosition(index) != null }
        form.rvBillEdit.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Each pair is a keypad row and column: 0 to 0 then 0 to 1 types 1 then 2, so 12.
        keys.forEach { (r, c) -> form.simpleCalculateView.tap(r, c) }
        form.simpleCalculateView.tap(3, 2) // done
        waitFor { edit.isFinishing }
        // The title is read from the adapter's data, which is still held after the editor
        // finishes.
        return (form.rvBillEdit.adapter as CategoryAdapter).data[index]!!.title
    }

    /**
     * Null when the content view holds no popup or more than one.
     */
    private fun popup(activity: android.app.Activity): CalendarPopup2? = activity.findViewById<ViewGroup>(android.R.id.content).let { content ->
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CalendarPopup2>().singleOrNull()
    }

    @Test
    fun theDetailsWeekPickerStaysOpenAndListsThePickedWeeksBills() {
        val home = start.home()
        record(home, 0, 0 to 0, 0 to 1) // 1 2
        val review = start.open(openMineFunction(home, "场景回顾"))
        val pager = review.findViewById<ViewPager2>(R.id.viewPager)
        // One page is expected: the review of the bill just recorded.
        waitFor { pager.adapter?.itemCount == 1 }
        // A manual measure and layout at 1080 × 1920 make the pager's inner RecyclerView bind
        // position 0 for the click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val scene = start.open(shadowOf(review).nextStartedActivity)
        scene.findViewById<View>(R.id.detail).performClick()
        val detail = start.open(shadowOf(scene).nextStartedActivity)
        val binding = ActivityBillAllDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        // the month's detail; the picker's 周 page picks this week
        binding.tvSelectedRangeDesc.performClick()
        // Lets the popup attach before it is searched for.
        start.settle()
        findText(popup(detail)!!, "周")!!.performClick()
        // "——" in the description marks a week range; one row means the week holds just the
        // recorded bill.
        waitFor { binding.tvSelectedRangeDesc.text.contains("——") && binding.rvBills.childCount == 1 }
        // The expense of 12 is shown with a minus sign and two decimals.
        assertEquals("- 12.00", binding.rvBills.getChildAt(0).findViewById<TextView>(R.id.tvBillMoney).text.toString())
        popup(detail)!!.dismiss()
        waitFor { popup(detail) == null }

        // opened again on the week picked, it stays open
        binding.tvSelectedRangeDesc.performClick()
        // Advances the looper by 2 s of simulated time, so a delayed dismissal would already have
        // run before the check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(true, popup(detail)?.isShow)
    }

    @Test
    fun thisWeeksStatisticsCountThisWeeksBills() {
        val home = start.home()
        record(home, 0, 0 to 0, 0 to 1) // 1 2
        // tv_bill opens the bill screen; its statistics tab has the same range picker.
        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = start.open(shadowOf(home).nextStartedActivity)
        bills.findViewById<View>(R.id.textView1).performClick() // the statistics tab
        start.settle()
        bills.findViewById<View>(R.id.tvSelectedRangeDesc).performClick()
        start.settle()
        findText(popup(bills)!!, "周")!!.performClick() // this week: its 本周支出 counts today's bill
        // The single StatisticsFragment attached to the bill screen holds the totals.
        val tab = (bills as BillActivity).supportFragmentManager.fragments.filterIsInstance<StatisticsFragment>().single().requireView()
        // Waits for a week range and for textView6 to show the 12 recorded today.
        waitFor { bills.findViewById<TextView>(R.id.tvSelectedRangeDesc).text.contains("周") && tab.findViewById<TextView>(R.id.textView6).text == "- ¥ 12.00" }
    }

    @Test
    fun theLargeBudgetWidgetRanksTheMonthsExpenseCategories() {
        val home = start.home()
        // Category 0 with 3 0 gives 30, and category 1 with 5 0 gives 50, so the larger category
        // should rank first and the smaller second.
        val small = record(home, 0, 0 to 2, 3 to 1) // 3 0
        val large = record(home, 1, 1 to 1, 3 to 1) // 5 0
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Binds widget id 1 to the large budget widget, so the shadow manager keeps the views
        // posted for it.
        widgets.bindAppWidgetId(1, ComponentName(app, BudgetLargeAppWidget::class.java))

        app.sendBroadcast(Intent(app, BudgetLargeAppWidget::class.java).setAction(AppWidgets.ACTION_UPDATE)) // as on leaving the app
        // Waits on the second name, then checks the first on the same views.
        waitFor { widgets.getViewFor(1)?.findViewById<TextView>(R.id.tv_name_two)?.text == small }
        assertEquals(large, widgets.getViewFor(1)!!.findViewById<TextView>(R.id.tv_name_one).text)
    }

    @Test
    fun theWeeklyBudgetsPickerStepsBackToLastWeek() {
        val home = start.home()
        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = start.open(shadowOf(home).nextStartedActivity)
        // The fund tab's setMyBudget opens the budget screen.
        bills.findViewById<View>(R.id.fund_tab).performClick()
        start.settle()
        bills.findViewById<View>(R.id.setMyBudget).performClick()
        val budget = start.open(shadowOf(bills).nextStartedActivity)
        budget.findViewById<View>(R.id.checkView).performClick() // 周预算
        start.settle()
        budget.findViewById<View>(R.id.tvSelectedRangeDesc).performClick()
        start.settle()
        // The left arrow steps the range back one week.
        popup(budget)!!.kcev.ivCalendarLeft.performClick()

        // last week, Monday (the app's first day of the week) to Sunday
        val day = SimpleDateFormat("MM.dd")
        // With Monday as the first day, setting DAY_OF_WEEK gives this week's Monday; minus 7 days
        // gives last week's. Run on a Wednesday, that is the Monday 9 days earlier, and run on a
        // Sunday, 13 days earlier.
        val monday = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); add(Calendar.DAY_OF_MONTH, -7) }
        val sunday = (monday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 6) }
        val range = "${day.format(monday.time)}-${day.format(sunday.time)}的账目预算"
        // The description must match exactly, both dates in MM.dd.
        waitFor { budget.findViewById<TextView>(R.id.tvSelectedRangeDesc).text.toString() == range }
    }
}

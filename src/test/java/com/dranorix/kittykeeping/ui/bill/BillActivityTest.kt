/*
 * Tests the bill tabs, search, the home's ticket and the monthly detail against a local backend
 * and the app's database. Bills are inserted directly through a BillRepository wired to that
 * database's DAOs and to AppContext, and before each test a user is signed in by device. Screens
 * are built through open, which records every controller so stop() can pause, stop and destroy
 * them in reverse order before the database and backend close. Checks read the texts of laid-out
 * rows, where column skips the list's header at row 0.
 */
package com.dranorix.kittykeeping.ui.bill

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bill.chart.ChartFragment
import app.bill.list.BillListFragment
import app.bill.list.StatisticsFragment
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.bill.repository.BillRepository
import app.module.AppModule
import app.ui.binding.ActivityBillAllDetailBinding
import app.ui.binding.ActivityBillSearchBinding
import app.ui.binding.TodayBillDialogBinding
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.findText
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.ui.bill.search.BillSearchActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.home.TodayBIllActivity
import com.dranorix.kittykeeping.ui.home.TodayBillDialog
import com.dranorix.kittykeeping.rowsOf
import com.dranorix.kittykeeping.waitFor
import com.bx.adsdk.ExamplePagerAdapter
import com.zalmerio.kittycalendar.GridRecyclerView
import com.zalmerio.kittycalendar.YearViewPager
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/**
 * The home's bill button opens the bill tabs: the month's list (and its search), its statistics and
 * the year's chart; the home's small ticket shows today's totals; a month's detail lists its bills.
 */
@RunWith(RobolectricTestRunner::class)
class BillActivityTest {
    /**
     * A fresh backend for each test instance, with its base URL published before the database and
     * repository fields below are created.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    /**
     * Opened for the test's lifetime and closed in stop(), only after every opened screen has been
     * destroyed.
     */
    private val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
    /**
     * The repository's fields are assigned by hand. Bills inserted through it show up on the
     * screens, which read the same database.
     */
    private val bills = BillRepository().apply {
        billDao = db.billDao()
        borrowDao = db.borrowDao()
        transferDao = db.transferAccountDao()
        dataApiDataSource = AppContext()
    }

    @Before
    fun signIn() = runBlocking {
        // The cast fails the setup if the device login does not return Success.
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
        UserSession.setBookGuideShown(true)
        UserSession.setCalendarGuideShown(true)
    }

    /** The screens this test opened: closed before the test ends, so no work of theirs outlives it. */
    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : android.app.Activity> open(type: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    @After
    fun stop() {
        // The last screen opened is destroyed first, then the user is cleared, the database closed
        // and the backend stopped, in that order.
        opened.asReversed().forEach { it.pause().stop().destroy() }
        UserSession.clearUser()
        db.close()
        backend.stop()
    }

    /**
     * Writes one bill dated now in CNY. The same money goes into money, baseMoney and
     * billsBookMoney; a negative value is an expense and a positive one is income.
     */
    private fun record(cate: String, money: Double, remark: String, desc: String? = null) = runBlocking {
        bills.insertBill(Bill.getNewBill().apply {
            this.cate = cate; this.money = money; baseMoney = money; billsBookMoney = money; this.remark = remark; this.desc = desc; currency = "CNY"; day = System.currentTimeMillis()
        })
    }

    private fun content(activity: android.app.Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Opens the home, taps its bill button and builds the bill tabs from the intent that tap
     * started.
     */
    private fun openFromHome(): BillActivity {
        val home = open(MainActivity::class.java)
        home.findViewById<View>(R.id.tv_bill).performClick()
        return open(BillActivity::class.java, shadowOf(home).nextStartedActivity)
    }

    private inline fun <reified T : Fragment> BillActivity.tab(): View =
        supportFragmentManager.fragments.filterIsInstance<T>().first().requireView()

    /** The texts of view [id] in the rows [list] shows below its header, top to bottom. */
    private fun column(list: RecyclerView, id: Int): List<String> = (1 until list.childCount).mapNotNull {
        // Views that are not VISIBLE are skipped, and rows without the view are dropped by
        // mapNotNull.
        list.getChildAt(it).findViewById<TextView>(id)?.takeIf { v -> v.visibility == View.VISIBLE }?.text?.toString()
    }

    @Test
    fun theListTabShowsTheMonthsBillsAndTotals() {
        record("餐饮", -12.5, "午饭")
        record("工资", 100.0, "月薪")
        val list = openFromHome().tab<BillListFragment>().findViewById<RecyclerView>(R.id.recyclerView)
        // Two visible note texts mean both bills have reached the list.
        waitFor { column(list, R.id.textView4).size == 2 }

        // Sorted because only the set of bills is checked, not their order.
        assertEquals(listOf("午饭", "月薪"), column(list, R.id.textView4).sorted())
        val header = list.getChildAt(0)
        assertEquals("- ¥ 12.50", header.findViewById<TextView>(R.id.textView5).text.toString())
        assertEquals("¥ 100.00", header.findViewById<TextView>(R.id.textView6).text.toString())
        // The balance is income minus expense: 100.00 − 12.50 = 87.50.
        assertEquals("¥ 87.50", header.findViewById<TextView>(R.id.textView2).text.toString())
    }

    @Test
    fun theStatisticsTabRanksTheMonthsCategories() {
        record("餐饮", -30.0, "")
        record("交通", -50.0, "")
        record("餐饮", -10.0, "")
        val activity = openFromHome()
        // textView1 in the bill screen switches to the statistics tab.
        activity.findViewById<View>(R.id.textView1).performClick()
        val ranking = activity.tab<StatisticsFragment>().findViewById<RecyclerView>(R.id.categoryRv)
        waitFor { column(ranking, R.id.textView2).size == 2 }

        // 餐饮 totals 30 + 10 = 40 and 交通 totals 50, so 交通 ranks first.
        assertEquals(listOf("交通", "餐饮"), column(ranking, R.id.textView))
        assertEquals(listOf("本月共支出：¥ 50.00", "本月共支出：¥ 40.00"), column(ranking, R.id.textView2))
    }

    @Test
    fun theStatisticsTabAndTheHomeCountOnlyTheCurrentBooksBills() {
        record("餐饮", -30.0, "")
        // The same repository writes a 50 expense into billsBookId 99; record() leaves the book as
        // getNewBill sets it.
        bills.run { runBlocking { insertBill(Bill.getNewBill().apply { cate = "交通"; money = -50.0; baseMoney = -50.0; currency = "CNY"; billsBookId = 99 }) } }
        val home = open(MainActivity::class.java)
        // startsWith, because the home's text goes on after the month's expense. Only the 30 is
        // counted; the 50 in book 99 is left out.
        waitFor { home.findViewById<TextView>(R.id.billDetail).text.startsWith("本月支出：30.00") }
        home.findViewById<View>(R.id.tv_bill).performClick()
        val activity = open(BillActivity::class.java, shadowOf(home).nextStartedActivity)
        activity.findViewById<View>(R.id.textView1).performClick()
        val ranking = activity.tab<StatisticsFragment>().findViewById<RecyclerView>(R.id.categoryRv)
        waitFor { column(ranking, R.id.textView2).isNotEmpty() }

        assertEquals(listOf("本月共支出：¥ 30.00"), column(ranking, R.id.textView2))
    }

    @Test
    fun theChartTabShowsTheYearsTotals() {
        record("餐饮", -12.5, "")
        record("工资", 100.0, "")
        val activity = openFromHome()
        // textView2 in the bill screen switches to the chart tab.
        activity.findViewById<View>(R.id.textView2).performClick()
        val chart = activity.tab<ChartFragment>()
        // The year's balance is 100.00 − 12.50 = 87.50, the same arithmetic as the month's.
        waitFor { chart.findViewById<TextView>(R.id.textView3).text.toString() == "本年结余：¥ 87.50" }

        assertEquals("本年支出：- ¥ 12.50", chart.findViewById<TextView>(R.id.textView1).text.toString())
        assertEquals("本年收入：¥ 100.00", chart.findViewById<TextView>(R.id.textView2).text.toString())
    }

    @Test
    fun theSearchFindsABillByItsNote() {
        // The note goes into desc with the remark left empty, so a match can only come from desc.
        record("餐饮", -12.5, "", "午饭")
        record("工资", 100.0, "", "月薪")
        val tabs = openFromHome()
        val list = tabs.tab<BillListFragment>().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount > 0 }
        // The search icon sits in the list's header row, so it is found through the list and not
        // the activity.
        list.findViewById<View>(R.id.searchIv).performClick()
        val search = open(BillSearchActivity::class.java, shadowOf(tabs).nextStartedActivity)
        val binding = ActivityBillSearchBinding.bind(content(search))

        binding.searchInput.setText("午饭")
        // Sends the keyboard's search action, which starts the query as pressing search on the
        // keyboard would.
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { column(binding.list, R.id.textView3).isNotEmpty() }
        assertEquals(listOf("午饭"), column(binding.list, R.id.textView3))
    }

    @Test
    fun theHomesTicketShowsTodaysTotalsAndEditsInTheBillList() {
        record("餐饮", -12.5, "午饭")
        record("工资", 100.0, "月薪")
        val home = open(MainActivity::class.java)
        home.findViewById<View>(R.id.small_ticket_layout).performClick()
        // The ticket is a fragment on the home; its binding can only be made once its view exists.
        waitFor { home.supportFragmentManager.fragments.any { it is TodayBillDialog && it.view != null } }
        val ticket = TodayBillDialogBinding.bind(home.supportFragmentManager.fragments.filterIsInstance<TodayBillDialog>().single().requireView())
        // Today's balance is 100.00 − 12.50 = 87.50.
        waitFor { ticket.textView27.text.toString() == "今日结余：87.50" }

        assertEquals("消费合计：12.50", ticket.textView25.text.toString())
        assertEquals("今日收入：100.00", ticket.textView26.text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the slip's slide in
        // The ticket's edit button starts the bill screen.
        ticket.editButton.performClick()
        assertEquals(BillActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun aMonthsDetailGroupsItsBillsByDayAndDeletesThem() {
        record("餐饮", -12.5, "午饭")
        record("工资", 100.0, "月薪")
        val now = Calendar.getInstance()
        val opener = open(android.app.Activity::class.java)
        // Calendar.MONTH counts from 0, so 1 is added to give the month number the detail expects.
        BillAllDetailActivity.startWithYearMonth(opener, intArrayOf(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1))
        val activity = open(BillAllDetailActivity::class.java, shadowOf(opener).nextStartedActivity)
        val binding = ActivityBillAllDetailBinding.bind(content(activity))
        assertEquals("${now.get(Calendar.YEAR)}.${now.get(Calendar.MONTH) + 1}月的明细", binding.tvSelectedRangeDesc.text.toString())
        // Both bills are dated today, so they form a single day row.
        waitFor { binding.rvBills.childCount == 1 }
        val day = binding.rvBills.getChildAt(0)
        // The day's total is 100.00 − 12.50 = 87.50; the expected text ends in a space.
        assertEquals("总计：87.50 ", day.findViewById<TextView>(R.id.tvTotalOfDay).text.toString())
        assertEquals(2, day.findViewById<LinearLayout>(R.id.llBills).childCount)

        val expense = (0 until 2).map { day.findViewById<LinearLayout>(R.id.llBills).getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvBillMoney).text.toString() == "- 12.50" }
        expense.findViewById<View>(R.id.tvDelete).performClick()
        waitFor { binding.rvBills.getChildAt(0).findViewById<TextView>(R.id.tvTotalOfDay).text.toString() == "总计：100.00 " }
        // The deleted bill is gone from the database, not only from the screen.
        assertEquals(0, runBlocking { bills.searchBills("餐饮") }.size)

        // the last one deleted, the day goes too
        binding.rvBills.getChildAt(0).findViewById<LinearLayout>(R.id.llBills).getChildAt(0).findViewById<View>(R.id.tvDelete).performClick()
        waitFor { binding.llEmpty.visibility == View.VISIBLE }
        // With its last bill deleted, the day row is removed and the adapter holds no items.
        assertEquals(0, binding.rvBills.adapter!!.itemCount)
    }

    /** The detail as opened on the 31st of a month: its anchor date, today's, set to 31 January. */
    private fun detailOnThe31st(intent: android.content.Intent): ActivityBillAllDetailBinding {
        // The controller is built but not set up, so the date below is changed before onCreate
        // reads it.
        val detail = Robolectric.buildActivity(BillAllDetailActivity::class.java, intent).also { opened += it }
        detail.get().shownDates[2].set(2026, Calendar.JANUARY, 31)
        return ActivityBillAllDetailBinding.bind(content(detail.setup().get()))
    }

    @Test
    fun aMonthsDetailOpenedOnThe31stIsThatMonths() {
        val opener = open(android.app.Activity::class.java)
        BillAllDetailActivity.startWithYearMonth(opener, intArrayOf(2026, 2))
        val binding = detailOnThe31st(shadowOf(opener).nextStartedActivity)
        // With java.util.Calendar's lenient default, setting February on a date at the 31st rolls
        // into March. The title must still name the month passed, February.
        assertEquals("2026.2月的明细", binding.tvSelectedRangeDesc.text.toString())
    }

    @Test
    fun aShorterMonthPickedOnThe31stIsThatMonth() {
        val opener = open(android.app.Activity::class.java)
        // Opened without a month, so the month is picked in the popup below.
        BillAllDetailActivity.start(opener)
        val binding = detailOnThe31st(shadowOf(opener).nextStartedActivity)
        binding.tvSelectedRangeDesc.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The popup is added as a sibling of the screen's root in the content view, so it is found
        // there by its type.
        val popup = (binding.root.parent as ViewGroup).let { content -> (0 until content.childCount).map { content.getChildAt(it) } }
            .filterIsInstance<CalendarPopup2>().single()
        // Switches the popup to its month page.
        findText(popup, "月")!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val months = (popup.kcev.viewPager.adapter as ExamplePagerAdapter).getViews()[1] as YearViewPager
        // The grid of months shown for the pager's current year.
        val grid = months.map[months.currentItem] as GridRecyclerView
        (0 until grid.childCount).map { grid.getChildAt(it) as TextView }.first { it.text == "2月" }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Picking February on the 31st titles February of the current year.
        assertEquals("${Calendar.getInstance().get(Calendar.YEAR)}.2月的明细", binding.tvSelectedRangeDesc.text.toString())
    }

    @Test
    fun todaysReceiptListsTheDaysExpenseCategories() {
        record("餐饮", -12.5, "午饭")
        record("餐饮", -20.0, "晚饭")
        record("工资", 100.0, "月薪")
        val opener = open(android.app.Activity::class.java)
        TodayBIllActivity.start2(opener)
        val activity = open(TodayBIllActivity::class.java, shadowOf(opener).nextStartedActivity)
        val receipt = TodayBillDialogBinding.bind(content(activity))
        // Both 餐饮 bills fold into one expense row, and income gets no row.
        waitFor { rowsOf(receipt.recyclerView).size == 1 }

        assertEquals("消费合计：32.50", receipt.textView25.text.toString())
        // Spending is 12.50 + 20.00 = 32.50, and the balance is 100.00 − 32.50 = 67.50.
        assertEquals("今日结余：67.50", receipt.textView27.text.toString())
        val line = rowsOf(receipt.recyclerView)[0]
        // The row shows the category, 20.00, the count 2 and the sum 32.50.
        assertEquals(listOf("餐饮", "20.00", "2", "32.50"), listOf(R.id.textView20, R.id.textView22, R.id.textView23, R.id.textView24)
            .map { line.findViewById<TextView>(it).text.toString() })
    }
}

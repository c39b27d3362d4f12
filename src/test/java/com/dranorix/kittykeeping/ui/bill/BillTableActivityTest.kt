/*
 * Checks the year table, the monthly statistics and the category statistics screens. The data is
 * two bills, a 12.5 expense and a 100 income, that recordAMonth inserts before each test through a
 * BillRepository on the app's own database. Each screen is started from the intent its predecessor
 * left on its shadow. The row extension forces a RecyclerView to lay out so that a given adapter
 * position has a view to read or click.
 */
package com.dranorix.kittykeeping.ui.bill

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bill.repository.BillRepository
import app.module.AppModule
import app.ui.binding.ActivityCateStatisticsBinding
import app.ui.binding.ActivityStatisticsBinding
import app.ui.binding.BillTableBinding
import app.ui.binding.HeaderCateStatisticsBinding
import app.ui.binding.ItemBillTableBinding
import app.api.ApiClient
import app.api.backend.LocalBackend
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.ui.activity.StatisticsActivity
import com.dranorix.kittykeeping.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The year table (BillTableActivity), a month's statistics opened from it (of every book), and a category's statistics opened from those. */
@RunWith(RobolectricTestRunner::class)
class BillTableActivityTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()
    /**
     * The database is opened in the field initializer and closed in close, after AppStart and
     * before the backend.
     */
    private val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
    private val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }

    @Before
    fun recordAMonth() {
        start.home()
        runBlocking {
            repository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; desc = "午饭"; currency = "CNY" })
            repository.insertBill(Bill.getNewBill().apply { cate = "工资"; money = 100.0; desc = "奖金"; currency = "CNY" })
        }
    }

    @After
    fun close() {
        start.close()
        db.close()
        backend.stop()
    }

    private fun RecyclerView.row(position: Int): View {
        // Lays the list out 1080 by 4000 px so that rows within that height get view holders; the
        // !! throws when the position has no holder yet.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun content(activity: android.app.Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    @Test
    fun theYearTableShowsTheMonthAndOpensItsStatistics() {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BillTableActivity.start(home)
        val table = Robolectric.buildActivity(BillTableActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val binding = BillTableBinding.bind(content(table))
        // The table is expected to have one row per month, 12 in all.
        waitFor { (binding.rlvBillTable.adapter?.itemCount ?: 0) == 12 }
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        // The row index is the month minus one, so March is position 2.
        val row = binding.rlvBillTable.row(month - 1)
        val item = ItemBillTableBinding.bind(row)
        assertEquals("${month}月", item.tvMonth.text.toString())
        // The surplus is 100 − 12.5 = 87.50; only the ending is checked, so a prefix does not
        // matter.
        assertTrue(item.tvSurplus.text.toString(), item.tvSurplus.text.endsWith("87.50"))

        row.performClick() // the month's statistics
        val statistics = Robolectric.buildActivity(StatisticsActivity::class.java, shadowOf(table).nextStartedActivity).setup().visible().get()
        val figures = ActivityStatisticsBinding.bind(content(statistics))
        // textView6 is expected to show the month's expense, 12.50, and textView7 its income,
        // 100.00.
        waitFor { figures.textView6.text.endsWith("12.50") }
        assertEquals("${Calendar.getInstance().get(Calendar.YEAR)}年${month}月", figures.textView.text.toString())
        assertTrue(figures.textView7.text.toString(), figures.textView7.text.endsWith("100.00"))
    }

    @Test
    fun theMonthsStatisticsCountTheBillsOfEveryBook() {
        // An extra 50 expense in book 99 is inserted before the statistics screen starts.
        runBlocking { repository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -50.0; currency = "CNY"; billsBookId = 99 }) }
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        StatisticsActivity.start(home)
        val statistics = Robolectric.buildActivity(StatisticsActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val figures = ActivityStatisticsBinding.bind(content(statistics))
        waitFor { figures.textView6.text.endsWith("62.50") } // this book's 12.50 and the other book's 50
    }

    @Test
    fun aCategoryOfTheMonthShowsItsOwnTotal() {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        StatisticsActivity.start(home)
        val statistics = Robolectric.buildActivity(StatisticsActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val figures = ActivityStatisticsBinding.bind(content(statistics))
        waitFor { (figures.categoryRv.adapter?.itemCount ?: 0) > 1 }

        // Position 0 is taken as the header, so position 1 is the first ranked category; the only
        // expense this month is 餐饮.
        figures.categoryRv.row(1).performClick() // the expense ranking's first category
        val cate = Robolectric.buildActivity(CateStatisticsActivity::class.java, shadowOf(statistics).nextStartedActivity).setup().visible().get()
        val list = ActivityCateStatisticsBinding.bind(content(cate)).recyclerView
        fun header() = HeaderCateStatisticsBinding.bind(list.row(0)) // once the category's figures have loaded
        // row(0) throws until the header exists, so runCatching turns that into false and the wait
        // goes on.
        waitFor { runCatching { header().textView2.text.endsWith("12.50") }.getOrDefault(false) }
        // The header's label must name the category's expense total.
        assertEquals("餐饮类目下已支出", header().textView1.text.toString())
    }
}

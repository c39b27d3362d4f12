package com.dranorix.kittykeeping.ui.bill

import android.view.View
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
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.waitFor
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
import org.robolectric.Shadows.shadowOf

/** The home's bill button opens the bill tabs: the month's list, its statistics and the year's chart. */
@RunWith(RobolectricTestRunner::class)
class BillActivityTest {
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
    private val bills = BillRepository().apply {
        billDao = db.billDao()
        borrowDao = db.borrowDao()
        transferDao = db.transferDao2()
        dataApiDataSource = AppContext()
    }

    @Before
    fun signIn() = runBlocking {
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
        UserSession.setBookGuideShown(true)
        UserSession.setCalendarGuideShown(true)
    }

    @After
    fun stop() {
        UserSession.clearUser()
        db.close()
        backend.stop()
    }

    private fun record(cate: String, money: Double, remark: String) = runBlocking {
        bills.insertBill(Bill.getNewBill().apply {
            this.cate = cate; this.money = money; this.remark = remark; currency = "CNY"; day = System.currentTimeMillis()
        })
    }

    private fun openFromHome(): BillActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tv_bill).performClick()
        return Robolectric.buildActivity(BillActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private inline fun <reified T : Fragment> BillActivity.tab(): View =
        supportFragmentManager.fragments.filterIsInstance<T>().first().requireView()

    /** The texts of view [id] in the rows [list] shows below its header, top to bottom. */
    private fun column(list: RecyclerView, id: Int): List<String> = (1 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(id)?.takeIf { v -> v.visibility == View.VISIBLE }?.text?.toString()
    }

    @Test
    fun theListTabShowsTheMonthsBillsAndTotals() {
        record("餐饮", -12.5, "午饭")
        record("工资", 100.0, "月薪")
        val list = openFromHome().tab<BillListFragment>().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { column(list, R.id.textView4).size == 2 }

        assertEquals(listOf("午饭", "月薪"), column(list, R.id.textView4).sorted())
        val header = list.getChildAt(0)
        assertEquals("- ¥ 12.50", header.findViewById<TextView>(R.id.textView5).text.toString())
        assertEquals("¥ 100.00", header.findViewById<TextView>(R.id.textView6).text.toString())
        assertEquals("¥ 87.50", header.findViewById<TextView>(R.id.textView2).text.toString())
    }

    @Test
    fun theStatisticsTabRanksTheMonthsCategories() {
        record("餐饮", -30.0, "")
        record("交通", -50.0, "")
        record("餐饮", -10.0, "")
        val activity = openFromHome()
        activity.findViewById<View>(R.id.textView1).performClick()
        val ranking = activity.tab<StatisticsFragment>().findViewById<RecyclerView>(R.id.categoryRv)
        waitFor { column(ranking, R.id.textView2).size == 2 }

        assertEquals(listOf("交通", "餐饮"), column(ranking, R.id.textView))
        assertEquals(listOf("本月共支出：¥ 50.00", "本月共支出：¥ 40.00"), column(ranking, R.id.textView2))
    }

    @Test
    fun theChartTabShowsTheYearsTotals() {
        record("餐饮", -12.5, "")
        record("工资", 100.0, "")
        val activity = openFromHome()
        activity.findViewById<View>(R.id.textView2).performClick()
        val chart = activity.tab<ChartFragment>()
        waitFor { chart.findViewById<TextView>(R.id.textView3).text.toString() == "本年结余：¥ 87.50" }

        assertEquals("本年支出：- ¥ 12.50", chart.findViewById<TextView>(R.id.textView1).text.toString())
        assertEquals("本年收入：¥ 100.00", chart.findViewById<TextView>(R.id.textView2).text.toString())
    }
}

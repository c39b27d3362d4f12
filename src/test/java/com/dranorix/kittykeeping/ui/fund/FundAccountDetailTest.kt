package com.dranorix.kittykeeping.ui.fund

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.ui.binding.ActivityAccountDetailBinding
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.FragmentFundBinding
import app.ui.binding.FundAccountAddBinding
import app.ui.binding.HeaderFundBinding
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.findText
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.waitFor
import com.umeng.commonsdk.UMConfigure
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** An account's detail, reached from the home's 账单 -> 资产: its bills under their days. */
@RunWith(RobolectricTestRunner::class)
class FundAccountDetailTest {
    private lateinit var backend: LocalBackend
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        UMConfigure.isInit = false
    }

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    private fun laidOut(view: View): View = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /** Home -> 账单 -> 资产: the fund tab's list, once it shows [text]. */
    private fun fundTab(home: MainActivity, text: String): Pair<android.app.Activity, ViewGroup> {
        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = start.open(shadowOf(home).nextStartedActivity)
        bills.findViewById<View>(R.id.fund_tab).performClick()
        start.settle()
        val fragment = (bills as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is FundFragment }
        val list = FragmentFundBinding.bind(fragment.requireView()).recyclerView
        waitFor { findText(laidOut(list), text) != null }
        return bills to list
    }

    /** The fund tab's account [name]: its detail screen. */
    private fun detail(home: MainActivity, name: String): android.app.Activity {
        val (bills, list) = fundTab(home, name)
        var row = findText(list, name)!!
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        return start.open(shadowOf(bills).nextStartedActivity)
    }

    @Test
    fun anAccountsBillsStandUnderTheirDayWithTheDaysTotal() {
        val home = start.home()
        val (bills, list) = fundTab(home, "抱歉您还未添加账户哦喵～")
        HeaderFundBinding.bind(laidOut(list).let { (it as ViewGroup).getChildAt(0) }).addAccount.performClick() // + 添加
        val types = start.open(shadowOf(bills).nextStartedActivity)
        (findText(laidOut(types.findViewById<View>(R.id.rlv_fund_account_type)), "储蓄卡")!!.parent as View).performClick()
        val add = start.open(shadowOf(types).nextStartedActivity)
        FundAccountAddBinding.bind(add.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).apply {
            accountNameInput.setText("工资卡")
            moneyInput.setText("1000")
            saveText.performClick()
        }
        waitFor { add.isFinishing }

        // an expense of 30 recorded from the account's detail (记一笔)
        val first = detail(home, "工资卡")
        first.findViewById<View>(R.id.tv_add_bill).performClick()
        val edit = start.open(shadowOf(first).nextStartedActivity)
        ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).simpleCalculateView.apply { tap(0, 2); tap(3, 1); tap(3, 2) } // 3 0, done
        waitFor { edit.isFinishing }

        val rows = ActivityAccountDetailBinding.bind(detail(home, "工资卡").findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView
        waitFor { rows.adapter!!.itemCount == 4 } // the account's header, the day, the opening balance, the expense
        val day = (laidOut(rows) as ViewGroup).getChildAt(1)
        assertEquals(SimpleDateFormat("MM.dd").format(Date()), day.findViewById<TextView>(R.id.textView).text.toString().substringBefore(" "))
        assertEquals("总计：¥ 970.00", day.findViewById<TextView>(R.id.textView1).text.toString())
    }
}

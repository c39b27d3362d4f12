/*
 * Drives the account screens from the home through AppStart against a LocalBackend started before
 * each test. fundTab opens the bill screen's fund tab and waits for a text in its list; detail
 * climbs from that text to its row and opens the account's detail. The first test adds a savings
 * account, records an expense from its detail and checks the day row. The second adds a savings
 * account and a lending account, makes a 借出 category, lends 200, and checks both balances and the
 * bill list.
 */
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
import app.ui.binding.FundAccountAddBorrowBinding
import app.ui.binding.HeaderFundBinding
import android.widget.PopupWindow
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.addCustomCate
import com.dranorix.kittykeeping.tapRow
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** An account's detail, reached from the home's 账单 -> 资产: its bills under their days, and a loan recorded from it. */
@RunWith(RobolectricTestRunner::class)
class FundAccountDetailTest {
    private lateinit var backend: LocalBackend
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        // Sets UMConfigure.isInit to false before AppStart runs the app.
        UMConfigure.isInit = false
    }

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /**
     * Measures at exactly 1080 wide and 20000 tall, so a list lays out all its rows and findText
     * can reach them.
     */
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
        // The list is laid out again on each poll until the text shows.
        waitFor { findText(laidOut(list), text) != null }
        return bills to list
    }

    /** The fund tab's account [name]: its detail screen. */
    private fun detail(home: MainActivity, name: String): android.app.Activity {
        val (bills, list) = fundTab(home, name)
        var row = findText(list, name)!!
        // Climbs from the matched text to the list's direct child, the row that takes the click.
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        return start.open(shadowOf(bills).nextStartedActivity)
    }

    @Test
    fun anAccountsBillsStandUnderTheirDayWithTheDaysTotal() {
        val home = start.home()
        // Waits for the empty-list message, since no account exists yet.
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

        // The detail is opened again so that it shows the new bill.
        val rows = ActivityAccountDetailBinding.bind(detail(home, "工资卡").findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView
        waitFor { rows.adapter!!.itemCount == 4 } // the account's header, the day, the opening balance, the expense
        // Index 1 is the day row, after the account's header.
        val day = (laidOut(rows) as ViewGroup).getChildAt(1)
        assertEquals(SimpleDateFormat("MM.dd").format(Date()), day.findViewById<TextView>(R.id.textView).text.toString().substringBefore(" "))
        // The day's total is 1000 − 30 = 970.
        assertEquals("总计：¥ 970.00", day.findViewById<TextView>(R.id.textView1).text.toString())
    }
    @Test
    fun lendingOutOfAnAccountMovesTheAmountToTheBorrowersAccount() {
        val home = start.home()
        // 工资卡 (储蓄卡) with 1000, and 小王 (借出) with nothing lent yet, added from the fund tab's + 添加
        for ((type, name) in listOf("储蓄卡" to "工资卡", "借出" to "小王")) {
            // The first pass waits for the empty-list message and the second for 工资卡, which by
            // then fills the list.
            val (bills, list) = fundTab(home, if (name == "工资卡") "抱歉您还未添加账户哦喵～" else "工资卡")
            HeaderFundBinding.bind(laidOut(list).let { (it as ViewGroup).getChildAt(0) }).addAccount.performClick()
            val types = start.open(shadowOf(bills).nextStartedActivity)
            waitFor { findText(laidOut(types.findViewById<View>(R.id.rlv_fund_account_type)), type) != null }
            (findText(types.findViewById<View>(R.id.rlv_fund_account_type), type)!!.parent as View).performClick()
            val add = start.open(shadowOf(types).nextStartedActivity)
            // A lending account uses the borrow form, where no amount is entered here.
            if (name == "工资卡") FundAccountAddBinding.bind(add.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).apply {
                accountNameInput.setText(name)
                moneyInput.setText("1000")
                saveText.performClick()
            } else FundAccountAddBorrowBinding.bind(add.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).apply {
                etAccountName.setText(name)
                tvSave.performClick()
            }
            waitFor { add.isFinishing }
        }
        // the expense category 借出, made on the category manager
        home.findViewById<View>(R.id.new_bill).performClick()
        addCustomCate(start, start.open(shadowOf(home).nextStartedActivity), "借出", false)

        // 200 lent from 工资卡's detail (记一笔) to 小王, picked with the account key
        val card = detail(home, "工资卡")
        card.findViewById<View>(R.id.tv_add_bill).performClick()
        val edit = start.open(shadowOf(card).nextStartedActivity)
        val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        tapRow(form.rvBillEdit, "借出")
        // The keypad's account key opens a popup of accounts to credit.
        form.simpleCalculateView.ivFund.performClick()
        lateinit var accounts: PopupWindow
        // The popup is caught as the latest one Robolectric recorded.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.also { accounts = it } != null }
        (findText(laidOut(accounts.contentView), "小王 CNY")!!.parent as View).performClick() // 入账账户
        start.settle()
        accounts.dismiss()
        form.simpleCalculateView.apply { tap(0, 1); tap(3, 1); tap(3, 1); tap(3, 2) } // 2 0 0, done
        waitFor { edit.isFinishing }

        // 工资卡 falls, 小王 rises, and the list's bill is an expense of 200
        val (_, list) = fundTab(home, "小王")
        // 工资卡 falls from 1000 to 1000 − 200 = 800, and 小王 rises from 0 to 200.
        assertEquals(listOf("工资卡", "¥ 800.00"), start.texts(findText(list, "工资卡")!!.parent as View))
        assertEquals(listOf("小王", "¥ 200.00"), start.texts(findText(list, "小王")!!.parent as View))
        home.findViewById<View>(R.id.tv_bill).performClick()
        val billList = start.open(shadowOf(home).nextStartedActivity)
        // The bill list's total shows the 200 as spending.
        waitFor { findText(laidOut(billList.findViewById(android.R.id.content)), "总计：- ¥ 200.00") != null }
    }
}

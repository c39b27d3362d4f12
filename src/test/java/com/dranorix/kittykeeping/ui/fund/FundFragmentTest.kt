/*
 * Drives the fund tab through real screens under Robolectric. Accounts are created through
 * FundAccountAddActivity, then MainActivity → BillActivity → the fund tab is opened. The tab's
 * RecyclerView is measured and laid out by hand so its rows can be read. Each test gets its own
 * LocalBackend and AppStart, with every guide flag marked shown in signIn, and stop closes both
 * afterwards. Tests cover the header total, delete with confirmation and restore from the recycle
 * bin, drag reordering saved in UserSession, and expenses recorded from a card's detail or from
 * the home keypad lowering that account's balance.
 */
package com.dranorix.kittykeeping.ui.fund

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import android.os.SystemClock
import android.view.MotionEvent
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.DialogCommonBinding
import app.ui.binding.FragmentFundBinding
import app.ui.binding.FundAccountAddBinding
import app.ui.binding.HeaderFundBinding
import app.ui.item.ItemDragCallback
import app.util.UserSession
import app.widget.recycler.base.adapter.QuickAdapter
import com.bx.adsdk.AppConfig
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.Value
import com.dranorix.kittykeeping.openMineFunction
import com.dranorix.kittykeeping.tapRow
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleBinActivity
import com.dranorix.kittykeeping.ui.activity.recycle.RecycleFundAccountActivity
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.ui.dialog.ConfirmDialog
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The fund tab of the bill screen: the accounts' total, their order, and the delete that asks first when the account has bills (and its restore from the recycle bin). */
@RunWith(RobolectricTestRunner::class)
class FundFragmentTest {

    /**
     * A new backend for each test instance. Its base URL is set as a system property before any
     * screen is built.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()
    private val start = AppStart()

    @Before
    fun signIn() {
        // The home start runs first. Then every guide is marked as already shown before any screen
        // in the tests is built.
        start.home()
        UserSession.setBookGuideShown(true)
        UserSession.setCalendarGuideShown(true)
        AppConfig.setGuideShown(true)
        AppConfig.setDeleteGuideShown(true)
    }

    @After
    fun stop() {
        // AppStart is closed before the backend it talks to is stopped.
        start.close()
        backend.stop()
    }

    private fun addAccount(typeId: Int, name: String, money: String) {
        // The "type" extra is a Value in which only the third argument, typeId, differs between
        // the accounts added here.
        val intent = Intent(app, FundAccountAddActivity::class.java).putExtra("type", Value("资金", "", typeId, "现金", 0, 1, 1))
        val screen = Robolectric.buildActivity(FundAccountAddActivity::class.java, intent).setup().get()
        // The activity's layout root is the first child of android.R.id.content. It is bound with
        // the generated binding to reach the form's fields.
        FundAccountAddBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).apply {
            accountNameInput.setText(name)
            moneyInput.setText(money)
            saveText.performClick()
        }
        // Saving ends by finishing the screen. Waiting for that keeps the next account, or the
        // tab, from opening before this one is stored.
        waitFor { screen.isFinishing }
    }

    /** Home -> 账单 -> the 资产 tab; returns the tab once its list shows the header and [rows] more rows. */
    private fun openFundTab(rows: Int): FundFragment {
        // Each call builds a new MainActivity, so opening the tab again after a change reads the
        // accounts afresh.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tv_bill).performClick()
        // Robolectric only records the intent the home started, so the bill screen is built from
        // it here.
        val bills = Robolectric.buildActivity(BillActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        bills.findViewById<View>(R.id.fund_tab).performClick()
        var fragment: FundFragment? = null
        // The also stores the match in fragment, while the lambda returns whether a fragment with
        // a view was found.
        waitFor { bills.supportFragmentManager.fragments.filterIsInstance<FundFragment>().firstOrNull()?.takeIf { it.view != null }.also { fragment = it } != null }
        val list = FragmentFundBinding.bind(fragment!!.requireView()).recyclerView
        // Waits for the model to load and for the adapter to hold rows + 1 items. For example,
        // openFundTab(3) waits for 4 items.
        waitFor { fragment!!.viewModel.accountModelLiveData.value != null && list.adapter!!.itemCount == rows + 1 }
        return fragment!!
    }

    private fun rows(list: RecyclerView): List<View> {
        // Measuring and laying out at 1080 × 1920 makes RecyclerView bind its children now. The
        // returned views then reflect the adapter's current data, limited to the rows that fit in
        // that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows without an account_name view, or with an empty one, are skipped. This leaves only
     * account names, in display order.
     */
    private fun names(list: RecyclerView) = rows(list).mapNotNull { it.findViewById<TextView>(R.id.account_name)?.text?.toString()?.takeIf(String::isNotEmpty) }

    @Test
    fun twoAccountsMakeTheTotalAndDeletingOneWithBillsAsksFirstAndItsRestoreBringsItsBalanceBack() {
        addAccount(1, "现金", "500")
        addAccount(2, "银行卡", "1000")
        val fragment = openFundTab(3)
        val list = FragmentFundBinding.bind(fragment.requireView()).recyclerView
        // Row 0 is the header. Its total is 500 + 1000.
        val header = HeaderFundBinding.bind(rows(list)[0])
        assertEquals("¥ 1500.00", header.totalFundMoney.text.toString())

        // a long press puts the list in edit mode; the opening balance is a bill, so delete asks first
        val cash = rows(list).first { it.findViewById<TextView>(R.id.account_name)?.text == "现金" }
        cash.performLongClick()
        // Runs the work posted by the long press so the list enters edit mode. The header's add
        // button then reads 完成.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("完成", header.addAccount.text.toString())
        cash.findViewById<View>(R.id.delete).performClick()
        var dialog: ConfirmDialog? = null
        // ConfirmDialog is a child fragment of the tab. The test waits until it has a view before
        // binding it.
        waitFor { fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.takeIf { it.view != null }.also { dialog = it } != null }
        val ask = DialogCommonBinding.bind(dialog!!.requireView())
        assertEquals("账户下所有账单数据即将清除!\n确认删除吗", ask.descriptionView.text.toString())
        ask.cancelButton.apply { assertEquals("确认删除", text.toString()) }.performClick() // two buttons: confirm stands on the left
        // Removal is awaited in the view model's model. After that, the header must show only the
        // card's 1000.
        waitFor { fragment.viewModel.accountModelLiveData.value!!.list.none { it.name == "现金" } }
        assertEquals("¥ 1000.00", header.totalFundMoney.text.toString())
        // it waits in the recycle bin
        assertEquals(listOf("现金"), runBlocking { (AppContext().fetchRecycledBills() as Result.Success).data.fundAccounts?.map { it.name } })

        // 回收站 -> 资产: restored, it comes back with its opening balance, read again from the server
        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java, openMineFunction(Robolectric.buildActivity(MainActivity::class.java).setup().get(), "回收站")).setup().get()
        // The bin is built from the intent that openMineFunction returns for 回收站 on a new home.
        // Its fund-account entry starts RecycleFundAccountActivity.
        bin.findViewById<View>(R.id.layout_fund_account).performClick()
        val restore = Robolectric.buildActivity(RecycleFundAccountActivity::class.java, shadowOf(bin).nextStartedActivity).setup().get()
        // The 现金 row is selected before the recovery button is pressed.
        tapRow(restore.findViewById(R.id.recyclerView), "现金")
        restore.findViewById<View>(R.id.tv_recovery).performClick()
        // Completion of the restore is detected from the toast text.
        waitFor { ShadowToast.getTextOfLatestToast() == "恢复恢复成功" }
        // A new fund tab loads from scratch: three rows again, with the total back at 1500.
        val back = openFundTab(3)
        assertEquals("¥ 1500.00", HeaderFundBinding.bind(rows(FragmentFundBinding.bind(back.requireView()).recyclerView)[0]).totalFundMoney.text.toString())
        assertEquals(500.0, back.viewModel.accountModelLiveData.value!!.list.single { it.name == "现金" }.balance, 1e-9)
    }

    @Test
    fun accountsDraggedIntoANewOrderKeepItAfterARestart() {
        addAccount(1, "现金", "500")
        addAccount(2, "银行卡", "1000")
        val fragment = openFundTab(3)
        val list = FragmentFundBinding.bind(fragment.requireView()).recyclerView
        assertEquals(listOf("现金", "银行卡"), names(list))

        // Index 1 is the first account row after the header. Its long press turns on edit mode.
        rows(list)[1].performLongClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // the card's row dragged onto the cash row (what the list's ItemTouchHelper asks its callback), then 完成
        val drag = ItemDragCallback(list.adapter as QuickAdapter<*>)
        // Moves position 2 (card) onto position 1 (cash); position 0 is the header.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2)!!, list.findViewHolderForAdapterPosition(1)!!)
        assertEquals(listOf("银行卡", "现金"), names(list))
        // The header button, which reads 完成 in edit mode, ends editing. That is when the new order
        // is saved.
        HeaderFundBinding.bind(rows(list)[0]).addAccount.performClick()
        // Waiting for both accounts in UserSession.sortedAccounts keeps the reopen from running
        // before the save is done.
        waitFor { UserSession.sortedAccounts().size == 2 }

        // A newly built home and tab must show the dragged order, read back from what was saved.
        assertEquals(listOf("银行卡", "现金"), names(FragmentFundBinding.bind(openFundTab(3).requireView()).recyclerView))
    }

    @Test
    fun anExpenseRecordedFromTheCardsDetailLowersItsBalance() {
        addAccount(2, "银行卡", "1000")
        val fragment = openFundTab(2)
        // Tapping the card's row starts its detail screen.
        rows(FragmentFundBinding.bind(fragment.requireView()).recyclerView).first { it.findViewById<TextView>(R.id.account_name)?.text == "银行卡" }.performClick()
        val detail = Robolectric.buildActivity(FundAccountDetailActivity::class.java, shadowOf(fragment.requireActivity()).nextStartedActivity).setup().get()
        // The detail has loaded the card once its balance reads 1000.
        waitFor { detail.viewModel.accountEntityLiveData.value?.balance == 1000.0 }

        detail.findViewById<View>(R.id.tv_add_bill).performClick() // 记一笔
        val edit = Robolectric.buildActivity(BillEditActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val form = ActivityBillEditBinding.bind(edit.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The form is ready once its list adapter has items.
        waitFor { (form.rvBillEdit.adapter?.itemCount ?: 0) > 0 }
        val keypad = form.simpleCalculateView
        keypad.setAmount(30.0)
        // the keypad's done key: row 3, column 2 of its 4 x 4 grid under the figure line
        val figure = 56 * keypad.resources.displayMetrics.density
        val x = keypad.width / 4f * 2.5f
        val y = figure + (keypad.height - figure) / 4 * 3.5f
        val t = SystemClock.uptimeMillis()
        // A DOWN and an UP 50 ms later at the same point make a tap, dispatched straight to the
        // keypad view.
        keypad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        keypad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        waitFor { edit.isFinishing }

        // The account is loaded again by id so the new balance is read: 1000 − 30 = 970.
        detail.viewModel.loadAccount(detail.viewModel.accountEntityLiveData.value!!.id)
        waitFor { detail.viewModel.accountEntityLiveData.value?.balance == 970.0 }
    }

    @Test
    fun anExpenseRecordedFromTheHomeOnTheAccountPickedOnItsKeypadLowersThatBalance() {
        addAccount(1, "现金", "500")
        addAccount(2, "银行卡", "1000")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.new_bill).performClick()
        val edit = Robolectric.buildActivity(BillEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val form = ActivityBillEditBinding.bind(edit.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { (form.rvBillEdit.adapter?.itemCount ?: 0) > 0 }

        // The keypad's fund icon opens a PopupWindow with the accounts to pick from.
        form.simpleCalculateView.ivFund.performClick()
        var popup: PopupWindow? = null
        // The application's latest popup window is taken once one has been shown.
        waitFor { shadowOf(app).latestPopupWindow?.also { popup = it } != null }
        // The popup content is measured and laid out by hand so its RecyclerView binds its first
        // item. That item's ll_account holds one child view per account.
        val choices = popup!!.contentView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<ViewGroup>(R.id.ll_account)
        (0 until choices.childCount).map { choices.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.startsWith("银行卡") }.performClick()
        // The pick is confirmed through ivFund's contentDescription, which must now name the card.
        waitFor { form.simpleCalculateView.ivFund.contentDescription == "银行卡" }
        form.simpleCalculateView.apply { tap(1, 2); tap(3, 1); tap(3, 2) } // 6 0, done
        waitFor { edit.isFinishing }

        // Card 1000 − 60 = 940, cash stays at 500, so the total is 1440.
        val fund = openFundTab(3)
        assertEquals("¥ 1440.00", HeaderFundBinding.bind(rows(FragmentFundBinding.bind(fund.requireView()).recyclerView)[0]).totalFundMoney.text.toString())
        val balances = fund.viewModel.accountModelLiveData.value!!.list.associate { it.name to it.balance }
        assertEquals(940.0, balances["银行卡"]!!, 1e-9)
        assertEquals(500.0, balances["现金"]!!, 1e-9)
    }
}

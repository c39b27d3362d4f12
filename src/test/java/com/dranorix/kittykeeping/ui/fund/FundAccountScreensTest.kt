/*
 * Drives the fund screens directly, building each activity from its own intent, signed in by a
 * device login against a LocalBackend. addAccount fills and saves the add-account form without
 * waiting, so callers wait for the screen to finish; accounts reads the current list through a
 * fresh type screen's view model. The tests cover a refused blank name, a transfer that moves
 * money and leaves a bill in each account and on the server, a loan out, and a loan in whose bill
 * survives a sync.
 */
package com.dranorix.kittykeeping.ui.fund

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.binding.FundAccountAddBinding
import app.ui.binding.FundAccountAddBorrowBinding
import app.ui.binding.FundAccountListActivityBinding
import app.ui.binding.TransferAccountBinding
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.FundAccountRate
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.Value
import com.dranorix.kittykeeping.ui.bill.BillActivity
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
import org.robolectric.shadows.ShadowToast
import com.dranorix.kittykeeping.waitFor

/** The fund screens as a user drives them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FundAccountScreensTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // The cast fails the test if the device login returns anything but success.
        val signIn = runBlocking { AppContext().loginByDevice() }
        UserSession.saveUser((signIn as Result.Success).data)
    }

    @After
    fun stop() = backend.stop()


    private fun content(activity: android.app.Activity) =
        activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)

    /** Fills the add-account form and saves it; returns the screen. */
    private fun addAccount(typeId: Int, name: String, money: String): FundAccountAddActivity {
        // The account type is built directly instead of being picked; only typeId varies between
        // callers.
        val type = Value("资金", "", typeId, "现金", 0, 1, 1)
        val intent = Intent(app, FundAccountAddActivity::class.java).putExtra("type", type)
        val screen = Robolectric.buildActivity(FundAccountAddActivity::class.java, intent).setup().get()
        val form = FundAccountAddBinding.bind(content(screen))
        form.accountNameInput.setText(name)
        form.moneyInput.setText(money)
        form.saveText.performClick()
        return screen
    }

    private fun accounts(): List<FundAccountRate> {
        // A new type screen is set up just for its view model; clearing the LiveData first means
        // the wait below sees this load, not an older value.
        val vm = Robolectric.buildActivity(FundAccountTypeActivity::class.java).setup().get().viewModel
        vm.accountModelLiveData.value = null
        vm.loadFundAccounts()
        waitFor { vm.accountModelLiveData.value != null }
        // Rows with localId 0 are left out of every comparison made on this list.
        return vm.accountModelLiveData.value!!.list.filter { it.localId != 0L }
    }

    @Test
    fun anEmptyAccountNameIsRefused() {
        // A name of only spaces counts as empty: the toast shows, the form stays open and nothing
        // is stored.
        val screen = addAccount(1, "  ", "500")
        assertEquals("请输入账户名称", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
        assertEquals(emptyList<FundAccountRate>(), accounts())
    }

    @Test
    fun aTransferMovesTheAmountAndIsListedInBothAccounts() {
        // Both forms are filled before either is waited on.
        for (added in listOf(addAccount(1, "现金", "500"), addAccount(2, "银行卡", "1000"))) waitFor { added.isFinishing }
        val card = accounts().first { it.name == "银行卡" }

        val intent = Intent(app, FundAccountTransferActivity::class.java).putExtra("from", card)
        val screen = Robolectric.buildActivity(FundAccountTransferActivity::class.java, intent).setup().get()
        val form = TransferAccountBinding.bind(content(screen))
        form.rlTransferTo.performClick()
        var popup: PopupWindow? = null
        waitFor { shadowOf(app).latestPopupWindow?.also { popup = it } != null }
        val list = popup!!.contentView.apply {
            // AT_MOST lets the popup take up to 1920 pixels of height, and the layout uses the
            // height it measured.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }.findViewById<RecyclerView>(com.youqi.miaomiao.R.id.recyclerView)
        list.getChildAt(0).performClick() // the only other account: 现金
        assertEquals("现金", form.tvToName.text.toString())
        form.etFromMoney.setText("200")
        form.tvSave.performClick()
        waitFor { screen.isFinishing }

        // 200 moves from 银行卡 to 现金: 1000 − 200 = 800 and 500 + 200 = 700.
        assertEquals(listOf("现金" to 700.0, "银行卡" to 800.0), accounts().map { it.name to it.balance })
        val vm = screen.viewModel
        for (account in accounts()) {
            // The LiveData is cleared so each account's wait sees its own load.
            vm.billListLiveData.value = null
            vm.loadBillsByTime(com.dranorix.kittykeeping.data.model.bill.BillModel(2, false, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), 0), account)
            waitFor { vm.billListLiveData.value != null }
            // Each account shows a 内部转账 bill whose remark names the source, then the target.
            assertTrue(vm.billListLiveData.value!!.bills.any { it.cate == "内部转账" && it.remark == "银行卡>现金" })
        }
        // the server keeps the transfer's bills, so a download brings them (the accounts' ids on both sides)
        val serverBills = runBlocking { (AppContext().syncBills("") as Result.Success).data.bills }
        // A set is compared, so the order of the server's bills does not matter: −200 against the
        // card's id and +200 against 现金's.
        assertEquals(setOf(-200.0 to card.id, 200.0 to accounts().first { it.name == "现金" }.id),
            serverBills.filter { it.cate == "内部转账" }.map { it.money to it.fundAccountId }.toSet())
    }

    @Test
    fun lendingFiftyRecordsTheLoanAndTheDebtShows() {
        val type = Value("债务", "", 5, "借出", 0, 3, 3)
        val intent = Intent(app, FundAccountAddBorrowActivity::class.java).putExtra("type", type)
        val screen = Robolectric.buildActivity(FundAccountAddBorrowActivity::class.java, intent).setup().get()
        val form = FundAccountAddBorrowBinding.bind(content(screen))
        form.etAccountName.setText("张三")
        form.etMoney.setText("50")
        form.tvSave.performClick()
        waitFor { screen.isFinishing }
        assertEquals("账户创建成功，同时记账成功", ShadowToast.getTextOfLatestToast())

        val vm = screen.viewModel
        vm.accountModelLiveData.value = null
        vm.loadFundAccounts()
        waitFor { vm.accountModelLiveData.value != null }
        val model = vm.accountModelLiveData.value!!
        // The loan of 50 is the account's balance and also the model's negative total.
        assertEquals(listOf("张三" to 50.0), model.list.filter { it.localId != 0L }.map { it.name to it.balance })
        assertEquals(50.0, model.negative, 0.001)
    }

    /** The type screen's "借入" opens the borrowing form; the loan goes out of the lender's account, remark "lender>note". */
    @Test
    fun borrowingFromTheTypeScreenRecordsTheLoanFromTheLender() {
        val types = Robolectric.buildActivity(FundAccountTypeActivity::class.java).setup().get()
        var borrowType: View? = null
        // The type list is laid out again on each poll, because its rows may not exist on the
        // first pass.
        waitFor {
            val list = FundAccountListActivityBinding.bind(content(types)).fundAccountTypeList
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            borrowType = list.findViewWithText("借入")
            borrowType != null
        }
        (borrowType!!.parent as View).performClick()
        val form = Robolectric.buildActivity(FundAccountAddBorrowActivity::class.java, shadowOf(types).nextStartedActivity).setup().get()
        FundAccountAddBorrowBinding.bind(content(form)).apply {
            etAccountName.setText("李四")
            etMoney.setText("50")
            etRemark.setText("买车")
            tvSave.performClick()
        }
        waitFor { form.isFinishing }

        val lender = accounts().single()
        // Borrowing leaves the account at −50.
        assertEquals("借入" to -50.0, lender.fundAccountTypeName to lender.balance)
        val vm = form.viewModel
        val year = com.dranorix.kittykeeping.data.model.bill.BillModel(2, false, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), 0)
        vm.loadBillsByTime(year, lender)
        waitFor { vm.billListLiveData.value != null }
        // The remark joins the lender's name and the note with '>'.
        assertTrue(vm.billListLiveData.value!!.bills.any { it.cate == "借入" && it.remark == "李四>买车" })

        // the bill list's pull-to-refresh sends the loan and takes the server's bills in: the label stays
        var synced = false
        // Building BillActivity gives a view model whose initialize runs the sync; its callback
        // marks when the sync is done.
        Robolectric.buildActivity(BillActivity::class.java).setup().get().billViewModel.initialize { synced = true }
        waitFor { synced }
        vm.billListLiveData.value = null
        vm.loadBillsByTime(year, lender)
        waitFor { vm.billListLiveData.value != null }
        // After the sync the bill is still labelled 借入 with the same remark, and its id is now
        // positive.
        assertTrue(vm.billListLiveData.value!!.bills.any { it.cate == "借入" && it.remark == "李四>买车" && it.id > 0 })
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; a
     * ViewGroup checks its children in order, and a match in an earlier child wins.
     */
    private fun View.findViewWithText(text: String): View? = when {
        this is android.widget.TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }
}

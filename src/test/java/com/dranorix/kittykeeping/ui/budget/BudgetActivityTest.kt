/*
 * Drives BudgetActivity, AddBudgetActivity and CateBudgetActivity against a LocalBackend. Budgets
 * are set either through the screens with typeBudget, or directly on the view model in
 * budgetsWithAFoodBill. Bills are inserted through the view model's billRepository, then the
 * activity is paused and resumed, and the test waits for totals that include them. awaitLoads must
 * run before anything is saved, so the screen's own initial loads can't overwrite it. The last
 * test sets the clock through SystemClock, with app.util instrumented so the app reads the same
 * clock.
 */
package com.dranorix.kittykeeping.ui.budget

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.ui.binding.ActivityBudgetBinding
import app.ui.binding.AddBudgetBinding
import app.ui.binding.CateBudgetBinding
import app.ui.binding.HeaderCateBudgetBinding
import app.ui.binding.DialogBudgetEditBinding
import app.ui.binding.HeaderBudgetBinding
import app.util.UserSession
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.ui.bill.dialog.BudgetEditDialog
import app.ui.binding.BudgetCalculateBinding
import com.dranorix.kittykeeping.waitFor
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar

/** The budget screen: a month budget of 1000 and a food budget of 300, then a food bill of 120; the week tab on 28 December. */
@RunWith(RobolectricTestRunner::class)
class BudgetActivityTest {

    /**
     * Port 0 lets the system choose a free port; the URL is set before AppStart is built.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        start.close()
        // Clears the session user, so the next test starts without one.
        UserSession.clearUser()
        backend.stop()
    }

    /**
     * Passes the activity's root layout to a generated bind function, such as
     * ActivityBudgetBinding::bind.
     */
    private fun <B> AppCompatActivity.bind(bind: (View) -> B): B = bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /** Types [keys] on the budget keypad (rows 1 2 3 delete / 4 5 6 + / 7 8 9 - / . 0 确定) and presses 确定. */
    private fun AppCompatActivity.typeBudget(keys: List<Pair<Int, Int>>) {
        lateinit var dialog: BudgetEditDialog
        // Waits until a BudgetEditDialog is attached and its view is created, then keeps it in
        // dialog.
        waitFor { supportFragmentManager.fragments.filterIsInstance<BudgetEditDialog>().firstOrNull()?.also { dialog = it }?.view != null }
        val keypad = BudgetCalculateBinding.bind(DialogBudgetEditBinding.bind(dialog.requireView()).calculateView.getChildAt(0))
        // 确定 is always appended, so an empty list presses only 确定.
        for ((r, c) in keys + (3 to 2)) keypad.run {
            // A (row, column) pair picks a button from this grid: 1000 is 0 to 0 followed by three
            // 3 to 1.
            listOf(listOf(btnNumber1, btnNumber2, btnNumber3, btnDel), listOf(btnNumber4, btnNumber5, btnNumber6, btnIncrease),
                listOf(btnNumber7, btnNumber8, btnNumber9, btnDecrease), listOf(btnDot, btnNumber0, btnDone))[r][c].performClick()
        }
    }

    /** Waits until the screen's own loads (the period's sync first) are done, so they can't overwrite what the test saves next. */
    private fun BudgetActivity.awaitLoads() = waitFor { viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }

    /** The list's row at [position], after a layout pass. */
    private fun row(list: RecyclerView, position: Int): View {
        // Lays the list out at 900 × 2000 on each call, so holders exist for rows added since the
        // last call; without it the lookup returns null and !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 900, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun whatIsLeftFollowsAFoodBill() {
        start.home()
        // A plain activity used only to launch BudgetActivity and hand over its intent.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BudgetActivity.start(home)
        val controller = Robolectric.buildActivity(BudgetActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val budget = controller.get()
        budget.awaitLoads()
        val list = budget.bind(ActivityBudgetBinding::bind).recyclerView
        val header = HeaderBudgetBinding.bind(row(list, 0))

        header.icon.performClick()
        budget.typeBudget(emptyList()) // no amount is refused
        assertEquals("请输入金额哦喵~", ShadowToast.getTextOfLatestToast())
        // With nothing spent, the remaining value shows the whole 1000.00.
        budget.typeBudget(listOf(0 to 0, 3 to 1, 3 to 1, 3 to 1)) // 1000
        waitFor { header.valueThree.text.contains("1000.00") }

        header.newText.performClick()
        val add = Robolectric.buildActivity(AddBudgetActivity::class.java, shadowOf(budget).nextStartedActivity).setup().get()
        val addBinding = add.bind(AddBudgetBinding::bind)
        // Waits for the add screen's list to fill.
        waitFor { (addBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        addBinding.textView4.performClick()
        // 0 to 2 is 3, then two 0s: 300.
        add.typeBudget(listOf(0 to 2, 3 to 1, 3 to 1)) // 300
        // The save button is enabled only once the amount is set.
        waitFor { addBinding.textView5.isEnabled }
        addBinding.textView5.performClick()
        waitFor { add.isFinishing }

        runBlocking {
            // Both money and baseMoney are −120, inserted without the editor.
            budget.viewModel.billRepository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -120.0; baseMoney = -120.0 })
        }
        controller.pause().resume()
        // 1000 − 120 leaves 880; two rows are the header and the food budget.
        waitFor { header.valueThree.text.contains("880.00") && list.adapter!!.itemCount == 2 }
        // 120 of 1000 spent is 12 percent.
        assertEquals(12, header.progressBar.progress) // the bar: 120 of 1000 spent
        // Row 1 is the food budget: 300 − 120 leaves 180.
        assertTrue(row(list, 1).findViewById<TextView>(com.youqi.miaomiao.R.id.textView1).text.contains("180.00"))
    }

    /** The budget screen with a month budget of 1000 and a food budget of 300 set on its view model, and a food bill of 120. */
    private fun budgetsWithAFoodBill(): Pair<BudgetActivity, RecyclerView> = runBlocking {
        start.home()
        val controller = Robolectric.buildActivity(BudgetActivity::class.java).setup()
        val vm = controller.get().viewModel
        controller.get().awaitLoads()
        // The month budget is saved at the view model's exchange rate; a positive id on
        // selectedBudget shows it was stored.
        vm.saveBudget(1000.0, vm.getExchangeRate())
        waitFor { (vm.selectedBudget.value?.id ?: 0) > 0 }
        // The food budget's template uses the same year and num as the current query.
        vm.loadNewBudgetTemplate(vm.queryBudget.year, vm.queryBudget.num, 0)
        waitFor { vm.budgetData.value != null }
        // Category type 1 is the expense type, as in the other tests.
        vm.setCateId(vm.cateRepository.getCateByKey("餐饮", 1)!!.sxId)
        vm.updateMoney(300.0, vm.getExchangeRate())
        vm.addBudget()
        // A result code of 200 marks the food budget as added.
        waitFor { vm.resultData.value?.code == 200 }
        vm.billRepository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -120.0; baseMoney = -120.0 })
        controller.pause().resume()
        val list = controller.get().bind(ActivityBudgetBinding::bind).recyclerView
        // Waits for the single category budget, and for the month budget to have counted the 120.
        waitFor { vm.budgetList.value?.size == 1 && vm.selectedBudget.value?.expendMoney == 120.0 }
        controller.get() to list
    }

    @Test
    fun aBillDeletedFromTheFoodBudgetsDetailGivesItsAmountBack() {
        val (budget, list) = budgetsWithAFoodBill()
        row(list, 1).performClick()
        val detail = Robolectric.buildActivity(CateBudgetActivity::class.java, shadowOf(budget).nextStartedActivity).setup().get()
        val bills = detail.bind(CateBudgetBinding::bind).recyclerView
        val header = HeaderCateBudgetBinding.bind(row(bills, 0))
        // Texts of textView in every row, laid out afresh on each call; null for rows without one.
        val shown = { (0 until bills.adapter!!.itemCount).map { row(bills, it).findViewById<TextView>(com.youqi.miaomiao.R.id.textView)?.text?.toString() } }
        waitFor { header.textView4.text.contains("180.00") && "餐饮" in shown() }
        // 120 of 300 spent is 40 percent.
        assertEquals(40, header.progressBar.progress) // the bar: 120 of 300 spent
        // Spaces are removed, so only the characters are compared.
        assertEquals("已支出：¥120.00", header.textView3.text.toString().replace(" ", ""))

        // Pressed on the food bill's own row, found by its position in shown().
        row(bills, shown().indexOf("餐饮")).findViewById<View>(com.youqi.miaomiao.R.id.textView5).performClick()
        // The full 300 is left, and the bill is gone from the list.
        waitFor { header.textView4.text.contains("300.00") && "餐饮" !in shown() }
    }

    @Test
    fun theWeekTabShowsTheWeeksBudget() {
        val (budget, list) = budgetsWithAFoodBill()
        val header = HeaderBudgetBinding.bind(row(list, 0))
        header.firstTab.performClick()
        // Waits for the week's label, and for the header to stop showing the month's 1000.
        waitFor { header.labelTwo.text == "本周总预算" && !header.valueOne.text.contains("1000") }
        header.icon.performClick()
        budget.typeBudget(listOf(0 to 1, 3 to 1, 3 to 1)) // 200
        // The 120 bill counts in this week, so a week budget of 200 leaves 80.
        waitFor { header.valueThree.text.toString().replace(" ", "") == "剩余：¥80.00" }
        assertEquals("本周已支出：¥120.00", header.valueTwo.text.toString().replace(" ", ""))
    }
    @Test
    @Config(instrumentedPackages = ["app.util"]) // the app's clock is the test's
    fun onTheTwentyEighthOfDecemberTheWeekTabShowsThatWeek() {
        // a Monday (the app's first day of the week) whose week holds 1 January 2027
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, 28, 12, 0) }.timeInMillis)
        // The home starts after the clock is set, so the app reads the set time.
        val home = start.home()
        home.findViewById<View>(com.youqi.miaomiao.R.id.tv_bill).performClick()
        val bills = start.open(shadowOf(home).nextStartedActivity)
        bills.findViewById<View>(com.youqi.miaomiao.R.id.fund_tab).performClick()
        start.settle()
        bills.findViewById<View>(com.youqi.miaomiao.R.id.setMyBudget).performClick()
        val budget = start.open(shadowOf(bills).nextStartedActivity) as BudgetActivity
        val header = HeaderBudgetBinding.bind(row(budget.bind(ActivityBudgetBinding::bind).recyclerView, 0))

        header.firstTab.performClick() // 周预算
        // The week runs Monday to Sunday across the year end.
        waitFor { budget.bind(ActivityBudgetBinding::bind).selectedRangeDesc.text.toString() == "12.28-01.03的账目预算" }
        // The week that spans both years is labelled with the year of its Monday, as that year's
        // 53rd week.
        assertEquals("2026年第53周", header.labelOne.text.toString())
    }
}

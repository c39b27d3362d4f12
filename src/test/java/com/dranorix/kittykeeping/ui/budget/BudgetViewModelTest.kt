/*
 * Exercises BudgetViewModel against a LocalBackend on a free port, checking a monthly total
 * budget, a category budget under it, and how spending and a later change of the total show up.
 * Each test signs in, takes the current year and month, saves a total, and waits on the view
 * model's LiveData through await, which runs the main looper between polls. The calls must come in
 * order: applyQuery settles on an unsaved budget before saveBudget, and a category budget is added
 * only after the total exists, through loadNewBudgetTemplate, setCateId, updateMoney and
 * addBudget.
 */
package com.dranorix.kittykeeping.ui.budget

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivity
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivityTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Budgets as the graph builds BudgetViewModel: a total and a food budget against a food bill. */
@RunWith(RobolectricTestRunner::class)
class BudgetViewModelTest {

    /**
     * Port 0 lets the system choose a free port; the property is set while the test instance is
     * built, so ApiClient reads it before AppStart or any view model runs.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /**
     * Tries up to 200 times, 25 ms apart, idling the main looper each time so posted values reach
     * the LiveData; returns the first non-null value that passes ok, and otherwise fails with the
     * last value seen.
     */
    private fun <T> await(data: LiveData<T>, ok: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (ok(it)) return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value: ${data.value}")
    }

    /**
     * ViewModelProvider needs an owner, so an ImagePreviewActivity given one picture is set up
     * only to host the view model, which then comes from the activity's default factory.
     */
    private fun viewModel(): BudgetViewModel {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity::class.java)
            .putParcelableArrayListExtra(ImagePreviewActivity.KEY_DATA, arrayListOf(ImagePreviewActivityTest.Picture("a")))
        val host = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        return ViewModelProvider(host)[BudgetViewModel::class.java]
    }

    @Test
    fun spendingInACategoryLowersTheTotalAndTheCategoryBudget() = runBlocking {
        start.home()
        val vm = viewModel()
        val food = vm.cateRepository.getCateByKey("餐饮", 1)!!
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; March gives 2 + 1 = 3.
        val month = now.get(Calendar.MONTH) + 1

        vm.applyQuery(year, month)
        // An id of 0 is the month with no saved total yet; waiting for it keeps saveBudget from
        // racing the query.
        await(vm.selectedBudget) { it.id == 0L }
        vm.saveBudget(1000.0, vm.getExchangeRate())
        await(vm.selectedBudget) { it.id > 0 }
        vm.loadNewBudgetTemplate(year, month, 0)
        await(vm.budgetData) { it.year == year }
        vm.setCateId(food.sxId)
        vm.updateMoney(300.0, vm.getExchangeRate())
        vm.addBudget()
        assertEquals(200, await(vm.resultData) { true }.code)

        vm.billRepository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -120.0; baseMoney = -120.0 })
        vm.loadBudgetDetails()
        // Waiting for expendMoney above 0 makes sure the bill was counted; the total's remaining
        // is then 1000 − 120 = 880.
        assertEquals(880.0, await(vm.selectedBudget) { it.expendMoney > 0 }.remaining, 0.001)
        val foodBudget = await(vm.budgetList) { it.isNotEmpty() }.single()
        // The category keeps its 300 while its remaining drops to 300 − 120 = 180.
        assertEquals(180.0, foodBudget.remaining, 0.001)
        assertEquals(300.0, foodBudget.rateMoney, 0.001)
    }

    @Test
    fun aTotalKeptInDollarsIsChangedInYuanAboveItsCategoryBudget() = runBlocking {
        start.home()
        val vm = viewModel()
        val food = vm.cateRepository.getCateByKey("餐饮", 1)!!
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH) + 1

        vm.rateRepository.refreshExchangeRates() // the rates the app fetches
        vm.applyQuery(year, month)
        await(vm.selectedBudget) { it.id == 0L }
        // The total is saved at the fetched dollar rate, while the category budget below uses the
        // view model's default rate.
        vm.saveBudget(1000.0, vm.rateRepository.findRate("USD"))
        await(vm.selectedBudget) { it.id > 0 }
        vm.loadNewBudgetTemplate(year, month, 0)
        await(vm.budgetData) { it.year == year }
        vm.setCateId(food.sxId)
        vm.updateMoney(300.0, vm.getExchangeRate())
        vm.addBudget()
        assertEquals(200, await(vm.resultData) { true }.code)

        vm.loadBudgetDetails()
        await(vm.selectedBudget) { it.cateRateMoney > 0 }
        vm.saveBudget(500.0, vm.getExchangeRate())
        // The wait also ends on an error, so a refused change fails at the assertion instead of
        // timing out; the new 500 stays above the 300 category budget.
        val state = await(vm.saveOptState) { it.showError != null || it.showSuccess?.peekContent() == "修改预算成功" }
        assertEquals("修改预算成功", state.showSuccess?.peekContent())
    }

    @Test
    fun aWeekOfTheSameNumberDoesNotShowTheMonthBudget() = runBlocking {
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
        val vm = viewModel()
        val now = Calendar.getInstance()
        val month = now.get(Calendar.MONTH) + 1
        vm.applyQuery(now.get(Calendar.YEAR), month)
        await(vm.selectedBudget) { it.id == 0L }
        vm.saveBudget(1000.0, vm.getExchangeRate())
        await(vm.selectedBudget) { it.id > 0 }

        // Stopping the server means the week query below gets no answer from it.
        backend.stop()
        vm.applyQuery(now.get(Calendar.YEAR), month, 1)
        // Either no budget (id 0) or one of type 1 is accepted, but its rateMoney must be 0, not
        // the month's 1000.
        assertEquals(0.0, await(vm.selectedBudget) { it.id == 0L || it.type == 1 }.rateMoney, 0.001)
    }
}

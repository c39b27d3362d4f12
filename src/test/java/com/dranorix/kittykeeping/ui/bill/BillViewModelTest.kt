/*
 * Exercises BillViewModel against a real database from AppModule, with a BillRepository whose data
 * sources are assigned one by one. Each test inserts bills through record, sets a month query on
 * the view model, then reads the posted list or statistics through await. await runs the
 * Robolectric main looper between checks, so work posted to the main thread lands. It returns the
 * first non-null value, so a test that reloads must clear the LiveData first, as the deletion test
 * does.
 */
package com.dranorix.kittykeeping.ui.bill

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.AppContext
import app.bill.repository.BillRepository
import app.bill.repository.ExchangeRateRepository
import app.bill.repository.SettingsDataSource
import app.data.repository.BillBookRepository
import app.dispatcher.DispatcherProvider
import app.module.AppModule
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.source.database.KittyDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BillViewModelTest {

    private lateinit var db: KittyDatabase
    private lateinit var repository: BillRepository
    private lateinit var viewModel: BillViewModel
    /**
     * Midnight of 1 March 2024 in local time; clear() drops the current time fields first, so the
     * value is exact and every bill's time is built from it.
     */
    private val march = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) }.timeInMillis

    @Before
    fun open() {
        // A fresh database for each test, closed again in close.
        db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        repository = BillRepository().apply {
            billDao = db.billDao()
            borrowDao = db.borrowDao()
            transferDao = db.transferAccountDao()
            dataApiDataSource = AppContext()
            rateDataSource = ExchangeRateRepository().apply { ratesDao = db.exchangeRateDao() }
            userLocalDataSource = SettingsDataSource()
        }
        // The view model reads bills only through the repository wired above.
        viewModel = BillViewModel(BillBookRepository(), repository, DispatcherProvider())
    }

    @After
    fun close() = db.close()

    /**
     * Places a bill one hour into day [day] of March, away from the midnight boundary; day 0 gives
     * march − 86,400,000 + 3,600,000 = march − 23 h, which is 01:00 on 29 February.
     */
    private fun record(cate: String, money: Double, day: Int) = runBlocking {
        repository.insertBill(Bill.getNewBill().apply {
            this.cate = cate; this.money = money; this.day = march + 86_400_000L * (day - 1) + 3_600_000L; currency = "CNY"
        })
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each round; any
     * earlier non-null value would be returned at once.
     */
    private fun <T> await(data: LiveData<T>): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value posted")
    }

    @Test
    fun monthListTotalsExpenseIncomeAndBalance() {
        record("餐饮", -12.5, 3)
        record("工资", 100.0, 3)
        record("餐饮", -7.0, 0) // the last day of February is another month
        viewModel.updateBillListQuery(2024, 3, 0)

        val list = await(viewModel.billListLiveData)

        // Only the two March bills count: the −7 of 29 February falls outside the query, and 100 −
        // 12.5 gives the balance of 87.5.
        assertEquals(-12.5, list.expend, 1e-9)
        assertEquals(100.0, list.income, 1e-9)
        assertEquals(87.5, list.money, 1e-9)
        // one day header carrying the day's total, then the day's two bills
        assertEquals(listOf(1, 0, 0), list.bills.map { it.billType })
        assertEquals(87.5, list.bills[0].rateMoney, 1e-9)
    }

    @Test
    fun statisticsRankExpenseCategoriesByAmountAndShareThePie() {
        record("餐饮", -30.0, 2)
        record("交通", -50.0, 4)
        record("餐饮", -10.0, 5)
        record("工资", 100.0, 5)
        viewModel.updateStatisticsQuery(2024, 3, 0)

        val data = await(viewModel.statisticsLiveData)

        // Only expenses are ranked: 交通 −50 comes before 餐饮 −30 + −10 = −40, and 工资 is left out.
        assertEquals(listOf("交通", "餐饮"), data.categoryList.map { it.cateTitle })
        assertEquals(listOf(-50.0, -40.0), data.categoryList.map { it.money })
        // Each slice is a rounded share of the 90 spent: 50/90 is 55.6, rounded to 56, and 40/90
        // is 44.4, rounded to 44.
        assertEquals(listOf(56f, 44f), data.pieList.map { it.value })
        assertEquals(3, data.bookCount)
        assertEquals(-50.0, data.mostMoney, 1e-9) // the busiest day, the 4th
        // A zero-based day index, so the 4th is 3.
        assertEquals(3, data.mostPosition)
    }

    @Test
    fun deletedBillLeavesTheListAndTheTotals() {
        record("餐饮", -12.5, 3)
        record("工资", 100.0, 3)
        viewModel.updateBillListQuery(2024, 3, 0)
        // billType 0 marks a bill row (1 is the day header), and the negative money picks the
        // expense.
        val expense = await(viewModel.billListLiveData).bills.first { it.billType == 0 && it.money < 0 }
        // Cleared so that await below waits for the reload instead of returning this list again.
        viewModel.billListLiveData.value = null

        var deleted = false
        viewModel.deleteBill(expense) { deleted = true }
        // Waits for deleteBill's callback, idling the looper between checks; once deleted is true,
        // the remaining rounds do nothing.
        repeat(500) { if (!deleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // Reloads with the query set before the deletion.
        viewModel.loadBillList()
        val list = await(viewModel.billListLiveData)

        assertEquals(0.0, list.expend, 1e-9)
        assertEquals(100.0, list.money, 1e-9)
        assertEquals(listOf("工资"), list.bills.filter { it.billType == 0 }.map { it.cate })
    }
}

/*
 * Loads the current period's bill and budget statistics off the main thread and hands the results
 * back on the main dispatcher through callbacks. Both loaders take the period from the current
 * date and the user's start day, fetch bills for that range, and pass them through
 * buildStatisticsCategories, which groups negative amounts by category and ranks them by size. The
 * budget path also merges per-budget totals converted into the user's base currency and works out
 * the remaining money. Callbacks receive the 1-based month alongside the results.
 */
package app.budget.statistics

import app.bill.repository.BillRepository
import app.data.repository.BudgetUseCase
import app.bill.repository.ExchangeRateRepository
import app.dispatcher.DispatcherProvider
import app.util.UserSession
import app.util.DateUtils2
import app.util.MoneyUtils
import app.util.CalendarProvider
import com.dranorix.kittykeeping.data.model.BudgetUiModel
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillListData
import com.dranorix.kittykeeping.data.model.bill.StatisticsCategory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.math.abs

class StatisticsUseCase(
    val billRepository: BillRepository,
    val rateRepository: ExchangeRateRepository,
    val budgetRepository: BudgetUseCase,
    val dispatcherProvider: DispatcherProvider
) {
    /**
     * Calendar.MONTH is zero-based, so the month is shifted by one (March gives 2 + 1 = 3), and
     * that 1-based value goes to the period helpers and to the callback.
     */
    fun loadMonthlyStatistics(onComplete: (Int, BillListData, List<StatisticsCategory>) -> Unit) {
        val currentDate = CalendarProvider.now()
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH) + 1
        GlobalScope.launch(dispatcherProvider.io()) {
            val startDay = UserSession.startDay()
            val startTime = DateUtils2.periodStart(0, year, month, startDay)
            val endTime = DateUtils2.periodEnd(0, year, month, startDay)
            val list = billRepository.getBillList(startTime, endTime)
            val rate = billRepository.getExchangeRate()
            // With no bills, the callback still fires on the main dispatcher, with an empty model
            // that carries only the base currency symbol and no categories.
            if (list.size <= 0) {
                val umModel = BillListData()
                umModel.symbol = rate.symbol
                withContext(dispatcherProvider.main()) {
                    onComplete.invoke(month, umModel, arrayListOf())
                }
                return@launch
            }
            val umModel = MoneyUtils.summarizeBills(list, rate)
            val uiModel = BillListData.create(umModel)
            val revenueBills: MutableList<StatisticsCategory> =
                buildStatisticsCategories(list, rate)
            withContext(dispatcherProvider.main()) {
                onComplete.invoke(month, uiModel, revenueBills)
            }
        }
    }

    fun loadMonthlyBudgets(onComplete: (Int, BudgetUiModel, List<StatisticsCategory>) -> Unit) {
        val currentDate = CalendarProvider.now()
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH) + 1
        GlobalScope.launch(dispatcherProvider.io()) {
            // Report the stored budgets first, then again after syncing them
            loadBudgetStatistics(year, month, onComplete)
            budgetRepository.syncBudgets(year, month, 0)
            loadBudgetStatistics(year, month, onComplete)
        }
    }

    /**
     * Can be called from any coroutine, and onComplete runs on the main dispatcher only after
     * every repository read finishes. The budget's own rateMoney is replaced by the sum over all
     * budgets for the month whenever that sum is larger.
     */
    suspend fun loadBudgetStatistics(
        year: Int,
        month: Int,
        onComplete: (Int, BudgetUiModel, List<StatisticsCategory>) -> Unit
    ) {
        val userRate = rateRepository.getBaseRate()
        val budget = budgetRepository.getBudget(year, month)
        val rate = rateRepository.getRateTo(budget?.currency, userRate)
        val budgetBill = BudgetUiModel.create(budget, userRate.symbol, rate)
        val startDay = UserSession.startDay()
        val startTime = DateUtils2.periodStart(0, year, month, startDay)
        val endTime = DateUtils2.periodEnd(0, year, month, startDay)
        val userStats = billRepository.getUserStats(startTime, endTime)
        val cost = abs(userStats.moneyAmount)
        val budgets = budgetRepository.getBudgets2(year, month)
        if (!budgets.isNullOrEmpty()) {
            var sum = 0.0
            budgets.forEach {
                // Budgets already in the user's base currency use a factor of 1.0 and skip the
                // rate lookup.
                val bc = if (it.currency == userRate.shortName) {
                    BudgetUiModel.create(it, userRate.symbol, 1.0)
                } else {
                    val rate2 = rateRepository.getRateTo(it.currency, userRate)
                    BudgetUiModel.create(it, userRate.symbol, rate2)
                }
                sum += bc.rateMoney
            }
            if (sum > budgetBill.rateMoney) {
                budgetBill.rateMoney = sum
                // money is brought back into the budget's own currency by dividing by its rate, so
                // a converted sum of 300 at rate 2.0 gives money 150.
                budgetBill.money = budgetBill.rateMoney / rate
            }
        }
        budgetBill.expendMoney = cost
        when {
            // A non-positive budget leaves nothing remaining. Otherwise remaining can go negative:
            // 500 budgeted against a cost of 620 leaves -120.
            budgetBill.rateMoney <= 0 -> budgetBill.remaining = 0.0
            else -> budgetBill.remaining = budgetBill.rateMoney - cost
        }
        val stats = userStats.billsList
        // sets each bill's rateMoney, which the ranking reads
        MoneyUtils.summarizeBills(stats, userRate)
        val revenueBills: MutableList<StatisticsCategory> =
            buildStatisticsCategories(stats, userRate)
        withContext(dispatcherProvider.main()) {
            onComplete.invoke(month, budgetBill, revenueBills)
        }
    }

    /**
     * Returns one entry per category among bills whose rateMoney is negative, in first-seen order
     * before sorting. An empty input, or one with no negative amounts, gives an empty list.
     */
    private fun buildStatisticsCategories(
        billList: List<BillData>,
        currentRate: ExchangeRate
    ): MutableList<StatisticsCategory> {
        if (billList.isEmpty()) return arrayListOf()
        val revenueBillList = arrayListOf<BillData>()
        billList.forEach {
            if (it.rateMoney < 0) {
                revenueBillList += it
            }
        }
        val categoriesName = arrayListOf<String>()
        revenueBillList.onEach {
            if (!categoriesName.contains(it.cate)) {
                categoriesName += it.cate
            }
        }
        val resultList = arrayListOf<StatisticsCategory>()
        categoriesName.forEach { cate ->
            val items = revenueBillList.filter { it.cate == cate }.toList()
            var sum = 0.0
            var cateId = 0L
            var icon = ""
            items.forEach {
                sum += it.rateMoney
                // Each category keeps the first non-zero cateId and the first non-empty icon0
                // among its bills, and sum stays negative because it adds negative rateMoney
                // values.
                if (cateId == 0L) cateId = it.cateId
                if (icon.isEmpty()) icon = it.icon0
            }
            val money = MoneyUtils.formatRoundedAmountWithSymbol(sum, currentRate.symbol)
            resultList += StatisticsCategory(cateId, cate, sum, money, icon, items.size)
        }
        if (resultList.size > 1) {
            resultList.sortWith(CategoryComparator())
        }
        return resultList
    }

    /**
     * The arguments are swapped so that a larger absolute money sorts first, so categories at -50
     * and -120 end up ordered -120, -50.
     */
    private class CategoryComparator : Comparator<StatisticsCategory> {
        override fun compare(old: StatisticsCategory, new: StatisticsCategory): Int {
            return compareValues(abs(new.money), abs(old.money))
        }
    }
}

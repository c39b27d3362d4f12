/*
 * Splits budget work between the local BudgetDataSource and dataApiDataSource, which saveBudgets
 * treats as the server. Methods taking a Budget object or a period act locally. createBudget,
 * delete(id) and the long update go to the server. syncBudgets joins the two: it fetches one
 * period and, only on success, passes the list to saveBudgets to reconcile the local rows.
 * budgetDataSource is field-injected, so injection must finish before any call.
 */
package app.data.repository

import app.bill.repository.BudgetDataSource
import app.repository.BaseRepository
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Budget
import com.dranorix.kittykeeping.data.model.BudgetList
import com.dranorix.kittykeeping.data.model.CreateBudgetResult
import com.dranorix.kittykeeping.data.model.Result
import javax.inject.Inject

class BudgetUseCase @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var budgetDataSource: BudgetDataSource

    /** The category budgets of the period (the total, category 0, is getBudget's). */
    suspend fun getBudgets2(year: Int, num: Int, type: Int = 0): List<Budget> {
        // The data source takes (type, year, num) while these methods take (year, num, type), so
        // keep the reordering when adding calls.
        return budgetDataSource.getBudgetsByPeriod(type, year, num).filter { it.cateId != 0L }
    }

    suspend fun getBudget(year: Int, num: Int, type: Int = 0): Budget? {
        return budgetDataSource.getBudgetByPeriod(type, year, num)
    }

    suspend fun delete(budget: Budget): Int {
        return budgetDataSource.delete(budget)
    }

    suspend fun insert(budget: Budget): Long {
        return budgetDataSource.insert(budget)
    }

    suspend fun createBudget(
        money: Double,
        type: Int,
        year: Int,
        num: Int,
        curr: String,
        cateId: Long,
        bookId: Long
    ): Result<CreateBudgetResult> {
        return dataApiDataSource.postBudget(
            money,
            type,
            year,
            num,
            curr,
            cateId,
            bookId
        )
    }

    suspend fun deleteBudgetsByPeriod(year: Int, num: Int, type: Int): Int {
        return budgetDataSource.deleteBudgetsByPeriod(type, year, num)
    }

    suspend fun update(budget: Budget): Int {
        return budgetDataSource.update(budget)
    }

    suspend fun getBudgetById(id: Long): Budget? {
        return budgetDataSource.getBudgetById(id)
    }

    /**
     * Unlike delete(budget), this overload sends only the id to dataApiDataSource and leaves the
     * local row untouched.
     */
    suspend fun delete(id: Long): Result<*> {
        return dataApiDataSource.delete(id)
    }

    suspend fun update(
        id: Long,
        money: Double,
        type: Int,
        year: Int,
        num: Int,
        currency: String,
        catId: Long,
        bookId: Long
    ): Result<CreateBudgetResult> {
        return dataApiDataSource.update(id, money, type, year, num, currency, catId, bookId)
    }

    suspend fun syncBudgets(
        year: Int,
        month: Int,
        type: Int,
        bookId: Long = UserSession.currentBillsBookId()
    ) {
        // The default bookId is read from UserSession on each call, and month is used as the
        // period's num.
        val budgets = dataApiDataSource.fetchBudgets(
            year, month, type,
            bookId
        )
        // Any non-success result returns quietly and leaves the local budgets as they were.
        if (budgets is Result.Success) {
            val list = (budgets.data as BudgetList).budgets.toMutableList()
            saveBudgets(list, bookId, type, year, month)
        }
    }

    // Removes local budgets of the period that the server list no longer has, then stores the server list
    suspend fun saveBudgets(
        serverBudgets: MutableList<Budget>,
        bookId: Long,
        type: Int,
        year: Int,
        month: Int
    ) {
        if (serverBudgets.isEmpty()) {
            budgetDataSource.deleteBudgetsByPeriod(type, year, month)
        } else {
            val old = budgetDataSource.getBudgetsByPeriod(type, year, month)
            val deletes = arrayListOf<Budget>()
            old?.forEach {
                // Matching is by id only. For example, local ids 1,2,3 against server ids 2,3,4
                // delete 1, and upsertAll then writes 2, 3 and 4.
                if (!serverBudgets.any {b -> it.id == b.id }) {
                    deletes.add(it)
                }
            }
            deletes.forEach {
                budgetDataSource.delete(it)
            }
            val updateList = arrayListOf<Budget>()
            // Stamps the book and period onto the caller's Budget objects in place, so the
            // upserted rows are filed under this period whatever the server sent in those fields.
            for (budget in serverBudgets) {
                budget.billsBookId = bookId
                budget.type = type
                budget.year = year
                budget.num = month
                updateList.add(budget)
            }
            budgetDataSource.upsertAll(serverBudgets)
        }
    }

}

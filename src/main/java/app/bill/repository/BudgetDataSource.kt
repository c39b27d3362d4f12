package app.bill.repository

import app.bill.dao.BudgetDao
import com.dranorix.kittykeeping.data.model.Budget
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The budgets kept on the device (table budget), by (year, num) period; the period's total
 * budget is its row with category 0.
 */
@Singleton
class BudgetDataSource @Inject constructor() {

    @Inject
    lateinit var dao: BudgetDao

    suspend fun getBudgetsByPeriod(type: Int, year: Int, num: Int) = dao.selectByPeriod(type, year, num)

    suspend fun getBudgetByPeriod(type: Int, year: Int, num: Int) = dao.selectTotalByPeriod(type, year, num)

    suspend fun getBudgetById(id: Long) = dao.selectById(id)

    suspend fun deleteBudgetsByPeriod(type: Int, year: Int, num: Int) = dao.deleteByPeriod(type, year, num)

    suspend fun insert(budget: Budget) = dao.insert(budget)

    /** Writes the server's budgets over the local rows with the same ids. */
    suspend fun upsertAll(budgets: List<Budget>) = dao.insertAll(budgets)

    suspend fun update(budget: Budget) = dao.update(budget)

    suspend fun delete(budget: Budget) = dao.delete(budget)
}

/*
 * Reads and writes budget rows one period at a time. Each period query matches type, year and num
 * together and scopes to a user id that defaults to UserSession.currentUserId() at call time.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Budget

/**
 * Budgets (table budget), one row per period (type 0 month or 1 week, year, num) and category; cate_id 0 is the total
 * budget of the period.
 */
@Dao
interface BudgetDao {

    /**
     * Ascending cate_id puts the cate_id 0 total row ahead of category rows with positive ids.
     */
    @Query("SELECT * FROM budget WHERE user_id = :userId AND type = :type AND year = :year AND num = :num ORDER BY cate_id")
    suspend fun selectByPeriod(type: Int, year: Int, num: Int, userId: Int = UserSession.currentUserId()): List<Budget>

    /**
     * Null when the period has no total row.
     */
    @Query("SELECT * FROM budget WHERE user_id = :userId AND type = :type AND year = :year AND num = :num AND cate_id = 0 LIMIT 1")
    suspend fun selectTotalByPeriod(type: Int, year: Int, num: Int, userId: Int = UserSession.currentUserId()): Budget?

    @Query("SELECT * FROM budget WHERE id = :id LIMIT 1")
    suspend fun selectById(id: Long): Budget?

    @Query("DELETE FROM budget WHERE user_id = :userId AND type = :type AND year = :year AND num = :num")
    suspend fun deleteByPeriod(type: Int, year: Int, num: Int, userId: Int = UserSession.currentUserId()): Int

    /**
     * REPLACE deletes a row that conflicts on a key and inserts the new one, returning its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(budget: Budget): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(budgets: List<Budget>): List<Long>

    /**
     * Update and delete find the row by id and return the rows changed, 0 when none matched.
     */
    @Update
    suspend fun update(budget: Budget): Int

    @Delete
    suspend fun delete(budget: Budget): Int
}

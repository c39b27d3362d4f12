/*
 * Declares the Room reads and writes for savings-plan deposit rows. Each read filters on a user id
 * that defaults to the current session user, so callers usually pass only the plan id. The
 * implementing class runs every call as a suspending database task. Reads return lists, inserts
 * return row ids, and update and delete return affected counts.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity

/**
 * Deposits of a savings plan (table save_money_plan_item), linked to the plan by plan_client_id.
 * operate 3 marks a deleted item, operate 1 one already uploaded.
 */
@Dao
interface SaveMoneyPlanItemDao {

    /**
     * Newest save_date comes first, and rows with operate 3 are left out.
     */
    @Query("SELECT * FROM save_money_plan_item WHERE user_id = :userId AND plan_client_id = :planClientId AND operate != 3 ORDER BY save_date DESC")
    suspend fun selectByPlan(planClientId: Long, userId: Int = UserSession.currentUserId()): List<SaveMoneyPlanItemEntity>

    /**
     * There is no operate check and no ORDER BY, so rows with operate 3 are included and order is
     * left to SQLite.
     */
    @Query("SELECT * FROM save_money_plan_item WHERE user_id = :userId AND plan_client_id = :planClientId")
    suspend fun selectAllByPlan(planClientId: Long, userId: Int = UserSession.currentUserId()): List<SaveMoneyPlanItemEntity>

    /**
     * Spans every plan of the user, and includes rows with operate 3.
     */
    @Query("SELECT * FROM save_money_plan_item WHERE user_id = :userId AND operate != 1")
    suspend fun selectUpload(userId: Int = UserSession.currentUserId()): List<SaveMoneyPlanItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: SaveMoneyPlanItemEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<SaveMoneyPlanItemEntity>): List<Long>

    @Update
    suspend fun update(item: SaveMoneyPlanItemEntity): Int

    @Delete
    suspend fun delete(item: SaveMoneyPlanItemEntity): Int
}

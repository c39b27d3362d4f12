/*
 * Declares the Room queries for recurring bills. Each query is scoped to a user id, which defaults
 * to the session's current user when the caller leaves it out.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.TimedBill
import com.dranorix.kittykeeping.data.model.TimedBillEntity

/**
 * Recurring ("timed") bills (table time_bill), keyed by the server id.
 */
@Dao
interface TimeBillDao {

    /**
     * UserSession.currentUserId() is read on each call that omits userId; rows come back highest
     * id first.
     */
    @Query("SELECT * FROM time_bill WHERE user_id = :userId ORDER BY id DESC")
    suspend fun selectAll(userId: Int = UserSession.currentUserId()): List<TimedBill>

    /** The timed bills with their category's icon and type and their currency's symbol. */
    @Query("SELECT t.*, c.icon AS icon, IFNULL(c.type, t.type) AS cateType, IFNULL(r.symbol, '¥') AS symbol FROM time_bill t LEFT JOIN bill_cate c ON c.title = t.cate AND c.type = t.type AND c.user_id = t.user_id LEFT JOIN exchange_rates r ON r.short_name = t.currency AND r.user_id = t.user_id WHERE t.user_id = :userId ORDER BY t.`end`, t.id DESC")
    suspend fun selectAllWithCate(userId: Int = UserSession.currentUserId()): List<TimedBillEntity>

    /**
     * With REPLACE, a bill whose key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(timedBill: TimedBill): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(timedBills: List<TimedBill>): List<Long>

    @Update
    suspend fun update(timedBill: TimedBill): Int

    /**
     * Matches on the entity's id alone, unlike deleteById, which also checks user_id.
     */
    @Delete
    suspend fun delete(timedBill: TimedBill): Int

    @Query("DELETE FROM time_bill WHERE id = :id AND user_id = :userId")
    suspend fun deleteById(id: Long, userId: Int = UserSession.currentUserId()): Int

    /**
     * Removes every timed bill of one user and leaves other users' rows alone.
     */
    @Query("DELETE FROM time_bill WHERE user_id = :userId")
    suspend fun deleteAll(userId: Int = UserSession.currentUserId()): Int
}

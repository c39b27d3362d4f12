package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.TimedBill

/**
 * Recurring ("timed") bills (table time_bill), keyed by the server id.
 */
@Dao
interface TimeBillDao {

    @Query("SELECT * FROM time_bill WHERE user_id = :userId ORDER BY id DESC")
    suspend fun selectAll(userId: Int = UserSession.currentUserId()): List<TimedBill>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(timedBill: TimedBill): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(timedBills: List<TimedBill>): List<Long>

    @Update
    suspend fun update(timedBill: TimedBill): Int

    @Delete
    suspend fun delete(timedBill: TimedBill): Int

    @Query("DELETE FROM time_bill WHERE id = :id AND user_id = :userId")
    suspend fun deleteById(id: Long, userId: Int = UserSession.currentUserId()): Int

    @Query("DELETE FROM time_bill WHERE user_id = :userId")
    suspend fun deleteAll(userId: Int = UserSession.currentUserId()): Int
}

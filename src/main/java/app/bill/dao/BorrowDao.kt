/*
 * Stores borrow and lend rows and reads them back per user. Each user-scoped query defaults userId
 * to UserSession.currentUserId(), evaluated at every call, so a caller passes an id only to target
 * another user. The upload and img_status columns hold the sync state that the two pending queries
 * filter on.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.BorrowEntity

/**
 * Borrow and lend records (table borrow). A record's bills share its group_id.
 */
@Dao
interface BorrowDao {

    /**
     * REPLACE overwrites a row that conflicts on a key instead of failing; the returned ids follow
     * input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(borrows: List<BorrowEntity>): List<Long>

    /**
     * Null when the user has no row in the group; with several matches one row is returned.
     */
    @Query("SELECT * FROM borrow WHERE group_id =:groupId AND user_id=:userId")
    suspend fun findByGroupAndUser(groupId: Long, userId: Int = UserSession.currentUserId()): BorrowEntity?

    /** Records not uploaded yet (upload != 1). */
    @Query("SELECT * FROM borrow WHERE user_id = :userId AND upload != 1;")
    suspend fun findNotUploaded(userId: Int = UserSession.currentUserId()): List<BorrowEntity>

    /**
     * Removes every row of the group for that user only; other users' rows with the same group_id
     * stay.
     */
    @Query("DELETE FROM borrow WHERE group_id =:groupId AND user_id=:userId")
    suspend fun deleteByGroupAndUser(groupId: Long, userId: Int = UserSession.currentUserId())

    @Delete
    suspend fun delete(bill: BorrowEntity): Int

    /** Uploaded records whose images are not synced yet. */
    @Query("SELECT * FROM borrow WHERE user_id = :userId AND img_status != 1 AND upload != 0;")
    suspend fun findPendingImageSync(userId: Int = UserSession.currentUserId()): List<BorrowEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bill: BorrowEntity): Long

    @Update
    suspend fun update(bill: BorrowEntity): Int
}

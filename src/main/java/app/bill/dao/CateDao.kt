/*
 * Room queries for bill categories of one user, with the user id defaulting to
 * UserSession.currentUserId() on each call. The per-type lists come ordered by sort_index. getAll
 * has no ORDER BY, so its order is whatever SQLite returns.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Cate

@Dao
interface CateDao {
    @Query("SELECT * FROM bill_cate WHERE user_id = :userId")
    suspend fun getAll(userId: Int = UserSession.currentUserId()): List<Cate>

    /**
     * Same REPLACE insert as insertAll but taking an array. A row whose primary key already exists
     * is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllArray(cates: Array<Cate>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(cates: List<Cate>): List<Long>

    @Query("DELETE FROM bill_cate WHERE user_id = :userId;")
    suspend fun deleteAll(userId: Int = UserSession.currentUserId()): Int

    @Query("SELECT * FROM bill_cate WHERE type = 2 AND user_id = :userId ORDER BY sort_index")
    suspend fun getIncomeCats(userId: Int = UserSession.currentUserId()): List<Cate>

    @Query("SELECT * FROM bill_cate WHERE type = 1 AND user_id = :userId ORDER BY sort_index")
    suspend fun getExpCats(userId: Int = UserSession.currentUserId()): List<Cate>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cate: Cate)

    /**
     * The id here is a String key. Returns null when the row is missing or belongs to another
     * user.
     */
    @Query("SELECT * FROM bill_cate WHERE id = :id AND user_id = :userId;")
    suspend fun getCateById(id: String, userId: Int = UserSession.currentUserId()): Cate?

    @Delete
    suspend fun delete(cate: Cate)

    @Update
    suspend fun update(cate: Cate)

    /**
     * hidden defaults to 1. Passing 0 returns the type 1 rows with hidden = 0 for the same user.
     */
    @Query("SELECT * FROM bill_cate WHERE type = 1 AND user_id = :userId AND hidden = :hidden ORDER BY sort_index ASC;")
    suspend fun getHiddenExpCategories(hidden: Int = 1, userId: Int = UserSession.currentUserId()): List<Cate>

    @Query("SELECT * FROM bill_cate WHERE type = 2 AND user_id = :userId AND hidden = :hidden ORDER BY sort_index ASC;")
    suspend fun getHiddenIncomeCategories(hidden: Int = 1, userId: Int = UserSession.currentUserId()): List<Cate>

    /**
     * Several rows may share a title and type. Room then maps only the first row of the result,
     * and SQLite returns these in no set order.
     */
    @Query("SELECT * FROM bill_cate WHERE title = :title AND type = :type AND user_id = :userId;")
    suspend fun getCateByTitle(title: String, type: Int, userId: Int = UserSession.currentUserId()): Cate?

    /**
     * The highest sort index among the categories of this type only.
     */
    @Query("SELECT MAX(sort_index) FROM bill_cate WHERE user_id = :userId AND type = :type;")
    suspend fun getMaxIndex(type: Int, userId: Int = UserSession.currentUserId()): Int?
}

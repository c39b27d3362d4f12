/*
 * Reads and deletes user_cat rows of one user, by default the session user. Listing and counting
 * by theme skip negative status, listing in sort order; deleteCat and countCatsSince ignore status
 * and touch only type 0 rows.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Query
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.cat.UserCat

/**
 * Cats and props placed in one theme (table user_cat, type 0 a cat, type 1 a prop).
 */
@Dao
interface UserCatDao2 {

    @Query("SELECT * FROM user_cat WHERE user_id = :userId AND theme_id = :themeId AND status >= 0 ORDER BY sort")
    suspend fun selectByTheme(themeId: Int, userId: Int = UserSession.currentUserId()): List<UserCat>

    @Query("SELECT COUNT(id) FROM user_cat WHERE user_id = :userId AND theme_id = :themeId AND type = 0 AND status >= 0")
    suspend fun countCatsInTheme(themeId: Int, userId: Int = UserSession.currentUserId()): Int

    @Query("DELETE FROM user_cat WHERE user_id = :userId AND type = 0 AND relation_id = :catId")
    suspend fun deleteCat(catId: Int, userId: Int = UserSession.currentUserId()): Int

    /**
     * start is compared against create_time, so only rows created at or after it count.
     */
    @Query("SELECT COUNT(id) FROM user_cat WHERE user_id = :userId AND type = 0 AND create_time >= :start")
    suspend fun countCatsSince(start: Long, userId: Int = UserSession.currentUserId()): Int
}

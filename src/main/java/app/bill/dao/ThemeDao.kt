/*
 * Declares suspend queries over the user_theme table. Methods that take a userId default it to
 * UserSession.currentUserId(), evaluated on each call.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.theme.UserTheme

/**
 * Themes (scenes) a user has (table user_theme); is_default marks the one in use.
 */
@Dao
interface ThemeDao {

    /**
     * Returns null when the user has no row with is_default 1. If several rows have it, LIMIT 1
     * with no ORDER BY returns one of them in no set order.
     */
    @Query("SELECT * FROM user_theme WHERE user_id = :userId AND is_default = 1 LIMIT 1")
    suspend fun getCurrentTheme(userId: Int = UserSession.currentUserId()): UserTheme?

    @Query("SELECT * FROM user_theme ORDER BY create_date DESC")
    suspend fun getAllThemes(): List<UserTheme>

    /**
     * Returns the newest rows first by create_date. getAllThemes uses the same ordering without
     * the user filter.
     */
    @Query("SELECT * FROM user_theme WHERE user_id = :userId ORDER BY create_date DESC")
    suspend fun getUserThemes(userId: Int = UserSession.currentUserId()): List<UserTheme>

    /**
     * Removes the given user's rows only, so the same theme id held by another user survives.
     */
    @Query("DELETE FROM user_theme WHERE user_id = :userId AND theme_id IN (:themeIds)")
    suspend fun deleteThemes(themeIds: List<Int>, userId: Int = UserSession.currentUserId()): Int

    /**
     * REPLACE overwrites a stored row that clashes with a new one, and the call returns one row id
     * per theme in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertThemes(themes: List<UserTheme>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(theme: UserTheme): Long

    /** Makes [themeId] the user's theme in use: its row gets is_default 1, every other row 0. */
    @Query("UPDATE user_theme SET is_default = CASE WHEN theme_id = :themeId THEN 1 ELSE 0 END WHERE user_id = :userId")
    suspend fun countThemeUsage(themeId: Int, userId: Int = UserSession.currentUserId()): Int
}

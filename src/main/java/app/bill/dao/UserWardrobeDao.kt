/*
 * Declares the suspend queries over user_wardrobe, whose rows link a user, a cat and a
 * wardrobe_id; each userId parameter defaults to UserSession.currentUserId(), so callers usually
 * pass only cat data.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.cat.UserWardrobe

/**
 * Outfits a user owns (table user_wardrobe).
 */
@Dao
interface UserWardrobeDao {

    @Query("SELECT * FROM user_wardrobe WHERE user_id = :userId AND cat_id = :catId")
    suspend fun selectByCat(catId: Int, userId: Int = UserSession.currentUserId()): List<UserWardrobe>

    /**
     * A row that clashes on a unique key is replaced; returns one row id per element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<UserWardrobe>): List<Long>

    /** Drops the user's outfits of these cats except the ones in [keep]. */
    @Query("DELETE FROM user_wardrobe WHERE user_id = :userId AND cat_id IN (:catIds) AND wardrobe_id NOT IN (:keep)")
    suspend fun deleteForCats(catIds: List<Int>, keep: List<Int>, userId: Int = UserSession.currentUserId()): Int

    /**
     * Clears the user's rows for every cat and returns how many were removed.
     */
    @Query("DELETE FROM user_wardrobe WHERE user_id = :userId")
    suspend fun deleteAll(userId: Int = UserSession.currentUserId()): Int
}

/*
 * Room DAO for cate_label rows, each scoped to a user id that defaults to the current session
 * user. It offers lookups by key, a key backfill, update and delete, and an insert that replaces
 * on conflict.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.CateLabel

@Dao
interface CateLabelDao {

    @Query("SELECT * FROM cate_label WHERE user_id = :userId AND `key` = :key ORDER BY update_time DESC;")
    suspend fun getLabels(key: String, userId: Int = UserSession.currentUserId()): List<CateLabel>

    @Query("SELECT * FROM cate_label WHERE user_id = :userId AND `key` = :key AND label = :label;")
    suspend fun getLabel(key: String, label: String, userId: Int = UserSession.currentUserId()): CateLabel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(label: CateLabel)

    @Delete
    suspend fun delete(label: CateLabel)

    /**
     * Sets key only on rows whose key is still NULL for this cate and type, so rows that already
     * have a key are untouched; returns how many rows changed.
     */
    @Query("UPDATE cate_label SET `key` = :key WHERE `key` ISNULL AND cate = :cate AND type = :type AND user_id = :userId;")
    suspend fun updateKey(key: String, cate: String, type: Int, userId: Int = UserSession.currentUserId()): Int

    @Update
    suspend fun update(label: CateLabel)

}

/*
 * Declares the suspend queries over wardrobe rows grouped by cat_id: read them in order, replace
 * them in bulk, or delete one cat's set.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.cat.Wardrobe

/**
 * Outfits of each cat (table wardrobe).
 */
@Dao
interface WardrobeDao {

    /**
     * Rows of equal level fall back to id, which gives a stable order.
     */
    @Query("SELECT * FROM wardrobe WHERE cat_id = :catId ORDER BY level, id")
    suspend fun selectByCat(catId: Int): List<Wardrobe>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(wardrobes: List<Wardrobe>): List<Long>

    @Query("DELETE FROM wardrobe WHERE cat_id = :catId")
    suspend fun deleteByCat(catId: Int): Int
}

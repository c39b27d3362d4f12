/*
 * Fills and reads the cat_base catalogue. insertAll replaces rows that conflict on a key, and the
 * look-ups go by id, key or category name; findWardrobeByKeyForUser also joins user_cat for
 * user_id with type 0, so it returns null when that user has no such link.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import com.dranorix.kittykeeping.data.model.cat.CatWardrobe

/**
 * The cat catalogue (table cat_base), as the server sends it.
 */
@Dao
interface CatDao {

    /**
     * REPLACE overwrites conflicting rows, so reloading the catalogue updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CatDaoEntity>): List<Long>

    /**
     * Rows come back ordered by id.
     */
    @Query("SELECT * FROM cat_base ORDER BY id;")
    suspend fun getAll(): List<CatDaoEntity>

    /**
     * 0 when the catalogue is empty.
     */
    @Query("SELECT COUNT(*) FROM cat_base;")
    suspend fun count(): Int

    /**
     * LIKE treats % and _ in name as wildcards; a null name matches no row, giving null.
     */
    @Query("SELECT * FROM cat_base WHERE category_name Like :name LIMIT 1;")
    suspend fun findByCategoryName(name: String?): CatDaoEntity?

    @Query("SELECT a.id, a.name, a.category_name AS categoryName, a.medal_img AS medalImg FROM cat_base a WHERE a.`key` = :catKey LIMIT 1;")
    suspend fun findWardrobeByKey(catKey: String?): CatWardrobe?

    @Query("SELECT a.id, a.name, a.category_name AS categoryName, a.medal_img AS medalImg FROM cat_base a INNER JOIN user_cat b ON a.id = b.relation_id AND b.type = 0 AND b.user_id = :userId WHERE a.`key` = :catKey LIMIT 1;")
    suspend fun findWardrobeByKeyForUser(catKey: String?, userId: Int = UserSession.currentUserId()): CatWardrobe?

    @Query("SELECT * FROM cat_base WHERE id = :id;")
    suspend fun findById(id: Int): CatDaoEntity?
}

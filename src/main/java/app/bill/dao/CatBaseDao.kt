package app.bill.dao

import androidx.room.Dao
import androidx.room.Query
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity

/**
 * Look-ups in the cat catalogue (table cat_base) by key and by type.
 */
@Dao
interface CatBaseDao {

    @Query("SELECT * FROM cat_base WHERE `key` = :key LIMIT 1")
    suspend fun selectByKey(key: String): CatDaoEntity?

    @Query("SELECT * FROM cat_base WHERE type = :type ORDER BY sort")
    suspend fun selectByType(type: Int): List<CatDaoEntity>

    @Query("SELECT * FROM cat_base WHERE id IN (:ids) ORDER BY sort")
    suspend fun selectByIds(ids: List<Int>): List<CatDaoEntity>
}

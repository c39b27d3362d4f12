package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.dranorix.kittykeeping.data.model.shopping.GoodsTempEntity

/**
 * Goods on shopping lists (table goods, keyed by user and client id; inventory_client_id is the
 * list) and the goods of list templates (table goods_temp). upload_state 0 marks a new item, 1
 * one the server has, any other a change not yet uploaded; status 0 a deleted item (3 used up, 4 thrown away).
 */
@Dao
interface GoodsTempDao {

    @Query("SELECT * FROM goods WHERE user_id = :userId AND inventory_client_id = :listClientId AND status != 0 ORDER BY item_sort, create_date")
    suspend fun selectByList(listClientId: Long, userId: Int = UserSession.currentUserId()): List<GoodsEntity>

    @Query("SELECT * FROM goods WHERE user_id = :userId")
    suspend fun selectAll(userId: Int = UserSession.currentUserId()): List<GoodsEntity>

    @Query("SELECT * FROM goods WHERE user_id = :userId AND upload_state != 1")
    suspend fun selectNotUploaded(userId: Int = UserSession.currentUserId()): List<GoodsEntity>

    @Query("SELECT * FROM goods WHERE user_id = :userId AND client_id = :clientId LIMIT 1")
    suspend fun selectByClientId(clientId: Long, userId: Int = UserSession.currentUserId()): GoodsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(goods: GoodsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<GoodsEntity>): List<Long>

    @Update
    suspend fun updateAll(list: List<GoodsEntity>): Int

    @Delete
    suspend fun delete(goods: GoodsEntity): Int

    @Delete
    suspend fun deleteAll(list: List<GoodsEntity>): Int

    @Query("DELETE FROM goods WHERE user_id = :userId AND inventory_client_id = :listClientId")
    suspend fun deleteByList(listClientId: Long, userId: Int = UserSession.currentUserId()): Int

    @Query("UPDATE goods SET upload_state = 1 WHERE user_id = :userId AND client_id IN (:clientIds)")
    suspend fun markUploaded(clientIds: List<Long>, userId: Int = UserSession.currentUserId()): Int

    @Query("SELECT * FROM goods_temp WHERE inventory_temp_id = :tempId")
    suspend fun selectTemps(tempId: String): List<GoodsTempEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTemps(list: List<GoodsTempEntity>): List<Long>

    @Query("DELETE FROM goods_temp")
    suspend fun clearTemps(): Int
}

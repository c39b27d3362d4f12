/*
 * Declares the suspend queries for a user's shopping lists and for the shared list templates,
 * which ShoppingListDaoImpl carries out. Each list query that takes a userId filters on user_id.
 * When the caller passes no userId, UserSession.currentUserId() is evaluated again on every call,
 * so a change of session applies from the next query on.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListTempEntity

/**
 * Shopping lists (table shopping_entity, keyed by user and client id) and the list templates
 * (table shopping_temp_entity). state 1 marks a list the server has; 3 and 4 deleted ones.
 */
@Dao
interface ShoppingListDao {

    /**
     * The DESC applies only to create_date, so item_sort is sorted ascending and create_date
     * breaks ties newest first.
     */
    @Query("SELECT * FROM shopping_entity WHERE user_id = :userId AND state NOT IN (3, 4) ORDER BY item_sort, create_date DESC")
    suspend fun selectShoppingLists(userId: Int = UserSession.currentUserId()): List<ShoppingListEntity>

    @Query("SELECT * FROM shopping_entity WHERE user_id = :userId")
    suspend fun selectAllShoppingLists(userId: Int = UserSession.currentUserId()): List<ShoppingListEntity>

    /**
     * Matches every state other than 1, including the deleted states 3 and 4.
     */
    @Query("SELECT * FROM shopping_entity WHERE user_id = :userId AND state != 1")
    suspend fun selectUnsynced(userId: Int = UserSession.currentUserId()): List<ShoppingListEntity>

    /**
     * REPLACE means a list whose key is already stored overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShoppingList(entity: ShoppingListEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShoppingLists(list: List<ShoppingListEntity>): List<Long>

    @Update
    suspend fun updateShoppingLists(list: List<ShoppingListEntity>): Int

    @Delete
    suspend fun deleteShoppingList(entity: ShoppingListEntity): Int

    @Delete
    suspend fun deleteShoppingLists(list: List<ShoppingListEntity>): Int

    /**
     * Removes rows of the given user only, so the same client id stored under another user is left
     * alone.
     */
    @Query("DELETE FROM shopping_entity WHERE user_id = :userId AND client_id IN (:clientIds)")
    suspend fun deleteByClientIds(clientIds: List<Long>, userId: Int = UserSession.currentUserId()): Int

    @Query("SELECT * FROM shopping_temp_entity")
    suspend fun selectTemps(): List<ShoppingListTempEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTemps(list: List<ShoppingListTempEntity>): List<Long>

    @Query("DELETE FROM shopping_temp_entity")
    suspend fun clearTemps(): Int
}

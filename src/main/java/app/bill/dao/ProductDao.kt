/*
 * The product catalogue is shared across users, since none of these queries filter by a user id.
 * Calling insertAll and then deleteOthers with the same ids leaves exactly that list in the table.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.shop.Product

/**
 * The shop catalogue of props and foods (table product).
 */
@Dao
interface ProductDao {

    @Query("SELECT * FROM product ORDER BY order_num")
    suspend fun selectAll(): List<Product>

    @Query("SELECT * FROM product WHERE cate = :cate ORDER BY order_num")
    suspend fun selectByCate(cate: Int): List<Product>

    @Query("SELECT * FROM product WHERE id = :id LIMIT 1")
    suspend fun selectById(id: Int): Product?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(products: List<Product>): List<Long>

    /**
     * Returns the number of rows removed.
     */
    @Query("DELETE FROM product WHERE id NOT IN (:ids)")
    suspend fun deleteOthers(ids: List<Int>): Int
}

package app.bill.dao

import androidx.room.Dao
import androidx.room.Query
import app.util.UserSession

/**
 * Counts of the props and foods a user holds (table user_product), changed in place by a
 * purchase or a use.
 */
@Dao
interface UserProductDao {

    @Query("SELECT IFNULL(SUM(count), 0) FROM user_product WHERE product_id = :productId AND user_id = :userId")
    suspend fun selectCount(productId: Int, userId: Int = UserSession.currentUserId()): Int

    /** Adds [count] to the held count; returns 0 when the user has no row for the product yet. */
    @Query("UPDATE user_product SET count = count + :count WHERE product_id = :productId AND user_id = :userId")
    suspend fun increase(productId: Int, count: Int, userId: Int = UserSession.currentUserId()): Int
}

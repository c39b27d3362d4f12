/*
 * Room queries for bill books, each scoped by a user id that defaults to
 * UserSession.currentUserId(), read again at every call, so callers get the signed-in user's rows
 * unless they pass another id. Inserts use REPLACE, and update and delete match rows by primary
 * key.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.BillBookRateData

@Dao
interface BillBookDao {
    /**
     * The LEFT JOIN keeps books that have no rate row for their currency under the same user.
     * IFNULL then fills in rateId 0, rate 1, customRate 0 and a fixed default name and symbol, so
     * such a book reads as rate 1.
     */
    @Query(
        "SELECT a.*, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, " +
                "IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate," +
                " IFNULL(r.custom_rate, 0) AS customRate FROM bill_book a" +
                " LEFT JOIN exchange_rates r ON a.currency = r.short_name " +
                "AND a.user_id = r.user_id WHERE a.user_id = :userId ORDER BY id;"
    )
    suspend fun selectAll(userId: Int = UserSession.currentUserId()): List<BillBookRateData>

    @Query("SELECT COUNT(id) FROM bill_book WHERE sample = 1 AND user_id = :userId;")
    suspend fun countSampleBook(userId: Int = UserSession.currentUserId()): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(books: List<BillBook>): List<Long>

    /**
     * Returns the session's current book only while its status is 0. Any other status, or an id
     * the user does not own, gives null.
     */
    @Query("SELECT * FROM bill_book WHERE status = 0 AND user_id = :userId AND id =:bookId LIMIT 1;")
    suspend fun getDefaultBook(userId: Int = UserSession.currentUserId(), bookId: Long = UserSession.currentBillsBookId()): BillBook?

    @Query("SELECT * FROM bill_book WHERE status = 0 AND user_id = :userId ORDER BY id LIMIT 1;")
    suspend fun getFirstBook(userId: Int = UserSession.currentUserId()): BillBook?

    @Query("SELECT * FROM bill_book WHERE user_id = :userId AND sample IN(:samples) ORDER BY id;")
    suspend fun getBooks(samples: List<Int>, userId: Int = UserSession.currentUserId()): List<BillBook>

    @Query("SELECT * FROM bill_book WHERE id = :id AND user_id = :userId;")
    suspend fun getBookById(id: Long, userId: Int = UserSession.currentUserId()): BillBook?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(book: BillBook): Long

    @Query("DELETE FROM bill_book WHERE user_id = :userId;")
    suspend fun deleteAll(userId: Int = UserSession.currentUserId()): Int

    /**
     * Keeps the listed ids and removes every other book of the user. SQLite treats NOT IN over an
     * empty list as true, so an empty list deletes all of the user's books.
     */
    @Query("DELETE FROM bill_book WHERE user_id = :userId AND id NOT IN(:bookIds);")
    suspend fun delete(bookIds: List<Long>, userId: Int = UserSession.currentUserId()): Int

    @Query("DELETE FROM bill_book WHERE id =:id AND user_id = :userId;")
    suspend fun deleteById(id: Long, userId: Int = UserSession.currentUserId())

    @Update
    suspend fun update(book: BillBook): Int

    @Delete
    suspend fun delete(book: BillBook): Int
}

package app.bill.repository

import app.bill.dao.BillBookDao
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.BillBookRateData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The bill books kept on the device (table bill_book) for the signed-in user.
 */
@Singleton
class BillBookDataSource @Inject constructor() {

    @Inject
    lateinit var dao: BillBookDao

    suspend fun getBook(id: Long): BillBook? = dao.getBookById(id)

    /** The user's books with their currency's rate and symbol. */
    suspend fun getBooks(): List<BillBookRateData> = dao.selectAll()

    suspend fun save(book: BillBook): Long = dao.insert(book)

    suspend fun update(book: BillBook): Int = dao.update(book)

    suspend fun delete(id: Long) = dao.deleteById(id)

    /** Puts the server's books in place of the local ones. */
    suspend fun replaceAll(books: List<BillBook>): List<Long> {
        dao.deleteAll()
        return dao.insertAll(books)
    }
}

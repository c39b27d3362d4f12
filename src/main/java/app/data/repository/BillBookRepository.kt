package app.data.repository

import app.bill.repository.BillBookDataSource
import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.Result
import javax.inject.Inject

/**
 * Bill books: the local ones, and the server's (refresh, and the recycle bin's restore and
 * delete).
 */
class BillBookRepository @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var billBookDataSource: BillBookDataSource

    suspend fun getBillBook(id: Long): BillBook? = billBookDataSource.getBook(id)

    /** Takes the server's books (it makes the default one for a new member) in place of the local ones. */
    suspend fun refreshBillBooks(): Result<List<BillBook>> =
        when (val result = dataApiDataSource.fetchDefaultBillsBook()) {
            is Result.Success -> {
                val books = result.data.billBooks.map { it.toBillBook() }
                billBookDataSource.replaceAll(books)
                Result.Success(books)
            }
            is Result.Error -> result
        }

    suspend fun restoreBillBooks(ids: List<Long>) = dataApiDataSource.restoreBillBooks(ids)

    /** Deletes recycled books on the server for good. */
    suspend fun deleteBillBooks(ids: List<Long>) = dataApiDataSource.deleteRecycledBillBooks(ids)
}

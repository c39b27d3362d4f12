package app.data.repository

import app.bill.repository.BillBookDataSource
import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.BillBookRateData
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.RemoteResultBillBook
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

    suspend fun getBillBooks(): List<BillBookRateData> = billBookDataSource.getBooks()

    /** Creates the book on the server and keeps the server's book (with its id) on the device. */
    suspend fun createBillBook(name: String, cover: String, currency: String, beginDayOfMonth: Int): Result<BillBook> =
        saved(dataApiDataSource.createBillsBook(name, cover, currency, beginDayOfMonth)) { billBookDataSource.save(it) }

    suspend fun updateBillBook(id: Long, name: String, cover: String, currency: String, beginDayOfMonth: Int): Result<BillBook> =
        saved(dataApiDataSource.updateBillsBook(id, name, cover, currency, beginDayOfMonth)) { billBookDataSource.update(it) }

    private suspend fun saved(result: Result<RemoteResultBillBook>, store: suspend (BillBook) -> Any): Result<BillBook> =
        when (result) {
            is Result.Success -> {
                val remote = result.data.billsBook
                if (remote == null) {
                    Result.Error(BusinessException(-1, "账本保存失败"))
                } else {
                    val book = remote.toBillBook()
                    store(book)
                    Result.Success(book)
                }
            }
            is Result.Error -> result
        }

    /** Puts the book in the server's recycle bin and takes it off the device. */
    suspend fun recycleBillBook(id: Long): Result<Any> =
        dataApiDataSource.recycleBillBook(id).also {
            if (it is Result.Success) billBookDataSource.delete(id)
        }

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

package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bill.repository.BillRepository
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.BillBookRepository
import app.dispatcher.DispatcherProvider
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.BillBookRateData
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import kotlinx.coroutines.launch

/**
 * The bill books: the list with each book's bills counted and summed, creating and editing a book,
 * switching the current book and deleting one (its bills go with it).
 */
class BillBookViewModel @ViewModelInject constructor(
    private val billRepository: BillRepository,
    private val billBookRepository: BillBookRepository,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel(billRepository, dispatcherProvider) {

    private val books = MutableLiveData<List<BillBookRateData>>()
    private val saveResult = MutableLiveData<ResultData<BillBook>>()
    private val deleteResult = MutableLiveData<ResultData<Long>>()

    fun bookList(): LiveData<List<BillBookRateData>> = books

    /** The answer to [saveBook]: code 200 with the saved book, else the message to show. */
    fun saveResult(): LiveData<ResultData<BillBook>> = saveResult

    /** The answer to [deleteBook]: code 200 with the deleted book's id, else the message to show. */
    fun deleteResult(): LiveData<ResultData<Long>> = deleteResult

    /** The books on the device, each with its bill count, income and spending (in its own currency). */
    fun loadBookList() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val list = billBookRepository.getBillBooks()
            list.forEach { book ->
                val bills = billRepository.queryBillDataByBook(book.id)
                book.billCount = bills.size
                book.income = bills.filter { it.billsBookMoney > 0 }.sumOf { it.billsBookMoney }
                book.appear = bills.filter { it.billsBookMoney < 0 }.sumOf { it.billsBookMoney }
            }
            books.postValue(list)
        }
    }

    /** Takes the server's books (pull to refresh), then lists them. */
    fun refreshBookList() {
        viewModelScope.launch(dispatcherProvider.io()) {
            billBookRepository.refreshBillBooks()
            loadBookList()
        }
    }

    /** Creates a book ([book] null) or saves the changes of [book]; a book needs a name. */
    fun saveBook(book: BillBook?, name: String, cover: String, currency: String, beginDayOfMonth: Int) {
        val bookName = name.trim()
        if (bookName.isEmpty()) {
            saveResult.value = ResultData(400, "请输入账本名称")
            return
        }
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = if (book == null) {
                billBookRepository.createBillBook(bookName, cover, currency, beginDayOfMonth)
            } else {
                billBookRepository.updateBillBook(book.id, bookName, cover, currency, beginDayOfMonth)
            }
            when (result) {
                is Result.Success -> {
                    // the current book keeps its new name and currency in the session
                    if (result.data.id == UserSession.currentBillsBookId()) UserSession.saveBillBook(result.data)
                    saveResult.postValue(ResultData(result.data))
                }
                is Result.Error -> saveResult.postValue(failure(result.exception, "账本保存失败，请稍后重试！"))
            }
        }
    }

    /** The rate the app holds for a currency (the base currency's when it holds none). */
    fun findRate(shortName: String): ExchangeRate = billRepository.findRate(shortName)

    /** New bills go to [book] from now on. */
    fun switchBook(book: BillBook) {
        UserSession.saveBillBook(if (book is BillBookRateData) book.toBillBook() else book)
    }

    /**
     * Puts the book in the recycle bin and removes it and its bills from the device; when it was the
     * current book, the first book left becomes the current one.
     */
    fun deleteBook(book: BillBook) {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = billBookRepository.recycleBillBook(book.id)) {
                is Result.Success -> {
                    billRepository.deleteBillsByBook(book.id)
                    if (book.id == UserSession.currentBillsBookId()) {
                        billBookRepository.getBillBooks().firstOrNull()?.let { switchBook(it) }
                    }
                    deleteResult.postValue(ResultData(book.id))
                }
                is Result.Error -> deleteResult.postValue(failure(result.exception, "账本删除失败，请稍后重试！"))
            }
        }
    }

    private fun <T> failure(ex: Exception, default: String): ResultData<T> =
        ResultData((ex as? BusinessException)?.code ?: 330, ex.message ?: default)
}

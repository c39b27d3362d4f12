/*
 * Backs a recycle-bin screen. It loads deleted bills, bill books and fund accounts, and adds a
 * category icon and a currency symbol to each bill. It can also restore or permanently delete
 * items by id. Each public method launches a coroutine in viewModelScope and posts its outcome as
 * a ResultData code and message. Loading and restore outcomes go to dataResult, and
 * permanent-delete outcomes go to operationResult, so observers can tell the two kinds apart.
 * Errors carry the BusinessException code, or 330 for any other exception.
 */
package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.BillBookRepository
import app.data.repository.BillCateRepository
import app.bill.repository.BillRepository
import app.data.repository.FundAccountRepository
import app.dispatcher.DispatcherProvider
import app.util.DateUtils
import app.util.DateUtils2
import app.util.TimeProvider
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.FundAccount
import com.dranorix.kittykeeping.data.model.RecycleBill
import com.dranorix.kittykeeping.data.model.RemoteBillBook
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * billRepository and dispatcherProvider are also handed to BaseViewModel. dispatcherProvider is
 * not declared as a val here, so the methods below reach it through the base class.
 */
class RecycleBinViewModel @ViewModelInject constructor(
    val billRepository: BillRepository,
    val billCateRepository: BillCateRepository,
    val billBookRepository: BillBookRepository,
    val fundAccountRepository: FundAccountRepository,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel(
    billRepository,
    dispatcherProvider
) {
    // 回收站数据加载及恢复结果
    private val dataResult = MutableLiveData<ResultData<List<Long>>>()

    // 回收站数据加载及恢复结果
    val dataResultLiveData: LiveData<ResultData<List<Long>>> get() = dataResult

    // 彻底删除操作结果
    private val operationResult = MutableLiveData<ResultData<List<Long>>>()

    // 彻底删除操作结果
    val operationResultLiveData: LiveData<ResultData<List<Long>>> get() = operationResult

    //账本数据
    private val billBooksLiveData = MutableLiveData<ArrayList<RemoteBillBook>>()

    //账本数据
    val billBooks: LiveData<ArrayList<RemoteBillBook>> get() = billBooksLiveData

    //账单数据
    private val billsLiveData = MutableLiveData<ArrayList<RecycleBill>>()

    //账单数据
    val bills: LiveData<ArrayList<RecycleBill>> get() = billsLiveData

    //资产数据
    private val fundAccountsLiveData = MutableLiveData<ArrayList<FundAccount>>()

    //资产数据
    val fundAccounts: LiveData<ArrayList<FundAccount>> get() = fundAccountsLiveData


    /**
     * 加载回收站数据
     */
    fun loadRecycleBin() {
        // This runs on the io dispatcher, so every LiveData update below uses postValue rather
        // than setValue.
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val res = billRepository.getRecycleBin()) {
                is Result.Success -> {
                    val recycleResp = res.data;
                    // A null bill list is treated as empty, so an empty list is still posted,
                    // followed by the 200 result.
                    val bills = recycleResp.bills ?: ArrayList()
                    // Only bills that pass the existence checks below are collected. The others
                    // are left out of the posted list.
                    var tempBills = ArrayList<RecycleBill>()
                    // Bills are handled one at a time. The lookups for a single bill run
                    // concurrently, but all are awaited before the next bill starts.
                    bills.forEach { bill ->
                        //账单类型，收入2，支出1
                        val billType = if (bill.money > 0) 2 else 1
                        //获取分类图标
                        val categoryDeferred = async {
                            // The lookup type comes from the sign of money: a positive amount
                            // gives 2, and zero or negative gives 1. For example, money -15 gives
                            // 1. A null category is passed as an empty string.
                            billCateRepository.getCategoryIcon(bill.cate ?: "", billType)
                        }
                        //获取货币符号
                        val exchangeRateDeferred = async {
                            // A bill with a null currency is looked up as "CNY".
                            billRepository.findRate(bill.currency ?: "CNY")
                        }
                        //账本是否存在
                        val billBookDeferred = async {
                            billBookRepository.getBillBook(bill.billsBookId)
                        }
                        //检查资产账户是否存在
                        val fundAccountDeferred =
                            if (bill.fundAccountId != 0L) {
                                // A fundAccountId of 0 means the bill has no account, so the
                                // lookup starts only for nonzero ids.
                                async {
                                    fundAccountRepository.getFundAccount(bill.fundAccountId)
                                }
                            } else {
                                null
                            }

                        val fundAccount = fundAccountDeferred?.await()
                        val category = categoryDeferred.await()
                        val exchangeRate = exchangeRateDeferred.await()
                        val billBook = billBookDeferred.await()
                        // A bill is kept only if its bill book was found and, when it has an
                        // account id, that account was found too. For example, id 5 with a null
                        // account drops the bill, while id 0 never needs an account.
                        if (billBook != null && (bill.fundAccountId == 0L || fundAccount != null)) {
                            // The icon and symbol are written onto the existing bill objects,
                            // which are then posted directly.
                            bill.icon0 = category
                            bill.symbol = exchangeRate.symbol
                            tempBills.add(bill)
                        }
                    }
                    // Bills are posted before books, accounts and the success result.
                    billsLiveData.postValue(tempBills)

                    // Unlike bills, books and accounts are posted exactly as received, with no
                    // filtering, and a null list becomes empty.
                    val billsBooks = recycleResp.billsBooks ?: ArrayList()
                    billBooksLiveData.postValue(billsBooks)
                    val fundAccountList = recycleResp.fundAccounts ?: ArrayList()
                    fundAccountsLiveData.postValue(fundAccountList)

                    // Code 200 marks success on dataResult for both loading and restoring.
                    dataResult.postValue(ResultData(200, "回收站数据获取成功"))
                }
                is Result.Error -> {
                    val ex = res.exception
                    // Only a BusinessException supplies its own code. Any other exception gets
                    // 330, plus the default message when its message is null.
                    val code = (ex as? BusinessException)?.code ?: 330
                    dataResult.postValue(ResultData(code, ex.message ?: "回收站数据获取失败，请稍后重试！"))
                }
            }

        }
    }

    /**
     * 根据{
     *  @param bills
     * }分组，显示某一天已删除的账单；
     */
    fun groupBillsByDay(bills: ArrayList<RecycleBill>) {
        // This runs on the default dispatcher because it only reshapes an in-memory list.
        viewModelScope.launch(dispatcherProvider.default()) {
            // lastTime starts at 0, so the first bill gets a header unless it falls on the same
            // day as time 0.
            var lastTime = 0L
            val list = arrayListOf<RecycleBill>()
            // A header is added whenever a bill's day differs from the previous one, so the input
            // should already be grouped by day. Days A, A, B give: header A, A, A, header B, B.
            // Days A, B, A would give two A headers.
            bills.forEach { bill ->
                val timeStamp = DateUtils2.startOfDay(DateUtils.parseDate(bill.day))
                if (!DateUtils2.isSameDay(timeStamp, lastTime)) {
                    // Each header row is built from the day-start timestamp, copies the bill's day
                    // string, and has billType set to 1.
                    val newBill = RecycleBill(timeStamp)
                    newBill.day = bill.day
                    newBill.billType = 1
                    list.add(newBill)
                    lastTime = timeStamp;
                }
                list.add(bill)
            }
            // This replaces the bills LiveData, including the list loadRecycleBin posted, with the
            // list that now contains headers.
            billsLiveData.postValue(list)
        }
    }

    //恢复删除账单
    fun restoreBills(ids: List<Long>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // On success, bills are synced using the current time formatted by DateUtils, and then
            // 200 is posted. The value syncBills returns is not checked before that.
            when (val res = billRepository.restoreBills(ids)) {
                is Result.Success -> {
                    // 重新拉取数据
                    billRepository.syncBills(DateUtils.format(TimeProvider.now()))
                    dataResult.postValue(ResultData(200, "恢复账单成功"))
                }
                is Result.Error -> {
                    val ex = res.exception
                    val code = (ex as? BusinessException)?.code ?: 330
                    dataResult.postValue(
                        ResultData(
                            code,
                            ex.message ?: "恢复账单失败，请稍后重试！"
                        )
                    )
                }
            }
        }
    }

    //恢复删除账本
    fun restoreBillBooks(ids: List<Long>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val res = billBookRepository.restoreBillBooks(ids)) {
                is Result.Success -> {
                    // 重新拉取数据
                    val restoreBills = async {
                        billRepository.syncBills(DateUtils.format(TimeProvider.now()))
                    }
                    val restoreBillBooks = async {
                        billBookRepository.refreshBillBooks()
                    }
                    restoreBills.await()
                    restoreBillBooks.await()
                    dataResult.postValue(ResultData(200, "恢复账本成功"))
                }
                is Result.Error -> {
                    val ex = res.exception
                    val code = (ex as? BusinessException)?.code ?: 330
                    dataResult.postValue(
                        ResultData(
                            code,
                            ex.message ?: "恢复账本失败，请稍后重试！"
                        )
                    )
                }
            }
        }
    }

    //恢复删除资产
    fun restoreFundAccounts(ids: List<Long>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val res = fundAccountRepository.restoreFundAccounts(ids)) {
                is Result.Success -> {
                    // 重新拉取数据
                    val restoreBills = async {
                        billRepository.syncBills(DateUtils.format(TimeProvider.now()))
                    }
                    val restoreFundAccounts = async {
                        fundAccountRepository.refreshFundAccounts()
                    }
                    restoreBills.await()
                    restoreFundAccounts.await()
                    dataResult.postValue(ResultData(200, "恢复恢复成功"))
                }
                is Result.Error -> {
                    val ex = res.exception
                    val code = (ex as? BusinessException)?.code ?: 330
                    dataResult.postValue(
                        ResultData(
                            code,
                            ex.message ?: "恢复恢复失败，请稍后重试！"
                        )
                    )
                }
            }
        }
    }

    //彻底删除账单
    fun deleteBills(ids: List<Long>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Permanent deletion reports on operationResult and does not reload any data
            // afterward, so refreshing the view is left to whoever observes it.
            when (val res = billRepository.deleteBills(ids)) {
                is Result.Success -> {
                    operationResult.postValue(ResultData(200, "删除账单成功"))
                }
                is Result.Error -> {
                    val ex = res.exception
                    val code = (ex as? BusinessException)?.code ?: 330
                    operationResult.postValue(
                        ResultData(
                            code,
                            ex.message ?: "删除账单失败，请稍后重试！"
                        )
                    )
                }
            }
        }
    }

    //彻底删除账本
    fun deleteBillBooks(ids: List<Long>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // This mirrors deleteBills for bill books, using the same 330 fallback and the same
            // operationResult channel.
            when (val res = billBookRepository.deleteBillBooks(ids)) {
                is Result.Success -> {
                    operationResult.postValue(ResultData(200, "删除账本成功"))
                }
                is Result.Error -> {
                    val ex = res.exception
                    val code = (ex as? BusinessException)?.code ?: 330
                    operationResult.postValue(
                        ResultData(
                            code,
                            ex.message ?: "删除账本失败，请稍后重试！"
                        )
                    )
                }
            }
        }
    }

    //彻底删除资产
    fun deleteFundAccounts(ids: List<Long>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // This mirrors deleteBills for fund accounts, posting to operationResult without any
            // follow-up refresh.
            when (val res = fundAccountRepository.deleteFundAccounts(ids)) {
                is Result.Success -> {
                    operationResult.postValue(ResultData(200, "删除资产成功"))
                }
                is Result.Error -> {
                    val ex = res.exception
                    val code = (ex as? BusinessException)?.code ?: 330
                    operationResult.postValue(
                        ResultData(
                            code,
                            ex.message ?: "删除资产失败，请稍后重试！"
                        )
                    )
                }
            }
        }
    }

}

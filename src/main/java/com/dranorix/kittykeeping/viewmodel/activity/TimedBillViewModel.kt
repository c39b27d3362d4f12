/*
 * Backs the screens for recurring ("timed") bills. It loads categories, fund accounts and bill
 * books into LiveData, keeps the bill list with null header entries, and sends create, update and
 * stop requests to the server. Loads and writes run in viewModelScope on the IO dispatcher and
 * publish with postValue, while the setters assign value directly and so must be called on the
 * main thread. Writes reach the server first and change the local store only after a
 * Result.Success, then post true or false to the matching result LiveData. For positive amounts
 * the from and to accounts are stored crossed, so addBill, updateBill and loadBillDetails must
 * keep the same mapping.
 */
package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.TimedBill
import com.dranorix.kittykeeping.data.model.TimedBillEntity
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import app.dispatcher.DispatcherProvider
import app.data.repository.BillBookRepository
import app.data.repository.BillCateRepository
import app.data.repository.FundAccountRepository
import app.data.repository.TimedBillUseCase
import app.di.viewmodel.FundAccountPopupController
import app.util.UserSession

class TimedBillViewModel @ViewModelInject constructor(
    private val repository: TimedBillUseCase,
    private val billCateRepository: BillCateRepository,
    fundAccountRepository: FundAccountRepository,
    private val billBookRepository: BillBookRepository,
    dispatcherProvider: DispatcherProvider,
) : FundAccountPopupController(fundAccountRepository, dispatcherProvider) {

    /**
     * Null entries are section headers added by insertSeparators, so observers must treat a null
     * as a header and not as a bill.
     */
    private val timedBills = MutableLiveData<MutableList<TimedBillEntity?>>()
    private val cates = MutableLiveData<List<Cate>>()
    private val createResult = MutableLiveData<Boolean>()
    private val updateResult = MutableLiveData<Boolean>()
    private val deleteResult = MutableLiveData<Boolean>()
    private val selectedCate = MutableLiveData<Cate>()
    /**
     * Both accounts stay null until loadBillDetails or a setter fills them.
     */
    private val fromFundAccount = MutableLiveData<FundAccountEntity?>(null)
    private val toFundAccount = MutableLiveData<FundAccountEntity?>(null)
    /**
     * Starts at the session's current bill book, and loadBillDetails falls back to that book when
     * a bill's own book is not found.
     */
    private val selectedBillBook = MutableLiveData<BillBook>(UserSession.currentBillBook())

    fun getBillBookRepository() = billBookRepository
    fun getBillCateRepository() = billCateRepository
    fun getSelectedBillBook(): LiveData<BillBook> = selectedBillBook
    fun getCateLiveData(): LiveData<Cate> = selectedCate
    fun getCateListLiveData(): LiveData<List<Cate>> = cates
    fun getCreateResultLiveData(): LiveData<Boolean> = createResult
    fun getDeleteResultLiveData(): LiveData<Boolean> = deleteResult
    fun getToFundAccountLiveData(): LiveData<FundAccountEntity?> = toFundAccount

    fun getCateType() : Int {
        // Maps the selected category title to a code: "借入" gives 1, "借出" 2, "收款" 3 and "还款" 4. A
        // null category or any other title gives 0.
        return when(selectedCate.value?.title) {
            "借入" -> {
                1
            }
            "借出" -> {
                2
            }
            "收款" -> {
                3
            }
            "还款" -> {
                4
            }
            else -> {
                0
            }
        }
    }

    fun getUpdateResultLiveData(): LiveData<Boolean> = updateResult
    fun getFromFundAccountLiveData(): LiveData<FundAccountEntity?> = fromFundAccount
    fun getRepository() = repository
    fun getTimedBillsLiveData(): LiveData<MutableList<TimedBillEntity?>> = timedBills


    fun isDebtCate(cate: String) : Boolean{
        // True only for the four titles that getCateType maps to a nonzero code.
        return cate == "借入" || cate == "借出" || cate == "还款" || cate == "收款"
    }

    fun loadCates() {
        //通过协程将任务放到子线程执行
        viewModelScope.launch(context = dispatcherProvider.io()) {
            // loadCates and loadCateList both post to the same cates LiveData, so whichever
            // finishes last is what observers see.
            var data = billCateRepository.fetchCates()
            cates.postValue(data)
        }
    }

    fun loadCateList(){
        //通过协程将任务放到子线程执行
        viewModelScope.launch(context = dispatcherProvider.io()) {
            var data = billCateRepository.fetchCateList()
            cates.postValue(data)
        }
    }

    fun loadBillDetails(timedBill: TimedBill) {
        viewModelScope.launch(context = dispatcherProvider.io()) {
            val cate = timedBill.cate ?: ""
            // The sign of money picks the category type passed to getCateByKey. For example, 50.0
            // looks up type 2, while 0.0 or -50.0 looks up type 1. A null cate is looked up with
            // an empty key.
            val cateType = if ( timedBill.money > 0) 2 else 1
            selectedCate.postValue(billCateRepository.getCateByKey(cate,cateType) )
                        // For positive amounts the stored ids are read back crossed, from showing
            // toFundAccountId and to showing fundAccountId, mirroring how addBill and updateBill
            // store them.
            if (timedBill.money > 0) {
                fromFundAccount.postValue(fundAccountRepository.getFundAccount(timedBill.toFundAccountId) )
                toFundAccount.postValue(fundAccountRepository.getFundAccount(timedBill.fundAccountId))
            }else {
                // For zero or negative amounts fundAccountId is read first, because it normally
                // becomes the from account.
                val fromFundAccountId = fundAccountRepository.getFundAccount(timedBill.fundAccountId)
                if(timedBill.cate == "还款" && fromFundAccountId!= null && fromFundAccountId.newFundAccountTypeId == 2) {
                    // repayment into an account of type 2: the accounts are shown swapped
                    toFundAccount.postValue(fromFundAccountId)
                    fromFundAccount.postValue(fundAccountRepository.getFundAccount(timedBill.toFundAccountId))
                }else{
                    fromFundAccount.postValue(fromFundAccountId)
                    toFundAccount.postValue(fundAccountRepository.getFundAccount(timedBill.toFundAccountId) )
                }
            }
            var billBook = billBookRepository.getBillBook(timedBill.billsBookId)
            // If the bill's book is not found, the session's current book is shown instead.
            selectedBillBook.postValue(billBook ?: UserSession.currentBillBook())
        }
    }

    fun setBillBook(book: BillBook) {
        // Uses setValue, so this must be called on the main thread, like setCate and the account
        // setters.
        selectedBillBook.value = book
    }

    // a null entry marks a section header: one at the top and one where the ended bills begin
    private fun insertSeparators(timedBills : List<TimedBillEntity>) : MutableList<TimedBillEntity?>{
        val timedBillList: MutableList<TimedBillEntity?> = mutableListOf()
        // Example: bills [A(end=false), B(end=false), C(end=true)] become [null, A, B, null, C].
        // An empty input gives an empty list with no header at all.
        timedBills.forEachIndexed { index, timedBillEntity ->
            when(index) {
                0 -> {
                    timedBillList.add(null)
                }
                else -> {
                    // A header is added only where a not-ended bill is followed by an ended one.
                    // If the first bill is already ended, it gets only the top header.
                    if (!timedBills[index-1].end && timedBillEntity.end) {
                        timedBillList.add(null)
                    }
                }
            }
            timedBillList.add(timedBillEntity)
        }
        return timedBillList
    }

    fun loadTimedBills() {
        viewModelScope.launch(context = dispatcherProvider.io()) {
            // The local copy is posted first so the list appears before the network call returns.
            var data = repository.getTimedBillEntities()
            timedBills.postValue(insertSeparators(data))

            val response = repository.fetchTimedBills()
            if(response is Result.Success) {
                var networkTimedBills = response.data.fixedBills
                // On success the local table is replaced wholesale and the list is posted again.
                // On any other result the local list shown earlier stays as it is.
                repository.deleteAllTimedBills()
                repository.insertTimedBills(networkTimedBills)
                data = repository.getTimedBillEntities()
                timedBills.postValue(insertSeparators(data))
            }

        }
    }

    fun setCate(cate: Cate?) {
        selectedCate.value = cate
    }

    fun setFromFundAccount(fundAccount: FundAccountEntity?) {
        fromFundAccount.value = fundAccount
    }

    fun setToFundAccount(fundAccount: FundAccountEntity?) {
        toFundAccount.value = fundAccount
    }

    fun addBill(cate: String, type: Int, day: Int, endDate: String?, toFundAccount : FundAccountEntity?, fromFundAccount : FundAccountEntity?,  billBook: BillBook, money: Double, desc: String) {
        viewModelScope.launch(context = dispatcherProvider.io()) {
            val timedBill = TimedBillEntity()
            timedBill.cate = cate
            timedBill.type = type
            timedBill.money = money
            timedBill.desc = desc
            timedBill.day = day
            timedBill.currency = billBook.currency

            // For positive amounts the to account goes to fundAccountId and the from account to
            // toFundAccountId; otherwise they are stored straight, as updateBill writes them and
            // loadBillDetails reads them. A missing account is stored as id 0.
            if (money > 0) {
                // A null account is stored as id 0 because of the elvis fallback.
                timedBill.fundAccountId = toFundAccount?.id?:0
                timedBill.toFundAccountId = fromFundAccount?.id?:0
            }else {
                timedBill.fundAccountId = fromFundAccount?.id?:0
                timedBill.toFundAccountId = toFundAccount?.id?:0
            }
            // set rmb and baseMoney
            val currencyMoneyRate = fundAccountRepository.getRateBetween(toFundAccount?.currency, timedBill.currency)
            val baseMoneyRate = fundAccountRepository.getRateBetween("CNY", timedBill.currency)
            timedBill.baseMoney = money * currencyMoneyRate
            timedBill.rmb = money * baseMoneyRate

            timedBill.billsBookId = billBook.id
            // billsBookMoney is set to the raw amount with no conversion.
            timedBill.billsBookMoney = money

            timedBill.endDate = endDate

            // The bill is created on the server first. Only on success is it inserted locally,
            // using the id the server returned, so a failed create leaves no local row.
            val response = repository.createTimedBill(timedBill)
            if(response is Result.Success){
                timedBill.id = response.data.id
                repository.insert(timedBill)
                MobclickAgent.onEvent(KittyApplication.instance, "mm_timedbill_stat", "创建成功" )
                createResult.postValue(true)
            }else{
                createResult.postValue(false)
            }
        }
    }

    fun updateBill(entity: TimedBill, cate: String, type: Int, day: Int, endDate: String?, billBook: BillBook, money: Double, desc: String, fromFundAccount: FundAccountEntity?, toFundAccount: FundAccountEntity? ) {
        viewModelScope.launch(context = dispatcherProvider.io()) {
            // The fields are overwritten before the server call. On failure the caller's object
            // already holds the new values, but the local row is not updated.
            entity.cate = cate
            entity.type = type
            entity.day = day
            entity.endDate = endDate
            entity.money = money
            entity.billsBookId = billBook.id
            entity.billsBookMoney = money
            entity.desc = desc
            entity.currency = billBook.currency

            // As in addBill, the positive branch puts the to account into fundAccountId. This
            // matches the crossed read in loadBillDetails.
            if (money > 0) {
                entity.fundAccountId = toFundAccount?.id?:0
                entity.toFundAccountId = fromFundAccount?.id?:0
            }else {
                entity.fundAccountId = fromFundAccount?.id?:0
                entity.toFundAccountId = toFundAccount?.id?:0
            }
            // Here the rate is taken from the from account's currency, while addBill uses the to
            // account's currency.
            val currencyMoneyRate = fundAccountRepository.getRateBetween(fromFundAccount?.currency, entity.currency)

            val baseMoneyRate = fundAccountRepository.getRateBetween("CNY", entity.currency)

            entity.baseMoney = entity.money*currencyMoneyRate
            entity.rmb = entity.money*baseMoneyRate
            // The local update runs only after the server accepts the save, and updateResult
            // reports which path was taken.
            val response = repository.saveTimedBill(entity)
            if(response is Result.Success){
                repository.update(entity)
                updateResult.postValue(true)
            }else{
                updateResult.postValue(false)
            }
        }
    }

    fun deleteBill(timedBillEntity: TimedBillEntity) {
        viewModelScope.launch(context = dispatcherProvider.io()) {
            // The bill is stopped on the server first. Only on success is the row deleted locally
            // and the list rebuilt with its headers. On failure nothing local changes and
            // deleteResult gets false.
            val response = repository.stopTimedBill(timedBillEntity.id)
            if(response is Result.Success){
                repository.delete(timedBillEntity)
                timedBills.postValue(insertSeparators(repository.getTimedBillEntities()))
                deleteResult.postValue(true)
            }else{
                deleteResult.postValue(false)
            }
        }
    }
}

/*
 * Backs a bill editing screen. It loads a new or existing bill, with its book, accounts, category
 * lists and labels, into LiveData, and writes back plain bills, borrow groups, category changes
 * and default accounts through the repositories. Each loader and writer launches on the IO
 * dispatcher of viewModelScope and publishes with postValue, so observers get results later, with
 * no fixed order between separate calls. The bill LiveData is shared state: loadBill fills it, the
 * build methods copy its images, saveEditedBill treats it as the old bill, and updateBillImages
 * changes it in place. A save builds the record, writes it, may store a label, uploads pending
 * bills when logged in, and then runs the callback on the main dispatcher.
 */
package com.dranorix.kittykeeping.ui.bill

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.BorrowEntity
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.CateBillData
import com.dranorix.kittykeeping.data.model.CateLabel
import com.dranorix.kittykeeping.data.model.DefaultFundEntity
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.bill.BillImg
import com.dranorix.kittykeeping.util.GsonUtil
import kitty.app.core.ui.state.BillUiState
import app.di.viewmodel.FundAccountPopupController
import app.util.AssetReader
import app.util.Event
import app.util.UserSession
import app.data.repository.BillBookRepository
import app.data.repository.BillCateRepository
import app.bill.repository.BillRepository
import app.data.repository.CatRepository
import app.bill.repository.ExchangeRateRepository
import app.data.repository.FundAccountRepository
import app.data.repository.LabelUseCase
import app.dispatcher.DispatcherProvider
import app.bus.BusEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import org.greenrobot.eventbus.EventBus

/**
 * fundAccountRepository and dispatcherProvider are passed to FundAccountPopupController and not
 * kept as properties here, so every method below reaches them through that parent.
 */
class BillEditViewModel @ViewModelInject constructor(
    private val billCateRepository: BillCateRepository,
    private var billBookRepository: BillBookRepository,
    private var cateLabelRepository: LabelUseCase,
    fundAccountRepository: FundAccountRepository,
    private val billRepository: BillRepository,
    private val userCatRepository: CatRepository,
    private val rateRepository: ExchangeRateRepository,
    dispatcherProvider: DispatcherProvider
) : FundAccountPopupController(fundAccountRepository, dispatcherProvider) {
    /**
     * Set to true by loadBill only when an existing bill is found, or through setLoaded; a new
     * bill leaves it unchanged.
     */
    private var loaded = false
    private val cates = MutableLiveData<List<Cate>>()
    private val bill = MutableLiveData<Bill>()
    private val customCateNames = MutableLiveData<List<String>>()
    private val fromAccount = MutableLiveData<FundAccountEntity>()
    private val toAccount = MutableLiveData<FundAccountEntity>()
    private val book = MutableLiveData<BillBook?>()
    private val cateLabels = MutableLiveData<List<CateLabel>>()
    /**
     * Once this holds a count, loadBillCount reposts the cached value and does not query again.
     */
    private val billCount = MutableLiveData<Int>()
    /**
     * Written only by postUiState, which replaces the whole state on each call.
     */
    private val uiState = MutableLiveData<BillUiState>()

    fun isLoaded(): Boolean {
        return loaded
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun getCates(): LiveData<List<Cate>> {
        return cates
    }

    fun getBill():LiveData<Bill> {
        return bill
    }

    fun getCustomCateNames(): LiveData<List<String>> {
        return customCateNames
    }

    fun getFromAccount(): LiveData<FundAccountEntity> {
        return fromAccount
    }

    fun getToAccount(): LiveData<FundAccountEntity> {
        return toAccount
    }

    fun getBook(): LiveData<BillBook?> {
        return book
    }

    fun getCateLabels(): LiveData<List<CateLabel>> {
        return cateLabels
    }

    fun getBillCount(): LiveData<Int> {
        return billCount
    }

    fun getUiState(): LiveData<BillUiState> {
        return uiState
    }

    /**
     * A null or empty id gives a fresh bill, with the current book only if its id is positive. An
     * unknown id gives a fresh bill and a null book. A found bill posts its own book first.
     */
    fun loadBill(mLocalId:String?) {
        viewModelScope.launch(dispatcherProvider.io()) {
            if (mLocalId.isNullOrEmpty()) {
                bill.postValue(Bill.getNewBill())
                book.postValue(UserSession.currentBillBook().takeIf { it.id > 0 })
            } else {
                val b = billRepository.getBillData(mLocalId)
                if (b == null) {
                    bill.postValue(Bill.getNewBill())
                    book.postValue(null)
                } else {
                    val fb = billBookRepository.getBillBook(b.billsBookId)
                    book.postValue(fb)

                    // groupId of zero or less marks a stand-alone bill, which is the value
                    // buildBill sets; its own account becomes fromAccount.
                    if (b.groupId <= 0) {//未联动的
                        val fundAccountEntity = fundAccountRepository.getFundAccount(b.fundAccountId)
                        fromAccount.postValue(fundAccountEntity)
                        bill.postValue(b)
                        loaded = true
                    } else {//联动的账单
                        // The first bill of the group is the one shown. The others are matched by
                        // their clientId offset from it: with a first clientId of 1000, the bill
                        // at 1001 gives fromAccount and the one at 1002 gives toAccount.
                        val mGroupBills = billRepository.getGroupBills(b.groupId)
                        for (i in mGroupBills.indices) {
                            if (mGroupBills[i].clientId - mGroupBills[0].clientId == 1L) {//支出
                                fromAccount.postValue(fundAccountRepository.getFundAccount(mGroupBills[i].fundAccountId))
                            }
                            if (mGroupBills[i].clientId - mGroupBills[0].clientId == 2L) {//收入
                                toAccount.postValue(fundAccountRepository.getFundAccount(mGroupBills[i].fundAccountId))
                            }
                        }
                        bill.postValue(mGroupBills[0])
                        loaded = true
                    }
                }
            }
        }
    }

    fun loadBillCount() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // For a new bill the id list stays empty, so the repository is asked to count with no
            // ids.
            val mCount = billCount.value
            if (mCount != null) {
                billCount.postValue(mCount)
            } else {
                val mGroupClientIds = ArrayList<String>()
                val b = bill.value?.localId
                if (!b.isNullOrEmpty()) {
                    mGroupClientIds.add(b)
                }
                val c = billRepository.getBillCount(mGroupClientIds)
                billCount.postValue(c)
            }
        }
    }

    /**
     * Visible expense cates come first. If hidden ones exist, a "more" marker follows, then the
     * hidden cates, then an empty item. For example, 3 visible and 2 hidden cates give 3 + 1 + 2 +
     * 1 = 7 entries. With none hidden, only the visible list is posted.
     */
    fun loadExpenseCates() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val expenseCates = billCateRepository.getExpenseCates()
            val incomeCates = billCateRepository.getHiddenExpenseCates(true)

            val list = ArrayList<Cate>()
            if (!expenseCates.isNullOrEmpty()) {
                list.addAll(expenseCates)
            }
            if (!incomeCates.isNullOrEmpty()) {
                list.add(Cate.newMoreItem())
                list.addAll(incomeCates)
                list.add(Cate.newEmptyItem())
            }
            cates.postValue(list)
        }
    }

    /**
     * Posts only the visible expense cates, with no marker or hidden section, and replaces
     * whatever list was shown.
     */
    fun reloadCates(){
        viewModelScope.launch(dispatcherProvider.io()) {
            val expenseCates = billCateRepository.getExpenseCates()
            cates.postValue(expenseCates)
        }
    }

    fun reloadIncomeCates(){
        viewModelScope.launch(dispatcherProvider.io()) {
            val incomeCates = billCateRepository.getIncomeCates()
            cates.postValue(incomeCates)
        }
    }

    /**
     * Mirrors loadExpenseCates: visible income cates, then the marker, the hidden income cates and
     * the empty item, but only if any are hidden.
     */
    fun loadIncomeCates() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val incomeCates = billCateRepository.getIncomeCates()
            val expenseCates = billCateRepository.getHiddenIncomeCates(true)

            val list = ArrayList<Cate>()
            if (!incomeCates.isNullOrEmpty()) {
                list.addAll(incomeCates)
            }
            if (!expenseCates.isNullOrEmpty()) {
                list.add(Cate.newMoreItem())
                list.addAll(expenseCates)
                list.add(Cate.newEmptyItem())
            }
            cates.postValue(list)
        }
    }

    /**
     * The asset text is split on commas, so "a,b" posts ["a","b"]. If readAsset returns null,
     * nothing is posted.
     */
    fun loadCustomCateNames() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val app =
                KittyApplication.instance.applicationContext
            val names = AssetReader.readAsset(app, "custom_bill_cate") ?: return@launch
            val nameArray = names.split(",")
            customCateNames.postValue(nameArray)
        }
    }

    /**
     * accountType 0 fills fromAccount, and any other value fills toAccount.
     */
    fun loadAccount(id: Long, accountType: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val a = fundAccountRepository.getFundAccount(id)
            if (accountType == 0) {
                fromAccount.postValue(a)
            } else {
                toAccount.postValue(a)
            }
        }
    }

    /**
     * Looks up the stored default for type 0 and for type 1 within this book, and posts each
     * separately, null results included.
     */
    fun loadAccountBalances(billBooksId:Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val aa = fundAccountRepository.getDefaultFundAccount(0, billBooksId.toLong())
            fromAccount.postValue(aa)
            val ab = fundAccountRepository.getDefaultFundAccount(1, billBooksId.toLong())
            toAccount.postValue(ab)
        }
    }

    /**
     * Income cates (type 2) are looked up under an "sr_" prefix, so key "food" becomes "sr_food".
     * saveCateLabel uses the same prefix for positive money, so labels saved on income bills show
     * up here.
     */
    fun loadCateLabels(cate: Cate) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val key = cate.key
            val lcKey = if (cate.type == 2) "sr_$key" else key
            val labels = cateLabelRepository.getLabels(lcKey)
            cateLabels.postValue(labels)
        }
    }

    /**
     * The list reload that follows starts its own coroutine. It therefore runs alongside
     * refreshCates rather than strictly before it. Cate types other than 1 and 2 reload no list.
     */
    private fun saveCateHidden(cate: Cate, hidden:Boolean) {
        viewModelScope.launch(dispatcherProvider.io()) {
            cate.hidden = hidden
            billCateRepository.update(cate)

            if (cate.type==1){
                loadExpenseCates()
            }else if (cate.type==2){
                loadIncomeCates()
            }

            //重新刷数据
            billCateRepository.refreshCates()
            EventBus.getDefault().post(BusEvent(15, "bill_cate_change"))
        }
    }

    fun showCate(cate: Cate){
        saveCateHidden(cate,false)
    }

    fun hideCate(cate: Cate){
        saveCateHidden(cate,true)
    }

    /**
     * The change event is posted whatever string the repository returns. The callback then
     * receives that string on the main dispatcher.
     */
    fun deleteCate(cate: Cate, callback: (String) -> Unit = {}) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = billCateRepository.deleteCate(cate)
            EventBus.getDefault().post(BusEvent(15, "bill_cate_change"))
            withContext(dispatcherProvider.main()) {
                callback(result)
            }
        }
    }

    //借贷类的类别
    fun isBorrowCate(cate: String, type: Int): Boolean {
        return cate == "借入" && type == 2 || cate == "借出" && type == 1
                || cate == "还款" && type == 1 || cate == "收款" && type == 2
    }

    /**
     * Positive money is treated as income: the key gets the "sr_" prefix and lastIndex becomes 1.
     * Zero or negative money keeps the plain key and 0. Callers pass a label only after a
     * non-blank check, which the !! below depends on.
     */
    suspend fun saveCateLabel(cateBillData: CateBillData?, label: String?) {
        if (cateBillData==null){return}
        var key = cateBillData.cateKey
        var lastIndex = 0
        if (Math.signum(cateBillData.money) > 0) {//收入
            key = "sr_$key"
            lastIndex = 1
        }
        val temp = cateLabelRepository.getLabel(key, label!!)
        // A label that already exists only gets a fresh updateTime, so the same text is never
        // inserted twice under one key.
        if (temp == null) {
            cateLabelRepository.insert(CateLabel.create(cateBillData.cate, label, lastIndex, key))
        } else {
            temp.updateTime=System.currentTimeMillis()
            cateLabelRepository.update(temp)
        }
    }

    fun deleteCateLabel(label: CateLabel) {
        viewModelScope.launch(dispatcherProvider.io()) {
            cateLabelRepository.delete(label)
        }
    }

    /**
     * Posts progress first, then success or error. Icon names are derived from iconName, so "cat"
     * gives "records_cat" and "statistics_cat".
     */
    fun createCate(name: String, iconName: String, type: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            postUiState(showProgress = true)

            val mCateIcon = "records_$iconName"
            val mCateSelectedRank = "statistics_$iconName"

            val billRes = billCateRepository.createCate(name, type, mCateSelectedRank, mCateIcon)
            if (billRes is Result.Success) {
                val realCate: Cate = billRes.data.cate
                realCate.userId = UserSession.currentUserId()
                //用户自己添加的账单类别位置靠后一点
                realCate.index = (billCateRepository.getMaxIndex(type) ?: -1) + 1
                billCateRepository.insert(realCate)
                postUiState(showSuccess = Event(realCate))
            } else if (billRes is Result.Error) {
                postUiState(showError = Event(billRes.exception.message ?: "账单类别创建失败"))
            }
        }
    }

    /**
     * Only type 1 and 2 entries get indexes. Other entries, such as the marker and empty items,
     * are counted in temp so the indexes stay contiguous: [A, marker, B] gives A 0 and B 1. A
     * failure inside runCatching stops the remaining updates, but the refresh and the event still
     * run.
     */
    fun reorderCates(cates: List<Cate>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            var temp=0
            runCatching {
                cates.forEachIndexed { index, cate ->
                    if (cate.type==1 || cate.type==2){
                        cate.index = index-temp
                        billCateRepository.update(cate)
                    }else{
                        temp +=1
                    }
                }
            }
            billCateRepository.refreshCates()
            EventBus.getDefault().post(BusEvent(15, "bill_cate_change"))
        }
    }

    /**
     * A null account clears the stored default for its type (0 for from, 1 for to) in this book.
     * Otherwise its id is saved with the book id in the cate field. Both LiveData then receive the
     * given values, nulls included.
     */
    fun updateDefaultAccounts(billBooksId:Int,fromAccount: FundAccountEntity?, toAccount: FundAccountEntity?) {
        viewModelScope.launch(dispatcherProvider.io()) {
            //设置默认账户
            if(fromAccount == null){
                fundAccountRepository.clearDefaultFundAccount(0,billBooksId.toLong())
            }else {
                val defFrom = DefaultFundEntity(
                    fundId = fromAccount.id,
                    type = 0,
                    userId = UserSession.currentUserId(),
                    cate = billBooksId
                )
                fundAccountRepository.saveDefaultFundAccount(defFrom)
            }

            if(toAccount == null){
                fundAccountRepository.clearDefaultFundAccount(1,billBooksId.toLong())
            }else {
                val defTo = DefaultFundEntity(
                    fundId = toAccount.id,
                    type = 1,
                    userId = UserSession.currentUserId(),
                    cate = billBooksId
                )
                fundAccountRepository.saveDefaultFundAccount(defTo)
            }
            this@BillEditViewModel.fromAccount.postValue(fromAccount)
            this@BillEditViewModel.toAccount.postValue(toAccount)
        }
    }

    /**
     * 新建一个账单
     */
    suspend fun buildBill(
        cate: Cate, billBook: BillBook?,
        fromAccount: FundAccountEntity?,
        desc: String?, money: Double,
        rate: ExchangeRate,
        time: Long
    ): Bill {
        // groupId 0 marks the bill as stand-alone, which is the branch loadBill takes for groupId
        // of zero or less. clientId is the current time in milliseconds.
        val newBill = Bill.getNewBill()
        newBill.cate = cate.title
        newBill.cateKey = cate.id
        newBill.desc = desc
        newBill.currency = rate.shortName
        newBill.clientId=System.currentTimeMillis()
        newBill.fundAccountId = fromAccount?.id?:0
        newBill.groupId = 0
        newBill.belongBill = 1
        newBill.belongFundAccount = if (fromAccount == null) 0 else 1
        newBill.day = time
        newBill.money = money

        // The sign of money sets the type: positive gives 2, negative gives 1, zero gives 0. This
        // matches the sign test in saveCateLabel.
        newBill.type = if (newBill.money > 0) {
            2
        } else if (newBill.money < 0) {
            1
        } else {
            0
        }

        //获取该货币和基准货币比价
        val base = rateRepository.getBaseRate()
        val currencyRate = rateRepository.getCrossRate(
            base.shortName,
            rate.shortName
        )
        //设置人民币价格
        val RMBRate = rateRepository.getCrossRate(
            "CNY",
            rate.shortName
        )
        newBill.rmb = newBill.money * RMBRate
        newBill.baseMoney = newBill.money * currencyRate

        // Without a book, billsBookId and billsBookMoney keep whatever getNewBill set.
        if (billBook != null) {
            newBill.billsBookId = billBook.id
            val billRate = rateRepository.getCrossRate(
                billBook.currency,
                rate.shortName
            )
            newBill.billsBookMoney = newBill.money * billRate
        }
        // A fresh random localId. saveEditedBill overwrites it with the old one when it updates a
        // bill in place.
        newBill.localId = UUID.randomUUID().toString()

        // Images come from the current bill LiveData, so updateBillImages must run before a save
        // for image changes to be included.
        newBill.images = bill.value?.images
        newBill.imgStatus = bill.value?.imgStatus ?: 0
        return newBill
    }

    /**
     * 保存无联动普通账单
     */
    fun saveNewBill(cate: Cate, mCurrBook: BillBook?,
                    mFromAccount: FundAccountEntity?, mBillInfo: String?, mBillMoney: Double,
                    rate: ExchangeRate, mBillDay: Long,
                    mCateLabelData: CateBillData?, function:()->Unit) {
        // Builds, inserts, stores the description as a label only if it is non-blank, and uploads
        // at once when logged in, before calling back on main.
        viewModelScope.launch(dispatcherProvider.io()) {
            val bill = buildBill(cate, mCurrBook,
                mFromAccount, mBillInfo, mBillMoney,
                rate, mBillDay
            )
            billRepository.insertBill(bill)
            if (!bill.desc.isNullOrBlank()) {
                saveCateLabel(mCateLabelData,bill.desc)
            }
            // to the server at once (for a signed-in member), so a delete later goes to its recycle bin
            if (UserSession.isLoggedIn()) billRepository.uploadPendingBills()
            withContext(dispatcherProvider.main()){
                function()
            }
        }
    }

    /**
     * 修改已有账单
     */
    fun saveEditedBill(cate: Cate, mCurrBook: BillBook?,
                       mFromAccount: FundAccountEntity?, mToAccount: FundAccountEntity?,
                       mBillInfo: String?, mBillMoney: Double, rate: ExchangeRate,
                       mBillDay: Long, mCateLabelData: CateBillData?, function:()->Unit) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Relies on loadBill having posted a bill. The cast throws if the value is null.
            val oldBill = bill.value as Bill
            // Empty when both account names are null or empty. Otherwise it reads "from>to", with
            // a fixed placeholder standing for a missing side.
            val label = if (mFromAccount?.name.isNullOrEmpty() && mToAccount?.name.isNullOrEmpty()) {
                ""
            } else {
                "${mFromAccount?.name ?: "不计入账户"}>${mToAccount?.name ?: "不计入账户"}"
            }
            // There are four cases. New borrow and old grouped borrow: the group is rebuilt under
            // the same groupId. New borrow and anything else: the old bill is flagged deleted and
            // new borrow bills are inserted. New plain and old grouped borrow: the group is
            // deleted and a new bill inserted. New plain and anything else: the bill is updated in
            // place.
            if (isBorrowCate(cate.title, cate.type)) {
                val borrowEntity = buildBorrowEntity(cate, mCurrBook,
                    mFromAccount, mToAccount, mBillInfo, mBillMoney,
                    rate, mBillDay
                )
                // The old group is kept only when the old bill was a borrow bill in a group. The
                // old bill's cate is checked against the old bill's own type.
                if (isBorrowCate(oldBill.cate, oldBill.type) && oldBill.groupId > 0) {
                    //沿用原来的联动分组
                    borrowEntity.groupId = oldBill.groupId
                    borrowEntity.clientId = System.currentTimeMillis()
                    // The old group's bills are deleted before they are rebuilt, so the groupId is
                    // reused. The new clientId is still fresh, so clientId offsets inside the
                    // group start from this value. A record the server holds (sent from here, or its
                    // bills came from there) goes there as its change (FundAccount/BorrowUpdate).
                    if (oldBill.id > 0 || (billRepository.getBorrowByBook(borrowEntity.groupId)?.upload ?: 0) != 0) borrowEntity.upload = Bill.OpStatus_Update
                    billRepository.deleteBorrowGroup(borrowEntity.groupId)
                    billRepository.rebuildBorrowBills(borrowEntity, label)
                    billRepository.saveBorrowMapping(borrowEntity)
                } else {
                    // The old bill is kept as a deleted-flagged row rather than removed.
                    oldBill.addDeleteFlag()
                    billRepository.updateBill(oldBill)
                    billRepository.insertBorrowBills(borrowEntity, label)
                }
            } else {
                val newBill = buildBill(cate, mCurrBook,
                    mFromAccount, mBillInfo, mBillMoney,
                    rate, mBillDay
                )
                if (isBorrowCate(oldBill.cate, oldBill.type) && oldBill.groupId > 0) {
                    //原来是联动账单，删掉整组后重新插入
                    billRepository.deleteGroupBills(oldBill.groupId)
                    // The change event is posted only when the insert reports a positive result.
                    if (billRepository.insertBill(newBill) > 0) {
                        EventBus.getDefault().post(BusEvent(22, "", newBill.localId))
                    }
                } else {
                    // Keeps the old localId and id so the update hits the same row. The old
                    // clientId is reused when it is positive, and a fresh timestamp is used
                    // otherwise.
                    newBill.localId = oldBill.localId
                    newBill.id = oldBill.id
                    newBill.clientId = if (oldBill.clientId > 0) oldBill.clientId else System.currentTimeMillis()
                    newBill.addUpdateFlag()
                    billRepository.updateBill(newBill)
                    EventBus.getDefault().post(BusEvent(22, "", newBill.localId))
                }
            }
            // Uses the raw mBillInfo for the label, in both the borrow and the plain path.
            if (!mBillInfo.isNullOrBlank()) {
                saveCateLabel(mCateLabelData, mBillInfo)
            }
            if (UserSession.isLoggedIn()) billRepository.uploadPendingBills()
            withContext(dispatcherProvider.main()){
                function()
            }
        }
    }

    //建立负债联动账单对象
    suspend fun buildBorrowEntity(
        cate: Cate,
        billBook: BillBook?,
        fromAccount: FundAccountEntity?,
        toAccount: FundAccountEntity?,
        desc: String?,
        money: Double,
        rate: ExchangeRate,
        time: Long
    ): BorrowEntity {
        // groupId is in seconds while clientId is in milliseconds. A clock of 5,000,123 ms gives a
        // groupId of 5,000.
        val base = rateRepository.getBaseRate()
        val mBorrowMapping = BorrowEntity()
        mBorrowMapping.fromFundAccountId = fromAccount?.id ?: 0
        mBorrowMapping.toFundAccountId = toAccount?.id ?: 0
        mBorrowMapping.money = money
        //当前默认货币 = 固定货币 * 汇率
        mBorrowMapping.baseMoney = money * rateRepository.getCrossRate(
            base.shortName,
            rate.shortName
        )
        //人民币 = 固定人民币 * 汇率
        val RMBRate = rateRepository.getCrossRate(
            "CNY",
            rate.shortName
        )
        mBorrowMapping.rMB = money * RMBRate
        // Without a toAccount, both of its amounts are 0. With one, its base amount uses the
        // account's own currency, and its RMB amount copies rMB.
        if (toAccount == null) {
            mBorrowMapping.toFundAccountBaseMoney = 0.0
        } else {
            mBorrowMapping.toFundAccountBaseMoney = rateRepository.getCrossRate(
                toAccount.currency,
                rate.shortName
            ) * money
        }
        if (toAccount == null) {
            mBorrowMapping.toFundAccountRMB = 0.0
        } else {
            mBorrowMapping.toFundAccountRMB = mBorrowMapping.rMB
        }
        mBorrowMapping.cate = cate.title
        mBorrowMapping.currency = rate.shortName
        mBorrowMapping.desc = desc
        mBorrowMapping.groupId = System.currentTimeMillis() / 1000
        mBorrowMapping.day = time
        if (billBook != null) {
            mBorrowMapping.billsBookId = billBook.id
            val billRate = rateRepository.getCrossRate(
                billBook.currency,
                rate.shortName
            )
            mBorrowMapping.billsBookMoney = money * billRate
        }
        mBorrowMapping.clientId=System.currentTimeMillis()
        // Starts with upload at 0. saveEditedBill may set the update status afterwards for an
        // existing group.
        mBorrowMapping.upload=0

        // 图片属性
        mBorrowMapping.images = bill.value?.images
        mBorrowMapping.imgStatus = bill.value?.imgStatus ?: 0
        return mBorrowMapping
    }

    /**
     * Inserts a new borrow group with the same "from>to" label rule as saveEditedBill, then stores
     * a label, uploads if logged in, and calls back on main.
     */
    fun saveBorrowBill(cate: Cate, mCurrBook: BillBook?,
                       mFromAccount: FundAccountEntity?, mToAccount: FundAccountEntity?,
                       mBillInfo: String?, mBillMoney: Double, rate: ExchangeRate,
                       mBillDay: Long, mCateLabelData: CateBillData?, function:()->Unit) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val borrowEntity = buildBorrowEntity(cate, mCurrBook,
                mFromAccount, mToAccount, mBillInfo, mBillMoney,
                rate, mBillDay
            )
            val label = if (mFromAccount?.name.isNullOrEmpty() && mToAccount?.name.isNullOrEmpty()) {
                ""
            } else {
                "${mFromAccount?.name ?: "不计入账户"}>${mToAccount?.name ?: "不计入账户"}"
            }
            billRepository.insertBorrowBills(borrowEntity,label)
            if (!borrowEntity.desc.isNullOrBlank()) {
                saveCateLabel(mCateLabelData,borrowEntity.desc)
            }
            if (UserSession.isLoggedIn()) billRepository.uploadPendingBills()
            withContext(dispatcherProvider.main()){
                function()
            }
        }
    }

    /**
     * Every call builds a complete state, so any flag not passed falls back to its default.
     * Posting success or error therefore also turns progress off.
     */
    private fun postUiState(
        showProgress: Boolean = false,
        showError: Event<String>? = null,
        showSuccess: Event<Cate>? = null,
        enableLoginButton: Boolean = false
    ) {
        uiState.postValue(
            BillUiState(
                showProgress = showProgress,
                showError = showError,
                showSuccess = showSuccess,
                enableLoginButton = enableLoginButton
            )
        )
    }

    /**
     * Getters and setters for the injected repositories. The setters swap the instances that every
     * later call uses.
     */
    fun getBillBookRepository(): BillBookRepository {
        return billBookRepository
    }

    fun setBillBookRepository(billBookRepository: BillBookRepository) {
        this.billBookRepository = billBookRepository
    }

    fun getBillCateRepository(): BillCateRepository {
        return billCateRepository
    }

    fun getCateLabelRepository(): LabelUseCase {
        return cateLabelRepository
    }

    fun setCateLabelRepository(cateLabelRepository: LabelUseCase) {
        this.cateLabelRepository = cateLabelRepository
    }

    fun getBillRepository(): BillRepository {
        return billRepository
    }

    fun getUserCatRepository(): CatRepository {
        return userCatRepository
    }

    fun getRateRepository(): ExchangeRateRepository {
        return rateRepository
    }

    /**
     * Changes the current bill in place and does not post it, so observers are not told. Only
     * later builds read the result. If both the old and new lists are empty, imgStatus is left
     * alone. If both are non-empty, they are compared by JSON, and only a difference replaces the
     * list and resets imgStatus to 0. A one-sided change always replaces the list and resets
     * imgStatus.
     */
    fun updateBillImages(images: ArrayList<BillImg>?) {
        //如果本来无图片且无新增图片，不需要变化
        if (bill.value?.images.isNullOrEmpty() && images.isNullOrEmpty()) {
            //图片状态也不需要改变
            bill.value?.images=images
        } else if (!bill.value?.images.isNullOrEmpty() && !images.isNullOrEmpty()){
            //图片对象的hash不同，都标记未上传
            if (GsonUtil.toJson(bill.value?.images!!) != GsonUtil.toJson(images!!)){
                //重新上传
                bill.value?.images=images
                bill.value?.imgStatus=0
            }
        } else{
            //有新增或删除
            //重新上传
            bill.value?.images=images
            bill.value?.imgStatus=0
        }
    }

}

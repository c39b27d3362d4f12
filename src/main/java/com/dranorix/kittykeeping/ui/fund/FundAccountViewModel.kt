/*
 * Runs the fund-account screens: create, edit, list and delete accounts, move money between them,
 * and load their bills and the monthly budget. Each public method launches a coroutine on the IO
 * dispatcher, calls the fund account, bill, budget or account repositories, and publishes the
 * result with postValue on a MutableLiveData; queryBillCount instead calls back on the main
 * dispatcher. Account creation, editing and deletion call the remote repository first and change
 * local records only after a Result.Success. Loan and transfer bookkeeping turn one amount into
 * several currency views through getRateBetween, and tag the resulting bills with a shared groupId
 * of epoch seconds so they can later be deleted together.
 */
package com.dranorix.kittykeeping.ui.fund

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.BorrowEntity
import com.dranorix.kittykeeping.data.model.BudgetUiModel
import com.dranorix.kittykeeping.data.model.DefaultFundEntity
import com.dranorix.kittykeeping.data.model.FundAccountCreateEntity
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountModel
import com.dranorix.kittykeeping.data.model.FundAccountRate
import com.dranorix.kittykeeping.data.model.Icons
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.TransferAccountEntity
import com.dranorix.kittykeeping.data.model.Type
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillListData
import com.dranorix.kittykeeping.data.model.bill.BillModel
import com.dranorix.kittykeeping.util.GsonUtil
import com.umeng.analytics.MobclickAgent
import app.main.core.common.state.DeleteStatus
import app.main.core.common.state.OperationMessage
import app.data.repository.AccountRepository
import app.bill.repository.BillRepository
import app.data.repository.BudgetUseCase
import app.data.repository.FundAccountRepository
import app.data.repository.BillBookRepository
import app.dispatcher.DispatcherProvider
import app.bus.BusEvent
import app.di.viewmodel.FundAccountPopupController
import app.util.CalendarProvider
import app.util.DateUtils2
import app.util.UserSession
import app.util.MoneyUtils
import java.util.Calendar
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The fundAccountRepository and dispatcherProvider used inside the methods are members inherited
 * from FundAccountPopupController, because plain constructor parameters are not visible in member
 * functions; getExchangeRate, which supplies the user's global currency, is also not declared in
 * this class.
 */
class FundAccountViewModel @ViewModelInject constructor(
    fundAccountRepository: FundAccountRepository,
    val userRepository: AccountRepository,
    val billRepository: BillRepository,
    val budgetRepository: BudgetUseCase,
    val billBookRepository: BillBookRepository,
    dispatcherProvider: DispatcherProvider
) : FundAccountPopupController(fundAccountRepository, dispatcherProvider) {


    /**
     * @param cate 账单类别名
     * @return 是否为“借入”“借出”“还款”“收款”类账单
     */
    private fun isLoanCategory(cate: String): Boolean =
        cate == "借入" || cate == "借出" || cate == "还款" || cate == "收款"

    /**
     * All LiveData here are written with postValue from IO coroutines, so if several values are
     * posted before the main thread runs, observers see only the last one.
     */
    var typesLiveData = MutableLiveData<List<Type>>()       //账户类型
    var messageLiveData = MutableLiveData<OperationMessage>()
    var accountModelLiveData = MutableLiveData<FundAccountModel>()
    /**
     * Only deleteFundAccount writes this field, with true after a remote delete succeeds and false
     * otherwise.
     */
    var accountDeleteStatus = MutableLiveData<DeleteStatus>()
    var billListLiveData = MutableLiveData<BillListData>()
    /**
     * deleteBill and deleteTransferBill write this field, always with true and the bill that was
     * removed, so the list can drop that row.
     */
    var billDeleteStatus = MutableLiveData<DeleteStatus>()
    /**
     * loadAccount fills this field with one account looked up by id, while fetchDefaultAccount
     * fills accountDetailLiveData.
     */
    var accountEntityLiveData = MutableLiveData<FundAccountEntity>()
    var accountDetailLiveData = MutableLiveData<FundAccountEntity>()
    var iconsLiveData = MutableLiveData<List<Icons>>()


    /**
     * 获取个人总预算
     */
    val budgetLiveData: MutableLiveData<BudgetUiModel> = MutableLiveData()

    /**
     * 添加账户
     * */
    fun addFundAccountWithBorrow(
        entity: FundAccountCreateEntity,
        borrowEntity: BorrowEntity,
        isBill: Boolean = false,
        remark: String? = "",
        amount: Double = 0.0
    ) {
        // The account is created remotely first; the local save, the balance bill and the optional
        // loan bill all follow only if that call returns Result.Success.
        viewModelScope.launch(dispatcherProvider.io()) {
            val response = fundAccountRepository.createFundAccount(entity)
            if (response is Result.Success) {
                MobclickAgent.onEvent(
                    KittyApplication.instance.applicationContext,
                    "mm_asset_stat",
                    "新建账户"
                )
                // The server's returned account, not the request entity, is saved locally, so its
                // id is the one attached to the balance bill and the loan bill.
                val account = response.data.account
                //本地保存
                fundAccountRepository.saveAccount(account)
                //添加余额账单
                if (entity.balance != 0.0) {
                    // Account type 1 maps to 1 and every other type maps to 2; the value is passed
                    // to createBalanceBill.
                    val type = if (account.fundAccountTypeType == 1) 1 else 2
                    createBalanceBill(entity,account.id,type)
                }
                // If no loan bill was asked for, or the amount is zero, the method ends here and
                // reports a plain success.
                if (!isBill || amount == 0.0) {
                    messageLiveData.postValue(OperationMessage(true, "账户创建成功"))
                    return@launch
                }

                val globalRate = getExchangeRate()
                val sourceRate = fundAccountRepository.getRateBetween(globalRate.shortName, borrowEntity.currency)

                // Sign rule: for an account whose type name is "借入" the loan money is positive,
                // otherwise negative. For example, amount 500 or -500 gives 500 for "借入" and -500
                // for any other type.
                val isNegative = account.fundAccountTypeName == "借入"
                borrowEntity.money = if (isNegative) amount.absoluteValue else -amount.absoluteValue
                // The same signed money is also stored in CNY, using getRateBetween("CNY", loan
                // currency). With money -500 and a returned rate of 7.0, rMB becomes -3500.
                borrowEntity.rMB = borrowEntity.money * fundAccountRepository.getRateBetween("CNY", borrowEntity.currency)

                val currentBillBook = UserSession.currentBillBook()
                borrowEntity.billsBookId = currentBillBook.id
                // The amount in the current bill book's currency, so the bill counts toward that
                // book's totals.
                borrowEntity.billsBookMoney = borrowEntity.money *
                    fundAccountRepository.getRateBetween(currentBillBook.currency, borrowEntity.currency)

                // Epoch seconds used as a group key. deleteBill later removes all loan bills that
                // share a groupId greater than zero.
                borrowEntity.groupId = System.currentTimeMillis() / 1000
                var remark1 = ""
                // For "借入" the new account is the source of the loan; for any other type it is the
                // destination. With account name "Card" and remark "Tom", remark1 becomes
                // "Card>Tom" in the first case and "Tom>Card " (with a trailing space) in the
                // second. It stays empty when remark is null or empty.
                if (account.fundAccountTypeName == "借入") {
                    borrowEntity.fromFundAccountId = account.id
                    if (!remark.isNullOrEmpty()) {
                        remark1 = "${account.name}>${remark}"
                    }
                } else {
                    borrowEntity.toFundAccountId = account.id
                    if (!remark.isNullOrEmpty()) {
                        remark1 = "${remark}>${account.name} "
                    }
                }

                // sourceRate was looked up between the global currency and the loan currency, so
                // baseMoney is the loan in the user's global currency.
                borrowEntity.baseMoney = borrowEntity.money * sourceRate

                // The destination is read from toFundAccountId. In the "借入" branch that id is not
                // set here, so it keeps whatever value the caller put on borrowEntity. If no
                // account is found, both destination amounts fall back to 0.0.
                val toAccount = fundAccountRepository.getFundAccount(borrowEntity.toFundAccountId)
                borrowEntity.toFundAccountBaseMoney = toAccount?.let {
                    borrowEntity.money * fundAccountRepository.getRateBetween(it.currency, entity.currency)
                } ?: 0.0

                borrowEntity.toFundAccountRMB = toAccount?.let {
                    borrowEntity.money * fundAccountRepository.getRateBetween("CNY", entity.currency)
                } ?: 0.0

                // clientId is in epoch milliseconds, unlike groupId above, which is in seconds;
                // upload = 0 is set on every new loan entity.
                borrowEntity.clientId = System.currentTimeMillis()
                borrowEntity.upload = 0

                // insertBorrowBills returns how many bills it wrote. A count above zero means the
                // loan was recorded. Both messages carry true, because the account itself already
                // exists at this point.
                val count = billRepository.insertBorrowBills(borrowEntity, remark1)

                if (count > 0) {
                    messageLiveData.postValue(OperationMessage(true, "账户创建成功，同时记账成功"))
                } else {
                    messageLiveData.postValue(OperationMessage(true, "账户创建成功,记账失败"))
                }

            } else {
                messageLiveData.postValue(OperationMessage(false, "账户创建失败"))
            }
        }
    }

    /**
     * 查询账单数量
     * */
    fun queryBillCount(id: Long, function: (Int) -> Unit) {
        // The count is converted to Int and handed to function on the main dispatcher, so the
        // callback may update views directly.
        viewModelScope.launch(dispatcherProvider.io()) {
            val count = fundAccountRepository.countBillsByAccount(id).toInt()
            withContext(dispatcherProvider.main()) {
                function(count)
            }
        }
    }

    /**
     * 刷新预算
     */
    fun refreshBudget() {
        // Builds the current month's budget card: the stored budget converted to the global
        // currency, raised to the sum of per-account budgets if that sum is larger, plus this
        // period's spending and what remains.
        viewModelScope.launch(dispatcherProvider.io()) {
            val cal = CalendarProvider.now()
            val year = cal.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so 1 is added to get months 1 to 12, the form the
            // budget calls take.
            val month = cal.get(Calendar.MONTH) + 1
            //同步预算
            budgetRepository.syncBudgets(year, month, 0)
            val globalRateInfo = getExchangeRate()
            val budget = budgetRepository.getBudget(year, month)
            // budgetToday is the factor for the budget's currency against the global currency. It
            // is used to build the model and, below, to turn a global-currency total back into the
            // budget currency.
            val budgetToday = fundAccountRepository.convertToRate(budget?.currency, globalRateInfo)
            val budgetModel = BudgetUiModel.create(budget, globalRateInfo.symbol, budgetToday)
            val currentMonthModel = UserSession.startDay()
            //获取月总消费
            val monthStart = DateUtils2.periodStart(0, year, month, currentMonthModel)
            val monthEnd = DateUtils2.periodEnd(0, year, month, currentMonthModel)
            val expend = billRepository.getStats(monthStart, monthEnd)
            // Spending is taken as an absolute value, so a negative expense sum still counts as a
            // positive amount spent.
            val expendMoney = expend.moneyAmount.absoluteValue

            //同步账户预算数据
            val budget2s = budgetRepository.getBudgets2(year, month)
            // Each per-account budget is added in the global currency; entries that already use it
            // are added unconverted. With rateMoney 3000, entries summing to 3500 and budgetToday
            // 7.0, rateMoney becomes 3500 and money becomes 500. A sum of 3000 or less leaves the
            // model unchanged.
            if (!budget2s.isNullOrEmpty()) {
                var total = 0.0
                budget2s.forEach {
                    total += if (it.currency == globalRateInfo.shortName) it.money  //当前货币
                    else it.money * fundAccountRepository.convertToRate(it.currency,globalRateInfo)
                }
                if (total > budgetModel.rateMoney) {
                    budgetModel.rateMoney = total
                    budgetModel.money = total / budgetToday
                }
            }
            budgetModel.expendMoney = expendMoney
            // With no positive budget, remaining is shown as 0 and not as a negative value. With
            // rateMoney 3500 and spending 1200, remaining is 2300.
            if (budgetModel.rateMoney <= 0) {
                budgetModel.remaining = 0.0
            } else {
                budgetModel.remaining = budgetModel.rateMoney - expendMoney
            }
            budgetLiveData.postValue(budgetModel)
        }
    }

    fun fetchDefaultAccount() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Uses the same two values, 1 and 5, that transferBetweenAccounts passes in the
            // DefaultFundEntity it saves.
            val account = fundAccountRepository.getDefaultAccount(1, 5)
            accountDetailLiveData.postValue(account)
        }
    }

    fun loadAccount(id: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // getFundAccount can return null (its result is handled with ?. elsewhere), so
            // observers may receive null here.
            accountEntityLiveData.postValue(fundAccountRepository.getFundAccount(id))
        }
    }

    fun loadFundAccounts() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // A mutable copy is made so a trailing placeholder row can be added.
            val rates = fundAccountRepository.getAccountRates().toMutableList()
            // The summary is computed before the placeholder is added, so the empty
            // FundAccountRate never affects the totals.
            val summary = MoneyUtils.toAccountSummary(rates, getExchangeRate())
            // The placeholder is appended only when there is at least one real account. An empty
            // list is posted as it is.
            if (!rates.isNullOrEmpty()) {
                rates.add(FundAccountRate())
            }
            val fundAccountModel = FundAccountModel().apply {
                symbol = summary.symbol
                netAsset = summary.netAssets
                totalFund = summary.totalAssets
                negative = summary.liabilities
                list = rates
            }
            accountModelLiveData.postValue(fundAccountModel)
        }
    }


    fun loadAccountTypes() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Any non-success result posts an empty list, so observers always receive a list and
            // never a stale one.
            when (val response = fundAccountRepository.getAccountTypes()) {
                is Result.Success -> {
                    typesLiveData.postValue(response.data.types)
                }
                else -> {
                    typesLiveData.postValue(arrayListOf())
                }
            }
        }
    }

    fun loadBillsByTime(timeModel: BillModel, fundAccountEntity: FundAccountEntity?) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // With no account, the coroutine ends without posting, and the bill list keeps its
            // previous value.
            fundAccountEntity ?: return@launch
            val start: Long
            val end: Long
            // timeType 0 selects a month, 1 selects a week (from the user's first weekday),
            // and any other value selects the whole year.
            if (timeModel.timeType == 0) {
                // For a month, num is the month number; for a week, num is the week of the year.
                // Any other timeType covers January's start to December's end of that year.
                start = DateUtils2.monthStart(timeModel.year, timeModel.num)
                end = DateUtils2.monthEnd(timeModel.year, timeModel.num)
            } else if (timeModel.timeType == 1) {
                start = DateUtils2.weekStart(timeModel.year, timeModel.num, UserSession.startDay())
                end = DateUtils2.weekEnd(timeModel.year, timeModel.num, UserSession.startDay())
            } else {
                start = DateUtils2.monthStart(timeModel.year, 1)
                end = DateUtils2.monthEnd(timeModel.year, 12)
            }

            val bills = fundAccountRepository.getBillsByAccount(fundAccountEntity.id, start, end)
            // The account currency's rate is used both for the totals summary and for the bills
            // grouped by day, so the two stay in the same currency.
            val currencyRate = fundAccountRepository.findRate(fundAccountEntity.currency)
            val listData = BillListData.create(MoneyUtils.summarizeBills(bills, currencyRate))
            listData.bills = MoneyUtils.convertBillsByDay(bills, currencyRate)
            billListLiveData.postValue(listData)
        }
    }

    fun loadTypeIcons(type: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // As with account types, a failure posts an empty icon list and not nothing.
            when(val response = fundAccountRepository.getTypeIcons(type)){
                is Result.Success ->{
                    iconsLiveData.postValue(response.data.icons)
                }
                else ->{
                    iconsLiveData.postValue(arrayListOf())
                }
            }
        }
    }

    /**
     * A suspend function with no coroutine of its own; it runs in the caller's coroutine. It
     * writes one bill whose money is the entered balance, on the given account.
     */
    suspend fun createBalanceBill(
        entity: FundAccountCreateEntity,
        id: Long,
        type: Int,
        isUpdate: Boolean = false
    ) {
        val classBill = Bill.getNewBill()
        classBill.cate = "余额调整为"
        classBill.money = entity.balance
        classBill.day = System.currentTimeMillis()
        // The description tells an edit-time adjustment apart from the balance set at account
        // creation.
        classBill.desc = if (isUpdate) "余额调整" else "账本${entity.name}创建"
        classBill.currency = entity.currency ?: "CNY"
        classBill.fundAccountId = id
        classBill.groupId = 0
        // baseMoney copies money with no conversion, while rmb and billsBookMoney go through
        // getRateBetween. When entity.currency is null the bill uses "CNY".
        classBill.baseMoney = classBill.money
        classBill.rmb = classBill.money * fundAccountRepository.getRateBetween("CNY", classBill.currency)

        val currentSession = UserSession
        val currentBillBook = currentSession.currentBillBook()
        classBill.billsBookId = currentBillBook.id
        classBill.billsBookMoney = classBill.money * fundAccountRepository.getRateBetween(currentBillBook.currency, classBill.currency)
        classBill.opStatus = Bill.OpStatus_Origin
        classBill.cateKey = classBill.cate
        classBill.belongBill = 0
        classBill.belongFundAccount = 1
        // clientId and adjustMoney come from the caller's entity and are not generated here.
        classBill.clientId = entity.clientId
        classBill.userId = currentSession.currentUserId()
        classBill.adjustMoney = entity.adjustMoney
        billRepository.insertBill(classBill)
    }

    fun deleteBill(bill: BillData) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Loan bills that belong to a group are removed as a whole group, so both sides of a
            // loan disappear together. Other bills, and loan bills with groupId 0, are only
            // flagged and updated in place.
            if (isLoanCategory(bill.cate) && bill.groupId > 0) {
                //删除所有借入借出
                billRepository.deleteBillsByGroup(bill.groupId, 3)
                billDeleteStatus.postValue(DeleteStatus(true, bill))
            } else {
                //其它账单删除
                bill.addRecycleFlag()       //标记为删除
                billRepository.updateBill(bill)
                billDeleteStatus.postValue(DeleteStatus(true, bill))
            }
        }
    }

    fun deleteFundAccount(fundAccountEntity: FundAccountEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The remote delete must succeed before anything local is touched; on failure the
            // local account and bills stay as they are.
            val response = fundAccountRepository.deleteAccountRemote(fundAccountEntity.id)
            if (response is Result.Success) {
                MobclickAgent.onEvent(
                    KittyApplication.instance.applicationContext,
                    "mm_asset_stat",
                    "删除账户"
                )
                fundAccountRepository.deleteAccountLocal(fundAccountEntity)
                // The account's bills are removed along with the account.
                fundAccountRepository.deleteAccountBills(fundAccountEntity.id)
                // loadFundAccounts launches its own coroutine, so the refreshed list may be posted
                // after the delete status below.
                loadFundAccounts()
                EventBus.getDefault().post(BusEvent(17, ""))
                accountDeleteStatus.postValue(DeleteStatus(true))
            } else {
                accountDeleteStatus.postValue(DeleteStatus(false))
            }
        }
    }

    /**
     * 账户内转账
     * @param from                  转出账户
     * @param to                    转入账户
     * @param amount                转账金额
     * @param currency              币种
     * @param serviceCharge         手续费
     * @param date                  日期
     * @param desc                  描述
     * */
    fun transferBetweenAccounts(
        from: FundAccountEntity,
        to: FundAccountEntity,
        amount: Double,
        currency: String,
        serviceCharge: Double,
        date: Long,
        desc: String
    ) {
        // Steps run in order: write the transfer row locally, try to save it remotely, store the
        // target as default account, then write the paired bills and an optional fee bill. Only a
        // failed local insert stops the process; a failed remote save does not.
        viewModelScope.launch(dispatcherProvider.io()) {
            val globalRateInfo = getExchangeRate()
            val transfer = TransferAccountEntity()
            transfer.fromFundAccountId   = from.id
            transfer.toFundAccountId     = to.id
            transfer.money               = amount
            // Each account gets the amount in its own currency. For example, with 100 and a
            // returned rate of 0.9 for the target, toBaseMoney is 90.
            transfer.baseMoney           = amount * fundAccountRepository.getRateBetween(from.currency, currency)
            transfer.toBaseMoney         = amount * fundAccountRepository.getRateBetween(to.currency, currency)
            transfer.rMB                 = amount * fundAccountRepository.getRateBetween("CNY", currency)
            transfer.serviceCharge                 = serviceCharge
            // The fee's base amount uses the global currency, while the transfer's baseMoney uses
            // the source account's currency.
            transfer.serviceChargeBaseMoney        = serviceCharge * fundAccountRepository.getRateBetween(globalRateInfo.shortName, currency)
            transfer.serviceChargeRMB        = serviceCharge * fundAccountRepository.getRateBetween("CNY", currency)
            transfer.currency            = currency
            transfer.desc                = desc
            // The transfer and all bills below share this seconds-based groupId, which
            // deleteTransferBill uses to remove them together.
            transfer.groupId             = System.currentTimeMillis()/1000
            // The transfer row stores the start of the day as a string, while the bills below keep
            // the exact date in milliseconds.
            transfer.day                 = DateUtils2.startOfDay(date).toString()
            transfer.clientId            = System.currentTimeMillis()

            //1.往本地保存转账内容表
            val billId = billRepository.insertTransfer(transfer)
            // A non-positive id means the local insert failed; the user is told and no bills are
            // written.
            if(billId <= 0){     //返回转账id
                messageLiveData.postValue(OperationMessage(false, "转账失败"))
                return@launch
            }

            //往云端保存转账账单
            val response2 = fundAccountRepository.saveTransfer(transfer)
            if(response2 is Result.Success){
                //更改传账内容
                transfer.id = billId
                billRepository.updateTransfer(transfer)
            }

            //记录默认账户
            fundAccountRepository.saveDefaultFundAccount(
                    DefaultFundEntity(0,
                            to.id,
                            1,
                            UserSession.currentUserId(),
                            5))

            val currentBillBook = UserSession.currentBillBook()
            //2.添加账单
            val fromClassBill = Bill.getNewBill()
            fromClassBill.cate = "内部转账"
            // The outgoing bill has negative amounts and the incoming bill positive ones, so the
            // two cancel out in totals across both accounts.
            fromClassBill.money = -amount
            fromClassBill.day = date
            fromClassBill.desc = desc
            fromClassBill.currency = currency
            fromClassBill.fundAccountId = from.id
            fromClassBill.groupId = transfer.groupId
            fromClassBill.baseMoney = -(amount * fundAccountRepository.getRateBetween(globalRateInfo.shortName, currency))
            fromClassBill.rmb = -(amount * fundAccountRepository.getRateBetween("CNY", currency))
            fromClassBill.billsBookId = currentBillBook.id
            fromClassBill.billsBookMoney = -(amount * fundAccountRepository.getRateBetween(currentBillBook.currency, currency))
            fromClassBill.opStatus = Bill.OpStatus_Origin
            fromClassBill.cateKey = fromClassBill.cate
            fromClassBill.belongBill = 0
            fromClassBill.belongFundAccount = 1
            // The three bills get clientId, clientId + 1 and clientId + 2, so each has a distinct
            // id derived from the transfer's clientId.
            fromClassBill.clientId = transfer.clientId
            fromClassBill.userId = UserSession.currentUserId()      //userId
            fromClassBill.remark = from.name + ">" + to.name

            billRepository.insertBill(fromClassBill)

            val toClassBill = Bill.getNewBill()
            toClassBill.cate = "内部转账"
            toClassBill.money = amount
            toClassBill.day = date
            toClassBill.desc = desc
            toClassBill.currency = currency
            toClassBill.fundAccountId = to.id
            toClassBill.groupId = transfer.groupId
            toClassBill.baseMoney = amount * fundAccountRepository.getRateBetween(globalRateInfo.shortName, currency)
            toClassBill.rmb = amount *  fundAccountRepository.getRateBetween("CNY", currency)
            toClassBill.billsBookId = currentBillBook.id
            toClassBill.billsBookMoney = amount * fundAccountRepository.getRateBetween(currentBillBook.currency, currency)
            toClassBill.opStatus = Bill.OpStatus_Origin
            toClassBill.cateKey = toClassBill.cate
            toClassBill.belongBill = 0
            toClassBill.belongFundAccount = 1
            toClassBill.clientId = transfer.clientId + 1
            toClassBill.userId = UserSession.currentUserId()     //userId
            toClassBill.remark = from.name + ">" + to.name

            billRepository.insertBill(toClassBill)

                //转账手续费
                if(serviceCharge > 0){
                    val serviceClassBill = Bill.getNewBill()
                    serviceClassBill.cate = "其它"
                    serviceClassBill.money = -serviceCharge
                    serviceClassBill.day = date
                    serviceClassBill.desc = desc
                    serviceClassBill.currency = currency
                    serviceClassBill.fundAccountId = from.id
                    serviceClassBill.groupId = transfer.groupId
                    serviceClassBill.baseMoney = -(serviceCharge * fundAccountRepository.getRateBetween(globalRateInfo.shortName, currency))
                    serviceClassBill.rmb = -(serviceCharge * fundAccountRepository.getRateBetween("CNY", currency))
                    serviceClassBill.billsBookId = currentBillBook.id
                    serviceClassBill.billsBookMoney = -(serviceCharge * fundAccountRepository.getRateBetween(currentBillBook.currency, currency))
                    serviceClassBill.opStatus = Bill.OpStatus_Origin
                    serviceClassBill.cateKey = serviceClassBill.cate
                    // Unlike the two transfer bills, which use belongBill 0, the fee bill is filed
                    // under category "其它" with belongBill 1 and is charged to the source account.
                    serviceClassBill.belongBill = 1
                    serviceClassBill.belongFundAccount = 1
                    serviceClassBill.clientId = transfer.clientId + 2
                    serviceClassBill.userId = UserSession.currentUserId()
                    serviceClassBill.remark = from.name + ">" + to.name

                    billRepository.insertBill(serviceClassBill)
                }

                // The bus event and the success message are posted whether or not the remote save
                // succeeded.
                EventBus.getDefault().post(BusEvent(17, ""))
                messageLiveData.postValue(OperationMessage(true, "转账成功"))
        }
    }

    /**
     * 删除转账
     * */
    fun deleteTransferBill(bill: BillData){        //删除转账 bill
        viewModelScope.launch(dispatcherProvider.io()) {
            // The group key is read from bill.groupId, and the same value is passed to each delete
            // call below.
            val clientId = bill.groupId
            // The group is prepared for deletion before the remote call. Success removes it
            // locally; failure falls back to deleteBillsByGroup. Either way, deletion is reported
            // as successful.
            billRepository.prepareGroupDelete(clientId)
            val response = fundAccountRepository.deleteGroupRemote(clientId)
            if(response is Result.Success){
                billRepository.deleteGroupLocal(clientId)
            }else{
                billRepository.deleteBillsByGroup(bill.groupId)
            }
            billDeleteStatus.postValue(DeleteStatus(true, bill))
        }
    }

    /**
     * 保存账户排序信息
     * */
    fun saveAccountsOrder(list: List<FundAccountRate>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // An empty list is ignored, so nothing is sent and the saved order stays as it is.
            if(list.isEmpty()) return@launch
            val ids = arrayListOf<Long>()
            list.forEach {
                // Only rows with a nonzero localId are kept, which drops placeholder rows such as
                // the one loadFundAccounts appends; the server id of each kept row is collected,
                // in list order.
                if(it.localId != 0L){
                    ids.add(it.id)
                }
            }

            // The ordered ids are sent as JSON under the key "mm_accounts_sortedAccounts". The
            // session copy is updated only when the server accepts them, so the two stay the same.
            val response = userRepository.postKeyValue("mm_accounts_sortedAccounts", GsonUtil.toJson(ids)?:"")
            if(response is Result.Success){
                UserSession.saveSortedAccounts(ids)
            }
        }
    }

    /**
     * 修改账户
     * */
    fun updateFundAccount(entity: FundAccountCreateEntity, localId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // As with creation, the remote update comes first, and the local save and balance bill
            // depend on its success.
            val response = fundAccountRepository.updateAccountRemote(entity)
            if (response is Result.Success) {
                MobclickAgent.onEvent(
                    KittyApplication.instance.applicationContext,
                    "mm_asset_stat",
                    "修改账户"
                )
                val account = response.data.account
                // The caller's localId is put on the returned account before saving, so the save
                // is linked to the existing local row.
                account.localId = localId
                fundAccountRepository.saveAccount(account)
                //添加余额账单
                if (entity.balance != 0.0) {
                    val type = if (account.fundAccountTypeType == 1) 1 else 2
                    createBalanceBill(entity, account.id,type,true)
                    EventBus.getDefault().post(BusEvent(17, ""))
                }
                messageLiveData.postValue(OperationMessage(true, "账户修改成功"))
            } else {
                messageLiveData.postValue(OperationMessage(false, "账户修改失败"))
            }
        }
    }
}

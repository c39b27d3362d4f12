/*
 * Backs the budget screens. For one period (year, num, type) it loads the overall budget and its
 * category budgets, converts them into the user's current display currency, and fills in money
 * spent and money remaining. It creates, updates and deletes budgets through BudgetUseCase and
 * copies each server result into the local store. The overall-budget flow starts with applyQuery,
 * which calls reloadCurrentBudget and then loadBudgetDetails; saveBudget and deleteBudget report
 * through saveOptState and deleteOptState. The category-budget flow fills budgetData and cateList,
 * then runs addBudget or editBudgetMoney, which report through resultData.
 */
package com.dranorix.kittykeeping.ui.budget

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.Budget
import com.dranorix.kittykeeping.data.model.BudgetUiModel
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.CreateBudgetResult
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.OptUiModel
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.umeng.analytics.MobclickAgent

import app.util.DateUtils2
import app.util.Event
import app.util.MoneyUtils
import app.util.UserSession
import app.dispatcher.DispatcherProvider
import app.data.repository.BillCateRepository
import app.bill.repository.BillRepository
import app.data.repository.BudgetUseCase
import app.data.repository.ExchangeRateRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue
import app.common.core.viewmodel.BaseViewModel

/**
 * rateRepository and dispatcherProvider are also handed to BaseViewModel. Every public loader
 * launches on the io dispatcher and publishes with postValue, so results reach observers
 * asynchronously.
 */
class BudgetViewModel @ViewModelInject constructor(
    val budgetRepository: BudgetUseCase,
    val rateRepository: ExchangeRateRepository,
    val billRepository: BillRepository,
    val cateRepository: BillCateRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(rateRepository, dispatcherProvider) {

    // 预算的年数 月数 类型
    val queryBudget = Budget()

    /**
     * Holds the overall budget for the queried period. saveBudget treats a null value or an id of
     * zero or less as "nothing saved yet" and creates a budget instead of updating one.
     */
    val selectedBudget = MutableLiveData<BudgetUiModel>()
    /**
     * Holds the category budgets of the queried period. deleteBudget edits this same list instance
     * in place and posts it again, so any holder of the old reference sees the change.
     */
    val budgetList = MutableLiveData<MutableList<BudgetUiModel>>(mutableListOf())
    /**
     * Each post replaces the whole state. The defaults turn progress off, so posting only a
     * success or an error also hides the progress indicator.
     */
    val saveOptState = MutableLiveData<OptUiModel>()
    val deleteOptState = MutableLiveData<OptUiModel>()

    /*
    -------------------------设置预算相关-----------------------------------
    */

    private val _resultData = MutableLiveData<ResultData<Any>>()
    /**
     * Reports outcomes of category-budget actions. Code 200 means success and 300 means failure,
     * with a message to show.
     */
    val resultData: LiveData<ResultData<Any>>
        get() = _resultData

    // 分类列表用于新建分类预算
    val cateList = MutableLiveData<MutableList<Cate>>()
    /**
     * Holds the category budget being created or viewed. It is filled by loadNewBudgetTemplate,
     * loadBudgetStats, addBudget and editBudgetMoney.
     */
    val budgetData = MutableLiveData<BudgetUiModel>()


    /*
    -------------------------设置预算相关------------------------------------
    */
    fun applyQuery(year: Int, num: Int, type: Int = 0) {
        // queryBudget is shared state. loadBudgetDetails and the create branch of saveBudget read
        // it later, so it must be set before they run. The analytics labels treat type 0 as
        // monthly and any other value as weekly.
        queryBudget.year = year
        queryBudget.num = num
        queryBudget.type = type
        reloadCurrentBudget()
    }

    /**
     * Wraps the four flags in an OptUiModel and posts it to deleteOptState; postSaveOptState does
     * the same for saveOptState. postValue lets both helpers run on the io dispatcher.
     */
    private fun postDeleteOptState(
        showProgress: Boolean = false,
        showError: Event<Exception>? = null,
        showSuccess: Event<String>? = null,
        enableLoginButton: Boolean = false
    ) {
        val model = OptUiModel(showProgress, showError, showSuccess, enableLoginButton)
        deleteOptState.postValue(model)
    }

    private fun postSaveOptState(
        showProgress: Boolean = false,
        showError: Event<Exception>? = null,
        showSuccess: Event<String>? = null,
        enableLoginButton: Boolean = false
    ) {
        val model = OptUiModel(showProgress, showError, showSuccess, enableLoginButton)
        saveOptState.postValue(model)
    }

    /**
     * A null budget or an id of zero or less returns silently with no state posted. Otherwise the
     * server delete runs first, and local data changes only if it succeeds.
     */
    fun deleteBudget(budget: BudgetUiModel?) {
        viewModelScope.launch(dispatcherProvider.io()) {
            if (budget == null) return@launch
            if (budget.id <= 0) return@launch
            postDeleteOptState(showProgress = true)
            val result = budgetRepository.delete(budget.id)
            if (result is Result.Success) {
                // 分类预算不用拉表
                if (budget.cateId != 0L) {
                    val list = budgetList.value
                    // Removal matches by BudgetUiModel equality, and the local copy is deleted
                    // separately.
                    list?.remove(budget)
                    budgetRepository.delete(budget)
                    if (list != null) {
                        budgetList.postValue(list)
                    }
                } else {
                    // Deleting the overall budget clears every local budget of that period. The
                    // selected budget is reset and the category list is emptied.
                    budgetRepository.deleteBudgetsByPeriod(budget.year, budget.num, budget.type)
                    selectedBudget.postValue(budget.reset())
                    budgetList.postValue(mutableListOf())
                }
                postDeleteOptState(showSuccess = Event("删除预算成功"))
            } else if (result is Result.Error) {
                postDeleteOptState(showError = Event(result.exception))
            }
        }
    }

    /**
     * Loads one budget by id together with its spending. Spending is the absolute total of that
     * budget's category bills inside its period. The bills, grouped by day and converted to the
     * current currency, go to billList.
     */
    fun loadBudgetStats(id: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val curr = rateRepository.getExchangeRate()
            val budget = budgetRepository.getBudgetById(id)
            var expend = 0.0
            // create is called even when budget is null. In that case no bills are posted,
            // spending stays 0 and remaining equals rateMoney.
            val budgetUi = BudgetUiModel.create(budget, curr.symbol, rateRepository.convertToRate(budget?.currency, curr))
            if (budget == null) {
                billList.postValue(mutableListOf())
            } else {
                // Period bounds depend on the user's start day, so the same year and num can cover
                // different dates for different users.
                val wk = UserSession.startDay()
                val cateId = budget.cateId
                val start = DateUtils2.periodStart(budget.type, budget.year, budget.num, wk)
                val end = DateUtils2.periodEnd(budget.type, budget.year, budget.num, wk)
                val temp = billRepository.getCateStats(cateId, start, end)
                expend = temp.moneyAmount.absoluteValue
                billList.postValue(MoneyUtils.convertBillsByDay(temp.billsList, curr).toMutableList())
            }
            budgetUi.expendMoney = expend
            // Example: rateMoney 500 and spending 120 give a remaining amount of 380.
            budgetUi.remaining = budgetUi.rateMoney - expend.absoluteValue
            budgetData.postValue(budgetUi)
        }
    }

    fun reloadCurrentBudget() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Sync and load run one after the other in the same coroutine, so loadBudgetDetails
            // reads the data after the sync.
            budgetRepository.syncBudgets(queryBudget.year, queryBudget.num, queryBudget.type)
            loadBudgetDetails()
        }
    }

    /**
     * Builds the overall budget for queryBudget. Spending covers all bills in the period. Each
     * category budget gets its own spending, and their rateMoney values are summed.
     */
    fun loadBudgetDetails() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val curr = rateRepository.getExchangeRate()
            val budget = budgetRepository.getBudget(queryBudget.year, queryBudget.num, queryBudget.type)
            val rateRatio = rateRepository.convertToRate(budget?.currency, curr)
            val budgetUi = BudgetUiModel.create(budget, curr.symbol, rateRatio)
            val wk = UserSession.startDay()
            val start = DateUtils2.periodStart(queryBudget.type, queryBudget.year, queryBudget.num, wk)
            val end = DateUtils2.periodEnd(queryBudget.type, queryBudget.year, queryBudget.num, wk)
            val temp = billRepository.getStats(start, end)
            // Stored totals may be negative, so the absolute value is used as the amount spent.
            val expend = temp.moneyAmount.absoluteValue

            // 查找分类预算
            var totalRateMoney = 0.0
            val temp2 = budgetRepository.getBudgets2(queryBudget.year, queryBudget.num, queryBudget.type)
            val cateBudgetList = mutableListOf<BudgetUiModel>()
            if (!temp2.isNullOrEmpty()) {
                temp2.forEach { b ->
                    val budgetModel = if (b.currency == curr.shortName) {
                        BudgetUiModel.create(b, curr.symbol, 1.0)
                    } else {
                        BudgetUiModel.create(b, curr.symbol, rateRepository.convertToRate(b.currency, curr))
                    }
                    val categoryExpendStats = billRepository.getCateStats(b.cateId, start, end).moneyAmount.absoluteValue
                    budgetModel.expendMoney = categoryExpendStats
                    budgetModel.remaining = budgetModel.rateMoney - categoryExpendStats
                    cateBudgetList.add(budgetModel)
                    totalRateMoney += budgetModel.rateMoney
                }
                budgetUi.cateRateMoney = totalRateMoney
                // The overall budget is raised to at least the sum of its category budgets. money
                // is converted back to the budget's own currency by dividing by rateRatio; for
                // example, a sum of 800 at ratio 2.0 gives money 400.
                if (totalRateMoney > budgetUi.rateMoney) {
                    budgetUi.rateMoney = totalRateMoney
                    budgetUi.money = totalRateMoney / rateRatio
                }
            }

            budgetUi.expendMoney = expend
            // With no overall budget (rateMoney 0 or less) remaining shows 0 rather than a
            // negative amount.
            budgetUi.remaining = if (budgetUi.rateMoney <= 0) 0.0 else budgetUi.rateMoney - expend
            selectedBudget.postValue(budgetUi)
            // The list is posted even when empty, which clears category budgets left from the
            // previous period.
            budgetList.postValue(cateBudgetList)
        }
    }

    /**
     * Prepares an unsaved category budget for the given period. Its currency is the current
     * display currency, and its cateId is the first category's sxId when any categories exist,
     * otherwise it keeps the model's default.
     */
    fun loadNewBudgetTemplate(year: Int, num: Int, type: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val budget = BudgetUiModel()
            budget.year = year
            budget.num = num
            budget.type = type
            budget.currency = rateRepository.getExchangeRate().shortName

            val cateList = cateRepository.getCates()
            if (!cateList.isNullOrEmpty()) budget.cateId = cateList[0].sxId
            this@BudgetViewModel.cateList.postValue(cateList.toMutableList())
            budgetData.postValue(budget)
        }
    }

    /**
     * Changes the value in place without posting, so observers are not notified. addBudget and
     * isBudgetValid read the new cateId later.
     */
    fun setCateId(cateId: Long) {
        budgetData.value?.let { v ->
            v.cateId = cateId
        }
    }

    fun updateMoney(
        money: Double,
        rate: ExchangeRate
    ) {
        // Changes the same instance and posts it again, so observers are notified. Nothing happens
        // while budgetData is empty.
        budgetData.value?.let { v ->
            v.money = money
            v.currency = rate.shortName
            v.symbol = rate.symbol
            budgetData.postValue(v)
        }
    }

    /**
     * Sends every field of budgetData to the server with the new money and currency. On success it
     * stores the returned budget locally and posts a rebuilt model. The conversion ratio here
     * comes from MoneyUtils.rateRatio between the display rate and the chosen rate.
     */
    fun editBudgetMoney(money: Double, rate: ExchangeRate) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val budget = budgetData.value ?: return@launch
            // The held model is changed before the server call, so these values stay in budgetData
            // even if the update fails.
            budget.money = money
            budget.currency = rate.shortName
            val result = budgetRepository.update(
                budget.id,
                budget.money,
                budget.type,
                budget.year,
                budget.num,
                budget.currency,
                budget.cateId,
                budget.billsBookId
            )
            if (result is Result.Success) {
                val newBudget = result.data.budget.toLocalBudget(budget.type, budget.year, budget.num, budget.billsBookId)
                budgetRepository.update(newBudget)
                val currRate = rateRepository.getExchangeRate()
                val stateUi = BudgetUiModel.create(newBudget, currRate.symbol, MoneyUtils.rateRatio(currRate, rate))
                // Spending is carried over from the previous model, not recalculated.
                stateUi.expendMoney = budget.expendMoney.absoluteValue
                stateUi.remaining = stateUi.rateMoney - budget.expendMoney.absoluteValue
                budgetData.postValue(stateUi)

                MobclickAgent.onEvent(
                    KittyApplication.instance,
                    "mm_budget_stat",
                    if (budget.type == 0) "修改月分类预算" else "修改周分类预算"
                )
                _resultData.postValue(ResultData(200, "修改预算成功"))
            } else if (result is Result.Error) {
                _resultData.postValue(ResultData(300, result.exception.message ?: "修改预算失败，请稍后重试！"))
            }
        }
    }

    /**
     * Returns true only when year, num and cateId are all positive. A null budgetData gives false.
     */
    fun isBudgetValid(): Boolean {
        val budget = budgetData.value
        budget?.let {
            if (it.year > 0 && it.num > 0 && it.cateId > 0) return true
        }
        return false
    }

    fun saveBudget(money: Double, rate: ExchangeRate) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val budget = selectedBudget.value
            postSaveOptState(showProgress = true)
            // Create-or-update is decided by the currently selected overall budget. The create
            // path uses the queryBudget period, cateId 0 and the active bills book.
            if (budget == null || budget.id <= 0) {
                val currentBillsBookId: Long = UserSession.currentBillsBookId()
                val result = budgetRepository.createBudget(money, queryBudget.type, queryBudget.year, queryBudget.num, rate.shortName, 0, currentBillsBookId)
                if (result is Result.Success) {
                    val newBudget = (result.data as CreateBudgetResult).budget.toLocalBudget(queryBudget.type, queryBudget.year, queryBudget.num, currentBillsBookId)
                    budgetRepository.insert(newBudget)
                    val currRate = rateRepository.getExchangeRate()
                    val ratio = rateRepository.convertToRate(newBudget.currency, currRate)
                    val stateUi = BudgetUiModel.create(newBudget, currRate.symbol, ratio)
                    val wk = UserSession.startDay()
                    val start = DateUtils2.periodStart(newBudget.type, newBudget.year, newBudget.num, wk)
                    val end = DateUtils2.periodEnd(newBudget.type, newBudget.year, newBudget.num, wk)
                    // A new budget has no earlier spending to carry over, so spending for the
                    // whole period is queried again.
                    val temp = billRepository.getStats(start, end)
                    val expend = temp.moneyAmount.absoluteValue
                    stateUi.expendMoney = expend
                    stateUi.remaining = stateUi.rateMoney - expend
                    selectedBudget.postValue(stateUi)

                    MobclickAgent.onEvent(
                        KittyApplication.instance,
                        "mm_budget_stat",
                        if (queryBudget.type == 0) "设置月预算" else "设置周预算"
                    )
                    postSaveOptState(showSuccess = Event("添加预算成功"))
                } else if (result is Result.Error) {
                    postSaveOptState(showError = Event(result.exception))
                }
            } else {
                // Example: a cateRateMoney of 300 with rateTimes 2.0 requires money of at least
                // 600 in the chosen currency.
                val rateTimes = rateRepository.convertToRate(rateRepository.getExchangeRate().shortName, rate)
                // The overall budget may not fall below the sum of its category budgets.
                // cateRateMoney is in the display currency, so it is scaled by the ratio between
                // the display currency and the chosen rate before comparing.
                if (money < budget.cateRateMoney * rateTimes) {
                    // Progress was already posted as on, and this post switches it off again while
                    // it shows the error.
                    postSaveOptState(showError = Event(Exception("设置的预算小于分类总预算")))
                    return@launch
                }
                // cateId 0 keeps this an overall budget, and the existing bills book id is kept.
                val result = budgetRepository.update(
                    budget.id, money, budget.type, budget.year, budget.num,
                    rate.shortName, 0, budget.billsBookId
                )
                if (result is Result.Success) {
                    val newBudget = (result.data).budget.toLocalBudget(budget.type, budget.year, budget.num, budget.billsBookId)
                    budgetRepository.update(newBudget)
                    val currRate = rateRepository.getExchangeRate()
                    val ratio = rateRepository.convertToRate(newBudget.currency, currRate)
                    val stateUi = BudgetUiModel.create(newBudget, currRate.symbol, ratio)
                    // The update path keeps the spending previously shown instead of querying
                    // bills again.
                    stateUi.expendMoney = budget.expendMoney.absoluteValue
                    stateUi.remaining = stateUi.rateMoney - budget.expendMoney.absoluteValue
                    selectedBudget.postValue(stateUi)

                    MobclickAgent.onEvent(
                        KittyApplication.instance,
                        "mm_budget_stat",
                        if (budget.type == 0) "修改月预算" else "修改周预算"
                    )

                    postSaveOptState(showSuccess = Event("修改预算成功"))
                } else if (result is Result.Error) {
                    postSaveOptState(showError = Event(result.exception))
                }
            }
        }
    }

    /**
     * Creates a category budget from budgetData. A missing budget or a cateId of 0 is rejected
     * with code 300 before any server call.
     */
    fun addBudget() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val budget = budgetData.value
            if (budget == null) {
                _resultData.postValue(ResultData(300, "请选择分类预算时间"))
                return@launch
            }
            if (budget.cateId == 0L) {
                _resultData.postValue(ResultData(300, "请选择分类"))
                return@launch
            }
            val currentBillsBookId = UserSession.currentBillsBookId()
            val result = budgetRepository.createBudget(
                budget.money,
                budget.type,
                budget.year,
                budget.num,
                budget.currency,
                budget.cateId,
                currentBillsBookId
            )
            if (result is Result.Success) {
                val newBudget = (result.data).budget.toLocalBudget(
                    budget.type,
                    budget.year,
                    budget.num,
                    currentBillsBookId
                )
                budgetRepository.insert(newBudget)
                // After the local insert, the period is synced again so the local list of budgets
                // matches the server.
                budgetRepository.syncBudgets(budget.year, budget.num, budget.type)
                // This two-argument create gets no conversion ratio, and expendMoney and remaining
                // are not set on it.
                val bModel = BudgetUiModel.create(
                    newBudget,
                    budget.symbol
                )
                budgetData.postValue(bModel)

                MobclickAgent.onEvent(
                    KittyApplication.instance,
                    "mm_budget_stat",
                    if (budget.type == 0) "设置月分类预算" else "设置周分类预算"
                )
                _resultData.postValue(ResultData(200, "添加预算成功"))
            } else if (result is Result.Error) {
                _resultData.postValue(ResultData(300, result.exception.message ?: "添加预算失败，请稍后重试！"))
            }
        }
    }

    /**
     * Deletes a bill through billRepository on the io dispatcher.
     */
    fun deleteBillAndRun(bill: Bill, callback: () -> Unit = {}) {
        viewModelScope.launch(dispatcherProvider.io()) {
            billRepository.deleteBill(bill)
            // The callback runs on the main dispatcher only after the delete finished, so it can
            // touch UI and no longer sees the bill.
            withContext(dispatcherProvider.main()) {
                callback()
            }
        }
    }

    /**
     * Filled by loadBudgetStats with the bills of that budget's period, grouped by day; a null
     * budget posts an empty list.
     */
    val billList = MutableLiveData<MutableList<BillData>>()


}

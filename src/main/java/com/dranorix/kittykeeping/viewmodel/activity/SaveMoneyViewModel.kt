package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bill.repository.BillRepository
import app.data.repository.FundAccountRepository
import app.data.repository.SaveMoneyRepository
import app.di.viewmodel.FundAccountPopupController
import app.dispatcher.DispatcherProvider
import app.util.TimeProvider
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanDetailEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import kotlinx.coroutines.launch

/**
 * 存钱计划：the user's plans with what is saved so far, one plan with its deposits (the plan's
 * schedule, PlanSaveDialog's entries), creating a plan and depositing into it. A deposit between two
 * different accounts is also recorded as a transfer between them.
 */
class SaveMoneyViewModel @ViewModelInject constructor(
    val saveMoneyRepository: SaveMoneyRepository,
    fundAccountRepository: FundAccountRepository,
    val billRepository: BillRepository,
    dispatcherProvider: DispatcherProvider
) : FundAccountPopupController(fundAccountRepository, dispatcherProvider) {

    /** The plans in use. */
    val plansLiveData = MutableLiveData<List<SaveMoneyPlanDetailEntity>>()

    /** The plan on screen with its entries (null when it is gone). */
    val planLiveData = MutableLiveData<SaveMoneyPlanDetailEntity?>()

    /** The clientId of a plan just created. */
    val createdLiveData = MutableLiveData<Long>()

    /** The entry of a deposit just saved. */
    val savedLiveData = MutableLiveData<SaveMoneyPlanItemEntity>()

    fun loadPlans() {
        viewModelScope.launch(dispatcherProvider.io()) {
            saveMoneyRepository.syncAll()
            plansLiveData.postValue(saveMoneyRepository.getAllPlans())
        }
    }

    fun loadPlan(clientId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            planLiveData.postValue(saveMoneyRepository.getPlanDetail(clientId))
        }
    }

    /** Saves a new plan (status 1, in progress), sends it to the server and reports its clientId. */
    fun createPlan(plan: SaveMoneyPlanEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val now = TimeProvider.nextTs()
            plan.clientId = now
            plan.createDate = now
            plan.lastUpdateDate = now
            plan.status = 1
            plan.opStatus = 0
            plan.localId = saveMoneyRepository.insertPlan(plan)
            saveMoneyRepository.syncPlanToServer(plan)
            createdLiveData.postValue(plan.clientId)
        }
    }

    /** Marks the plan deleted here (operate 3), then deletes it on the server and, once done there, here. */
    fun deletePlan(clientId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val plan = saveMoneyRepository.findPlan(clientId) ?: return@launch
            plan.opStatus = 3
            plan.lastUpdateDate = TimeProvider.nextTs()
            saveMoneyRepository.insertPlan(plan)
            plansLiveData.postValue(saveMoneyRepository.getAllPlans())
            saveMoneyRepository.deletePlan(plan)
        }
    }

    /** Marks the plan finished (status 2) and sends its new status to the server. */
    fun finishPlan(clientId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val plan = saveMoneyRepository.findPlan(clientId) ?: return@launch
            plan.status = 2
            plan.opStatus = 4
            plan.lastUpdateDate = TimeProvider.nextTs()
            saveMoneyRepository.insertPlan(plan)
            plansLiveData.postValue(saveMoneyRepository.getAllPlans())
            saveMoneyRepository.uploadNewPlan(plan)
        }
    }

    /** Saves a renamed plan (or one with another cover) as an edit to send to the server. */
    fun updatePlan(plan: SaveMoneyPlanEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            plan.lastUpdateDate = TimeProvider.nextTs()
            if (plan.opStatus == 1) plan.opStatus = 2
            saveMoneyRepository.insertPlan(plan)
            planLiveData.postValue(saveMoneyRepository.getPlanDetail(plan.clientId))
        }
    }

    /**
     * Deposits [amount] on [date] as [item] of its plan (a new entry unless it was stored already).
     * With both accounts chosen the money also moves from [from] to [to] as an internal transfer,
     * whose remark ("from>to") the entry keeps as its tranDesc.
     */
    fun saveMoney(
        item: SaveMoneyPlanItemEntity,
        amount: Double,
        date: Long,
        from: FundAccountEntity?,
        to: FundAccountEntity?,
        desc: String
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val now = TimeProvider.nextTs()
            if (item.clientId == 0L) item.clientId = now
            item.saveMoney = amount
            item.saveDate = date
            item.desc = desc
            item.createDate = if (item.createDate == 0L) now else item.createDate
            item.updateTime = now
            item.opStatus = if (item.localId == 0L) 0 else 2
            if (from != null && to != null && from.id != to.id) {
                item.groupId = now / 1000
                item.tranDesc = from.name + ">" + to.name
                insertTransferBills(from, to, amount, item.currency, date, desc, item.groupId, now)
            }
            item.localId = saveMoneyRepository.insertPlanItem(item)
            savedLiveData.postValue(item)
            planLiveData.postValue(saveMoneyRepository.getPlanDetail(item.planClientId))
        }
    }

    /** The two bills of a transfer of [amount] out of [from] into [to]. */
    private suspend fun insertTransferBills(
        from: FundAccountEntity, to: FundAccountEntity, amount: Double, currency: String,
        date: Long, desc: String, groupId: Long, clientId: Long
    ) {
        val book = UserSession.currentBillBook()
        listOf(from to -amount, to to amount).forEachIndexed { i, (account, money) ->
            val bill = Bill.getNewBill()
            bill.cate = "内部转账"
            bill.cateKey = bill.cate
            bill.money = money
            bill.day = date
            bill.desc = desc
            bill.currency = currency
            bill.fundAccountId = account.id
            bill.groupId = groupId
            bill.baseMoney = money * fundAccountRepository.getRateBetween(getExchangeRate().shortName, currency)
            bill.rmb = money * fundAccountRepository.getRateBetween("CNY", currency)
            bill.billsBookId = book.id
            bill.billsBookMoney = money * fundAccountRepository.getRateBetween(book.currency, currency)
            bill.opStatus = Bill.OpStatus_Origin
            bill.belongBill = 0
            bill.belongFundAccount = 1
            bill.clientId = clientId + i
            bill.userId = UserSession.currentUserId()
            bill.remark = from.name + ">" + to.name
            billRepository.insertBill(bill)
        }
    }
}

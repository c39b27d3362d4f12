/*
 * Keeps shopping goods and their linked bills in step. Each public method launches a coroutine on
 * the IO dispatcher, writes through the shopping, bill and category repositories, and posts a
 * Boolean result to LiveData. addGoods only inserts a goods row. removeGoods first deletes,
 * rewrites or creates the linked bill, depending on status and autoBills. resetGoods deletes the
 * linked bill only when the previous status was 2. Both removeGoods and resetGoods end by passing
 * the goods to deleteGoods.
 */
package com.dranorix.kittykeeping.viewmodel.dialog

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dispatcher.DispatcherProvider
import app.data.repository.BillCateRepository
import app.bill.repository.BillRepository
import app.data.repository.ShoppingSyncRepository
import app.util.TimeProvider
import app.util.UserSession
import app.common.core.viewmodel.BaseViewModel
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The shopping repository is also passed to BaseViewModel and supplies the currency rate when a
 * bill is built.
 */
class ShoppingGoodsViewModel @ViewModelInject constructor(
    val repository: ShoppingSyncRepository,
    val billRepository: BillRepository,
    val billCateRepository: BillCateRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(repository, dispatcherProvider) {

    /**
     * Set with postValue from background coroutines; true means the repository reported a positive
     * row count.
     */
    private val _saveResult = MutableLiveData<Boolean>()
    val saveResult: LiveData<Boolean> get() = _saveResult

    private val _updateResult = MutableLiveData<Boolean>()
    val updateResult: LiveData<Boolean> get() = _updateResult

    fun removeGoods(goods: GoodsEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Goods without a category are booked under the default "其它" category
            val finalCategory = goods.cate.ifEmpty { "其它" }
            // An uploadState of 0 is kept; any other value becomes 2 before the delete.
            if (goods.uploadState != 0) {
                goods.uploadState = 2
            }
            goods.updateDate = System.currentTimeMillis()
            // A positive billClentId means a bill is already linked; zero or less takes the branch
            // that may create one.
            if (goods.billClentId > 0) {
                val bill = billRepository.getBillByClientId(goods.billClentId)
                if (bill != null) {
                    // Status 1 or autoBills 0 removes the linked bill; the goods' bill ids are
                    // cleared only if deleteBill reports success.
                    if (goods.status == 1 || goods.autoBills == 0) {
                        if (billRepository.deleteBill(bill)) {
                            goods.billClentId = 0
                            goods.billId = 0
                        }
                    } else {
                        // Otherwise, only autoBills 1 with status 2, 3 or 4 rewrites the bill from
                        // the goods' current name, category and total; other cases leave it
                        // untouched.
                        if (goods.autoBills == 1) {
                            if (goods.status == 2 || goods.status == 3 || goods.status == 4) {
                                bill.desc = goods.name
                                // An unknown category yields an empty cateKey rather than an
                                // error.
                                bill.cateKey = billCateRepository.getCateByKey(finalCategory, 1)?.id ?: ""
                                bill.cate = finalCategory
                                // The amount is negative price times count: money 12.5 and count 2
                                // give -25.0.
                                bill.money = -goods.money * goods.count
                                bill.addUpdateFlag()
                                billRepository.updateBill(bill)
                            }
                        }
                    }
                }
            } else {
                // With no linked bill, autoBills 1 and status 2, 3 or 4 insert a new bill.
                if (goods.autoBills == 1) {
                    if (goods.status == 2 || goods.status == 3 || goods.status == 4) {
                        val money = -goods.money * goods.count
                        val categoryId = billCateRepository.getCateByKey(finalCategory, 1)
                        val newBill = Bill(
                            UUID.randomUUID().toString(),
                            finalCategory,
                            money,
                            1,
                            System.currentTimeMillis(),
                            goods.name,
                            "CNY",
                            0L,
                            0L,
                            money,
                            money,
                            cateKey = categoryId?.id ?: ""
                        )
                        // This clientId is the key getBillByClientId later uses to find the bill.
                        newBill.clientId = TimeProvider.now()
                        newBill.belongBill = 1
                        newBill.belongFundAccount = 0
                        newBill.imgStatus = 0
                        newBill.images = null
                        val currency = UserSession.currentBillBook().currency
                        // Converts the amount for the current bill book's currency: -25.0 with a
                        // rate of 0.5 stores -12.5.
                        newBill.billsBookMoney = money * repository.getRateBetween(currency, "CNY")
                        val newBillId = billRepository.insertBill(newBill)
                        // Only a positive insert id links the bill to the goods; billId is not set
                        // here.
                        if (newBillId > 0) {
                            goods.billClentId = newBill.clientId
                        }
                    }
                }
            }

            // Runs after the bill work, so the delete sees the updated fields.
            val rowNum = repository.deleteGoods(goods)
            _saveResult.postValue(rowNum > 0)
        }
    }

    fun addGoods(
        inventoryClientId: Long,
        name: String,
        money: Double,
        desc: String?,
        autoBill: Boolean,
        category: String?,
        count: Int,
        priority: Int
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Create and update dates both take the same current clock time.
            val newGoods = GoodsEntity(
                memberId = UserSession.currentUserId(),
                name = name,
                desc = desc ?: "",
                money = money,
                autoBills = if (autoBill) 1 else 0,
                cate = category ?: "",
                count = count,
                priority = priority,
                createDate = TimeProvider.now(),
                updateDate = TimeProvider.now(),
                inventoryClientId = inventoryClientId
            )
            val rowId = repository.insertGoods(newGoods)
            _saveResult.postValue(rowId > 0)
        }
    }

    fun resetGoods(goods: GoodsEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            if (goods.uploadState != 0) {
                goods.uploadState = 2
            }
            // The old status is kept because the bill deletion below depends on it.
            val previousStatus = goods.status
            goods.status = 0
            goods.updateDate = System.currentTimeMillis()
            if (goods.billClentId > 0) {
                val bill = billRepository.getBillByClientId(goods.billClentId)
                // Only goods previously at status 2 lose their bill; otherwise billClentId stays
                // as it was.
                if (bill != null && previousStatus == 2) {
                    if (billRepository.deleteBill(bill)) {
                        goods.billClentId = 0
                        goods.billId = 0
                    }
                }
            }

            // Ends with deleteGoods, like removeGoods, but reports through updateResult.
            val rowId = repository.deleteGoods(goods)
            _updateResult.postValue(rowId > 0)
        }
    }
}

/*
 * Backs a shopping-list screen: it reads goods and bill categories into LiveData, passes edits to
 * goods and lists to ShoppingSyncRepository, and creates or removes linked bills through
 * BillRepository. Every public method starts its own coroutine on the io dispatcher, so calls
 * return at once and results arrive later through postValue. Mutating methods first check the row
 * count the repository returns, and only then call uploadPendingChanges or uploadPendingBills.
 * updateGoodsStatus links the two stores by keeping the generated bill's client id on the goods,
 * then calls loadGoodsList to rebuild the grouped view.
 */
package com.dranorix.kittykeeping.viewmodel.activity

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
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.dranorix.kittykeeping.data.model.shopping.GoodsListEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import kotlinx.coroutines.launch
import java.util.UUID

class GoodsListViewModel @ViewModelInject constructor(
    val shoppingListRepository: ShoppingSyncRepository,
    val billCateRepository: BillCateRepository,
    val billRepository: BillRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(shoppingListRepository, dispatcherProvider) {
    /**
     * Holds the goods split into want and purchased groups, rebuilt as a whole by each
     * loadGoodsList call.
     */
    private val _goodsListLiveData = MutableLiveData<GoodsListEntity>()
    /**
     * Category list for the picker, always ending with the extra item from Cate.newSettingItem().
     */
    private val _cateListLiveData = MutableLiveData<MutableList<Cate>>()
    /**
     * Result flag for syncShoppingList only; no other method posts to it.
     */
    private val _success = MutableLiveData<Boolean>()

    fun refreshGoods(clientId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val rows = shoppingListRepository.deleteGoodsByClientId(clientId)
            // A non-positive row count stops here, so bills are not touched and nothing is
            // uploaded.
            if (rows <= 0) return@launch
            // loadGoodsList launches its own coroutine, so this reload runs alongside the bill
            // steps below instead of finishing before them.
            loadGoodsList(clientId)

            billRepository.deleteBillsByClientId(clientId)
            // The count is taken after deleteBillsByClientId, and bills are uploaded only when it
            // is above zero.
            val pending = billRepository.countBillsByClientId(clientId)

            shoppingListRepository.uploadPendingChanges()
            if (pending > 0) {
                billRepository.uploadPendingBills()
            }
        }
    }

    val cateList: LiveData<MutableList<Cate>>
        get() = _cateListLiveData

    val success: LiveData<Boolean>
        get() = _success

    fun syncShoppingList(entity: ShoppingListEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val row = shoppingListRepository.deleteShoppingListByClientId(entity.clientId)
            // Observers get false only in this case; later steps do not report failure.
            if (row <= 0) {
                _success.postValue(false)
                return@launch
            }

            shoppingListRepository.deleteGoodsByClientId(entity.clientId)

            billRepository.deleteBillsByClientId(entity.clientId)
            val pending = billRepository.countBillsByClientId(entity.clientId)

            // true is posted before the uploads run, so the screen can react without waiting for
            // the network work.
            _success.postValue(true)
            shoppingListRepository.uploadPendingChanges()
            if (pending > 0) {
                billRepository.uploadPendingBills()
            }
        }
    }

    val goodsList: LiveData<GoodsListEntity>
        get() = _goodsListLiveData

    fun loadCateList() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The copy into a mutable list lets the extra item be appended without changing what
            // the repository returned.
            val cates = billCateRepository.getCates().toMutableList()
            cates.add(Cate.newSettingItem())
            _cateListLiveData.postValue(cates)
        }
    }

    fun loadGoodsList(clientId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val goods = shoppingListRepository.getGoodsForClient(clientId)
            val list = GoodsListEntity()
            for (goods in goods) {
                // Status 1 goes to the want group and every other value to the purchased group;
                // each total adds money times count, e.g. money 3.5 and count 4 add 14.
                if (goods.status == 1) {
                    list.wantList.add(goods)
                    list.wantTotalMoney += goods.money * goods.count
                } else {
                    list.purchasedList.add(goods)
                    list.purchasedTotalMoney += goods.money * goods.count
                }
            }
            _goodsListLiveData.postValue(list)
        }
    }

    fun sortGoods(list: List<GoodsEntity?>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Numbering starts at 1 and skips nulls, so [a, null, b] gives a itemSort 1 and b
            // itemSort 2.
            var sort = 0
            val goods = ArrayList<GoodsEntity>()
            for (item in list) {
                if (item != null) {
                    goods.add(item)
                    item.itemSort = ++sort
                }
            }
            // Only the non-null items, with their new itemSort values, are passed on.
            shoppingListRepository.deleteGoodsList(goods)
        }
    }

    fun updateGoodsStatus(clientId: Long, goods: GoodsEntity, newStatus: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Set only when a bill was actually removed or inserted, so bills are uploaded only
            // after such a change.
            var syncBills = false

            // Goods without autoBills == 1 skip bill handling and only get their status and
            // timestamp updated.
            if (goods.autoBills == 1) {
                if (newStatus == 1) {
                    val bill = billRepository.getBillByClientId(goods.billClentId)
                    // The link on the goods is cleared only when deleteBill reports success, so a
                    // failed delete keeps billClentId for a later attempt.
                    if (bill != null && billRepository.deleteBill(bill)) {
                        goods.billClentId = 0
                        goods.billId = 0
                        syncBills = true
                    }
                } else if (newStatus == 2) {
                    // Negative as an expense: money 12.5 and count 2 give -25.
                    val amount = -goods.money * goods.count
                    // Falls back to a fixed category name when goods.cate is empty; the same name
                    // is used to look up the expense category key.
                    val cateName = goods.cate.ifEmpty { "其它" }
                    val expenseCate = billCateRepository.getCateByKey(cateName, 1)
                    val bill = Bill(
                        UUID.randomUUID().toString(),
                        cateName,
                        amount,
                        1,
                        System.currentTimeMillis(),
                        goods.name,
                        // 购物清单自动生成账单，货币固定使用人民币。
                        "CNY",
                        0,
                        0,
                        amount,
                        amount,
                        cateKey = expenseCate?.id ?: ""
                    )
                    // The bill's client id comes from TimeProvider.nextTs() and is kept on
                    // the goods as billClentId, so a later status change back to 1 can find and
                    // delete this same bill.
                    val billClientId = TimeProvider.nextTs()
                    bill.clientId = billClientId
                    bill.belongBill = 1
                    bill.belongFundAccount = 0
                    val currentBook = UserSession.currentBillBook()
                    // The book amount is the rate between the current book's currency and CNY,
                    // times the amount: a rate of 0.14 on -25 gives -3.5.
                    bill.billsBookMoney = shoppingListRepository.getRateBetween(
                        currentBook.currency,
                        "CNY"
                    ) * amount
                    bill.images = null
                    bill.imgStatus = 0
                    val billId = billRepository.insertBill(bill)
                    // The bill client id is stored on the goods only when the insert returns a
                    // positive id.
                    if (billId > 0) {
                        goods.billClentId = billClientId
                        syncBills = true
                    }
                }
            }

            // A state of 0 stays 0; any other state becomes 2.
            if (goods.uploadState != 0) {
                goods.uploadState = 2
            }
            goods.updateDate = System.currentTimeMillis()
            goods.status = newStatus
            val row = shoppingListRepository.deleteGoods(goods)
            // The reload and upload depend on the goods write succeeding; the bill upload below
            // does not.
            if (row > 0) {
                loadGoodsList(clientId)
                shoppingListRepository.uploadPendingChanges()
            }
            if (syncBills) {
                billRepository.uploadPendingBills()
            }
        }
    }

    fun flushBills() {
        viewModelScope.launch(dispatcherProvider.io()) {
            billRepository.uploadPendingBills()
        }
    }

    fun flushShoppingList() {
        viewModelScope.launch(dispatcherProvider.io()) {
            shoppingListRepository.uploadPendingChanges()
        }
    }

    fun saveGoods(goods: GoodsEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Uploads happen only when the repository reports at least one affected row.
            val row = shoppingListRepository.deleteGoods(goods)
            if (row > 0) {
                shoppingListRepository.uploadPendingChanges()
            }
        }
    }

    fun completeShoppingList(shoppingList: ShoppingListEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            shoppingList.updateDate = System.currentTimeMillis()
            // The list is marked with state 2 and a fresh updateDate before it is written.
            shoppingList.state = 2
            val row = shoppingListRepository.deleteShoppingList(shoppingList)
            if (row > 0) {
                shoppingListRepository.uploadPendingChanges()
            }
        }
    }
}

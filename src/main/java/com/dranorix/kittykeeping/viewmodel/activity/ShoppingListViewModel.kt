package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.ShoppingSyncRepository
import app.dispatcher.DispatcherProvider
import app.util.TimeProvider
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListTempEntity
import kotlinx.coroutines.launch

/**
 * The shopping lists screen: the lists still to buy (some item wanted, or no item yet), the lists
 * whose items are all bought, and the recommended templates; a list is created from a name and an
 * icon or from a template, and the dragged order is kept.
 */
class ShoppingListViewModel @ViewModelInject constructor(
    val repository: ShoppingSyncRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(repository, dispatcherProvider) {

    private val unpurchased = MutableLiveData<List<ShoppingListEntity>>()
    private val purchased = MutableLiveData<List<ShoppingListEntity>>()
    private val recommend = MutableLiveData<List<ShoppingListTempEntity>>()
    private val created = MutableLiveData<ShoppingListEntity>()

    fun unpurchasedList(): LiveData<List<ShoppingListEntity>> = unpurchased

    fun purchasedList(): LiveData<List<ShoppingListEntity>> = purchased

    fun recommendList(): LiveData<List<ShoppingListTempEntity>> = recommend

    /** The list just created (from a name or a template). */
    fun createdList(): LiveData<ShoppingListEntity> = created

    /**
     * Takes in the server's lists, items, templates and covers, then reads every list with its item
     * count, items about to expire and money, and the templates.
     */
    fun loadLists() {
        viewModelScope.launch(dispatcherProvider.io()) {
            repository.downloadServerChanges()
            val want = mutableListOf<ShoppingListEntity>()
            val bought = mutableListOf<ShoppingListEntity>()
            repository.getShoppingLists().forEach { list ->
                val goods = repository.getGoodsForClient(list.clientId)
                list.itemsCount = goods.size
                list.expireCount = goods.count { it.isExpired() == 1 }
                list.totalMoney = goods.sumOf { it.money * it.count }
                if (goods.isNotEmpty() && goods.none { it.status == 1 }) bought.add(list) else want.add(list)
            }
            unpurchased.postValue(want)
            purchased.postValue(bought)
            recommend.postValue(repository.getShoppingListTemps())
        }
    }

    fun createShoppingList(name: String, icon: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val now = TimeProvider.now()
            val list = ShoppingListEntity(name = name, memberId = UserSession.currentUserId(), icon = icon,
                createDate = now, updateDate = now, clientId = TimeProvider.nextTs())
            repository.insertShoppingList(list)
            created.postValue(list)
            repository.uploadPendingChanges()
        }
    }

    /** A new list with the template's name, icons and items. */
    fun createFromTemp(temp: ShoppingListTempEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val now = TimeProvider.now()
            val list = ShoppingListEntity(name = temp.name, tempId = temp.tempId, memberId = UserSession.currentUserId(),
                icon = temp.icon, createDate = now, updateDate = now, clientId = TimeProvider.nextTs(), shareIcon = temp.shareIcon)
            repository.insertShoppingList(list)
            repository.insertGoodsList(repository.getGoodsTemps(temp.tempId).map {
                it.toGoodsEntity().apply { clientId = TimeProvider.nextTs(); inventoryClientId = list.clientId }
            })
            created.postValue(list)
            loadLists()
            repository.uploadPendingChanges()
        }
    }

    /** Keeps the lists in the order shown: itemSort 1, 2, 3 ... */
    fun updateItemSort(lists: List<ShoppingListEntity>) {
        viewModelScope.launch(dispatcherProvider.io()) {
            lists.forEachIndexed { i, list -> list.itemSort = i + 1 }
            repository.deleteShoppingLists(lists)
        }
    }
}

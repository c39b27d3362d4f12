/*
 * Keeps local shopping lists and their goods in step with a server in both directions, delegating
 * storage to two injected local data sources and network calls to dataApiDataSource. The many
 * one-line methods pass straight through to the local stores; note that the delete-named ones
 * write updates instead of removing rows. uploadPendingChanges sorts unsynced local rows into
 * create and update batches, sends each non-empty batch, and touches local rows only after that
 * batch returns Result.Success. downloadServerChanges fetches one combined payload, merges lists
 * and goods by clientId, and replaces both expired-item tables wholesale.
 */
package app.data.repository

import app.bill.repository.GoodsDataSource
import app.bill.repository.ShoppingListDataSource
import app.repository.BaseRepository
import app.util.DateUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.dranorix.kittykeeping.data.model.shopping.GoodsServerEntity
import com.dranorix.kittykeeping.data.model.shopping.GoodsTempEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListServerEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListTempEntity
import javax.inject.Inject

/**
 * 同步购物清单（包含商品信息）
 */
class ShoppingSyncRepository @Inject constructor() : BaseRepository() {
    /**
     * Field injection with lateinit means any call on this repository before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var shoppingListDataSource: ShoppingListDataSource

    @Inject
    lateinit var goodsDataSource: GoodsDataSource

    //购物清单
    suspend fun getShoppingLists() = shoppingListDataSource.getShoppingLists()

    //已失效的购物清单
    suspend fun getShoppingListTemps() = shoppingListDataSource.getShoppingListTemps()

    /**
     * The insert, get and delete-by-clientId methods below add no logic; results and failures are
     * whatever the data sources give.
     */
    suspend fun insertGoods(entity: GoodsEntity) = goodsDataSource.insertGoods(entity)
    suspend fun insertGoodsList(list: List<GoodsEntity>) = goodsDataSource.insertGoodsList(list)
    suspend fun insertShoppingList(entity: ShoppingListEntity) =
        shoppingListDataSource.insertShoppingList(entity)

    suspend fun getGoodsForClient(clientId: Long) = goodsDataSource.getGoodsForClient(clientId)


    // Saves a changed item (bought, used up, edited; status 0 marks it deleted for the next upload).
    suspend fun deleteGoods(entity: GoodsEntity) = goodsDataSource.updateGoodsList(listOf(entity))
    /**
     * Like deleteGoods, this hands the whole list to updateGoodsList, so nothing is removed here.
     */
    suspend fun deleteGoodsList(list: List<GoodsEntity>) = goodsDataSource.updateGoodsList(list)
    // Saves a changed list (renamed: state 2, an update for the next upload).
    suspend fun deleteShoppingList(entity: ShoppingListEntity) =
        shoppingListDataSource.updateShoppingLists(listOf(entity))

    /**
     * Also an update, not a removal; rows leave the table only through removeShoppingLists or the
     * clientId delete calls.
     */
    suspend fun deleteShoppingLists(list: List<ShoppingListEntity>) =
        shoppingListDataSource.updateShoppingLists(list)

    /**
     * Sorts lists by state: 0 and 4 go to the create request, 3 and every other state to the
     * update request. For states 0, 2, 3 and 4 that gives creates [0, 4] and updates [2, 3]. A
     * failed request leaves its rows unchanged locally, so the next call sends them again; nothing
     * is returned to the caller.
     */
    suspend fun uploadPendingChanges() {
        val shoppingListEntities = shoppingListDataSource.getUnsyncedShoppingLists()
        val shoppingListUps = mutableListOf<ShoppingListServerEntity>()
        val shoppingListPuts = mutableListOf<ShoppingListServerEntity>()
        val shoppingListIds01 = mutableListOf<Long>()
        val shoppingListDeletes = mutableListOf<ShoppingListEntity>()
        val shoppingListIds04 = mutableListOf<Long>()
        val shoppingListPendings = mutableListOf<ShoppingListEntity>()
        shoppingListEntities.forEach {
            when (it.state) {
                // State 0 is posted as new. After success its rows are marked synced by clientId.
                0 -> {
                    shoppingListUps.add(it.toServerEntity())
                    shoppingListIds01.add(it.clientId)
                }

                // State-4 rows are posted as creates, but after success the entities themselves go
                // to removeShoppingLists instead of being handled by clientId.
                4 -> {
                    shoppingListUps.add(it.toServerEntity())
                    shoppingListDeletes.add(it)
                }

                // State-3 rows are sent as updates and, after success, passed to
                // removeShoppingLists.
                3 -> {
                    shoppingListPuts.add(it.toServerEntity())
                    shoppingListPendings.add(it)
                }

                else -> {
                    // Any state not matched above, not only one value, falls through to the update
                    // request.
                    shoppingListPuts.add(it.toServerEntity())
                    shoppingListIds04.add(it.clientId)
                }
            }
        }

        // Goods come from getGoods, not getAllGoods, so only what that query returns is considered
        // for upload.
        val goodsEntities = goodsDataSource.getGoods()
        val goodsUps = mutableListOf<GoodsServerEntity>()
        val goodsIds01 = mutableListOf<Long>()
        val goodsPuts = mutableListOf<GoodsServerEntity>()
        val goodsIds04 = mutableListOf<Long>()
        goodsEntities.forEach {
            // An uploadState of 0 means post as new; any other value, deleted status 0 included,
            // is sent as an update.
            if (it.uploadState == 0) {
                goodsUps.add(it.toServerEntity())
                goodsIds01.add(it.clientId)
            } else {
                goodsPuts.add(it.toServerEntity())
                goodsIds04.add(it.clientId)
            }
        }
        //请求接口
        if(shoppingListUps.isNotEmpty()) {
            val resultUps = dataApiDataSource.uploadShoppingLists(shoppingListUps)
            if (resultUps is Result.Success) {
                // The removal runs before the clientId marking, so state-4 rows are handled first
                // within the same success branch.
                shoppingListDataSource.removeShoppingLists(shoppingListDeletes)
                shoppingListDataSource.deleteShoppingListsByClientIds(shoppingListIds01)
            }
        }
        // Runs whether or not the create request succeeded; each of the four requests stands
        // alone.
        if(shoppingListPuts.isNotEmpty()) {
            val resultPuts = dataApiDataSource.updateRemoteShoppingLists(shoppingListPuts)
            if (resultPuts is Result.Success) {
                // This branch calls the clientId method before removeShoppingLists, the reverse of
                // the order in the create branch.
                shoppingListDataSource.deleteShoppingListsByClientIds(shoppingListIds04)
                shoppingListDataSource.removeShoppingLists(shoppingListPendings)
            }
        }

        // Goods go after lists, so a failed list request does not stop the goods requests.
        if(goodsUps.isNotEmpty()) {
            val goodsPostResult = dataApiDataSource.uploadGoods(goodsUps)
            if (goodsPostResult is Result.Success) {
                goodsDataSource.markGoodsUploaded(goodsIds01)
            }
        }

        if(goodsPuts.isNotEmpty()) {
            val goodsPutResult = dataApiDataSource.updateGoods(goodsPuts)
            if (goodsPutResult is Result.Success) {
                goodsDataSource.markGoodsUploaded(goodsIds04)
            }
        }
    }

    suspend fun deleteGoodsByClientId(clientId: Long) =
        goodsDataSource.deleteGoodsByClientId(clientId)

    suspend fun deleteShoppingListByClientId(clientId: Long) =
        shoppingListDataSource.deleteShoppingListByClientId(clientId)

    suspend fun getGoodsTemps(tempId: String) = goodsDataSource.getGoodsTemps(tempId)

    suspend fun getAllGoods() = goodsDataSource.getAllGoods()

    suspend fun getAllShoppingLists() = shoppingListDataSource.getAllShoppingLists()

    /**
     * Nothing local changes unless the fetch returns Result.Success; inventory icons are stored in
     * UserSession before any merge.
     */
    suspend fun downloadServerChanges() {
        val result = dataApiDataSource.fetchShoppingMain()
        if (result is Result.Success) {
            UserSession.setInventoryIcons(result.data.inventoryIcons)
            //购物清单
            val inventoryEntityList = result.data.inventorys
            // An empty server list skips the merge, so an empty response never removes local
            // lists. Each server item is matched by a linear scan on clientId.
            if (inventoryEntityList.isNotEmpty()) {
                val existingList = shoppingListDataSource.getShoppingLists()
                val insertList = ArrayList<ShoppingListEntity>()
                val updateList = ArrayList<ShoppingListEntity>()
                val deleteList = ArrayList<ShoppingListEntity>()
                inventoryEntityList.forEach {
                    val entity = existingList.firstOrNull { existing ->
                        existing.clientId == it.clientId
                    }
                    if (entity == null) {
                        // Unmatched items are inserted only when status is 1; any other status is
                        // dropped.
                        if (it.status == 1) {
                            insertList.add(it.toShoppingListEntity())
                        }
                    } else {
                        // Status 0 on a matched item removes the local row, whatever its dates.
                        if (it.status == 0) {
                            deleteList.add(entity)
                        } else {
                            val updateDate = DateUtils.parseDate(it.updateDate)
                            // Ties go to the server: equal timestamps replace the local row, while
                            // a later local updateDate keeps the local copy.
                            if (entity.updateDate <= updateDate) {
                                val newEntity = it.toShoppingListEntity()
                                // Copies itemSort from the local row so the user's ordering
                                // survives the server copy.
                                newEntity.itemSort = entity.itemSort
                                updateList.add(newEntity)
                            }
                        }
                    }
                }
                // Applied as insert, remove, then update, each possibly with an empty list.
                shoppingListDataSource.insertShoppingLists(insertList)
                shoppingListDataSource.removeShoppingLists(deleteList)
                shoppingListDataSource.updateShoppingLists(updateList)
            }
            //失效的购物清单
            val inventoryEntityTempList = result.data.tempInventorys
            // Expired lists are cleared before insert and outside any emptiness check, so an empty
            // tempInventorys leaves the table empty.
            shoppingListDataSource.clearShoppingListTemps()
            val shoppingListTemps = ArrayList<ShoppingListTempEntity>()
            inventoryEntityTempList.forEach {
                shoppingListTemps.add(it.toShoppingListTempEntity())
            }
            shoppingListDataSource.insertShoppingListTemps(shoppingListTemps)

            //商品
            val inventoryItemEntityList = result.data.inventoryItems
            // Same guard as for lists: an empty goods payload leaves local goods untouched.
            if (inventoryItemEntityList.isNotEmpty()) {
                val existingList = goodsDataSource.getAllGoods()
                val insertList = ArrayList<GoodsEntity>()
                val updateList = ArrayList<GoodsEntity>()
                val deleteList = ArrayList<GoodsEntity>()
                inventoryItemEntityList.forEach {
                    val entity = existingList.firstOrNull { existing ->
                        existing.clientId == it.clientId
                    }
                    if (entity == null) {
                        // Unlike lists, goods are inserted for any status other than 0, not only
                        // 1.
                        if (it.status != 0) { //插入
                            insertList.add(it.toGoodsEntity())
                        }
                    } else {
                        if (it.status == 0) {
                            deleteList.add(entity)
                        } else {
                            val updateDate = DateUtils.parseDate(it.updateDate)
                            // Same tie rule as lists: the server copy wins when updateDate values
                            // are equal.
                            if (entity.updateDate <= updateDate) {
                                val newEntity = it.toGoodsEntity()
                                newEntity.itemSort = entity.itemSort
                                updateList.add(newEntity)
                            }
                        }
                    }
                }
                goodsDataSource.insertGoodsList(insertList)
                // Removal gets the local entities found by clientId, not the server objects.
                goodsDataSource.removeGoods(deleteList)
                goodsDataSource.updateGoodsList(updateList)
            }
            //失效的商品
            val inventoryItemEntityTempList = result.data.tempInventoryItems
            // Expired goods are replaced wholesale on every successful fetch, like expired lists.
            goodsDataSource.clearGoodsTemps()
            val goodsTemps = ArrayList<GoodsTempEntity>()
            inventoryItemEntityTempList.forEach {
                goodsTemps.add(it.toGoodsTempEntity())
            }
            goodsDataSource.insertGoodsTemps(goodsTemps)
        }
    }

}

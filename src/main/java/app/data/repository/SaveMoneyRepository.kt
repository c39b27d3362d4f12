/*
 * Keeps savings plans and their dated items in step between the local store (saveMoneyDataSource)
 * and the remote API (dataApiDataSource, from BaseRepository). Pull methods fetch server records,
 * match them to local rows by clientId, and save the merged result. Push methods walk pending rows
 * by opStatus, call the matching remote endpoint, and set opStatus to 1 on success. syncAll pulls
 * first, then pushes. buildPlanItems works out an item schedule from a plan's cycle and type, and
 * reuses stored items where they match.
 */
package app.data.repository

import app.bill.repository.SaveMoneyDao
import app.repository.BaseRepository
import app.util.DateUtils2
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.save.PlanItemEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanDetailEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import com.dranorix.kittykeeping.data.model.save.SavePlanServerEntity
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.round

class SaveMoneyRepository @Inject constructor() : BaseRepository() {

    /**
     * Field-injected and lateinit, so any method used before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var saveMoneyDataSource: SaveMoneyDao

    /**
     * 加载储蓄计划列表
     *
     * @return 计划列表
     */
    suspend fun syncSaveMoneyPlans(): List<SaveMoneyPlanDetailEntity> {
        // On Result.Error, local data is left untouched and the method still returns the local
        // list.
        val result = dataApiDataSource.fetchSaveMoneyPlans()
        when (result) {
            is Result.Success -> {
                val oriPlans = result.data
                // An empty server list skips the merge entirely, so nothing local is deleted or
                // overwritten on this path.
                if (oriPlans.isNotEmpty()) {
                    val plans = mutableListOf<SaveMoneyPlanEntity>()
                    val localPlans = saveMoneyDataSource.getLocalPlanDetails()
                    oriPlans.forEach {
                        val serverPlan = it.toSaveMoneyPlanEntity()
                        // Matching is by clientId. If several local rows share one clientId, each
                        // is handled and may add its own entry to plans.
                        val contains =
                            localPlans.filter { p -> p.clientId == serverPlan.clientId }
                        if (contains.isEmpty()) {
                            // Server status -1 marks a removed plan; one with no local copy is
                            // simply not stored.
                            if (serverPlan.status != -1) {
                                plans.add(serverPlan)
                            }
                        } else {
                            contains.forEach { localPlan ->
                                if (serverPlan.status == -1) {
                                    saveMoneyDataSource.delete(localPlan)
                                } else {
                                    // The server plan takes the local localId, so both refer to
                                    // the same local key.
                                    serverPlan.localId = localPlan.localId
                                    // A plan marked opStatus 3 is kept as is so that its delete
                                    // is still uploaded.
                                    if (localPlan.opStatus == 3) {
                                        plans.add(localPlan)
                                    } else if (serverPlan.lastUpdateDate < localPlan.lastUpdateDate) {
                                        plans.add(localPlan)
                                    } else {
                                        plans.add(serverPlan)
                                    }
                                }
                            }
                        }
                    }
                    // Local plans absent from the server response are not touched here.
                    saveMoneyDataSource.savePlans(plans)
                }
            }
            is Result.Error -> {
            }
        }
        // The return value always comes from local storage, whatever the network result was.
        return saveMoneyDataSource.getAllPlanDetails()
    }

    suspend fun insertPlan(plan: SaveMoneyPlanEntity) = saveMoneyDataSource.insert(plan)

    /**
     * 获取计划详情
     */
    suspend fun findPlan(clientId: Long): SaveMoneyPlanEntity? {
        return saveMoneyDataSource.getPlan(clientId)
    }

    /**
     * 向服务器更新计划状态
     */
    suspend fun uploadNewPlan(plan: SaveMoneyPlanEntity) {
        // Only clientId and status are sent; syncPendingPlans routes opStatus 4 rows here.
        val result = dataApiDataSource.updatePlanStatus(plan.clientId, plan.status)
        if (result is Result.Success) {
            // On failure opStatus stays unchanged, so the row is picked up again by the next
            // syncPendingPlans.
            plan.opStatus = 1
            saveMoneyDataSource.insert(plan)
        }
    }

    /**
     * 从服务器读取计划子项
     */
    suspend fun syncPlanItems(clientId: Long): Unit {
        val result = dataApiDataSource.fetchPlanItems(clientId)
        if (result is Result.Success) {
            val serverItems = result.data
            if (serverItems.isNotEmpty()) {
                val items = mutableListOf<SaveMoneyPlanItemEntity>()
                val localItems = saveMoneyDataSource.getLocalItems(clientId)
                serverItems.forEach {
                    val serverItem = it.toSaveMoneyPlanItem()
                    val itemList = localItems.filter { i ->
                        i.clientId == serverItem.clientId
                    }
                    if (itemList.isEmpty()) {
                        // Items use status 1 as the server-side removal marker, unlike plans,
                        // which use -1.
                        if (serverItem.status != 1) {
                            items.add(serverItem)
                        }
                    } else {
                        itemList.forEach { localItem ->
                            if (serverItem.status == 1) {
                                saveMoneyDataSource.itemDao.delete(localItem)
                            } else {
                                // 删除部分进行上传
                                if (localItem.opStatus == 3) {
                                    // A pending-delete local item is kept without taking the
                                    // server item's localId.
                                    items.add(localItem)
                                } else {
                                    serverItem.localId = localItem.localId
                                    // Ties on updateTime favour the server item, matching the plan
                                    // merge above.
                                    if (serverItem.updateTime < localItem.updateTime) {
                                        items.add(localItem)
                                    } else {
                                        items.add(serverItem)
                                    }
                                }
                            }
                        }
                    }
                }
                saveMoneyDataSource.saveItems(items)
            }
        }
    }

    /**
     * 上传计划
     */
    suspend fun syncPlanToServer(plan: SaveMoneyPlanEntity) {
        val result = dataApiDataSource.syncPlan(plan)
        if (result is Result.Success) {
            plan.opStatus = 1
            saveMoneyDataSource.insert(plan)
        }
    }

    /**
     * 上传计划记录详情
     */
    suspend fun pushPlanItem(item: SaveMoneyPlanItemEntity) {
        // syncPendingItems sends opStatus 0 items here; success sets opStatus to 1 and saves
        // again.
        val result = dataApiDataSource.pushPlanItemRemote(item)
        if (result is Result.Success) {
            item.opStatus = 1
            saveMoneyDataSource.saveItem(item)
        }
    }

    /**
     * Returns whatever saveItem returns; no remote call is made.
     */
    suspend fun insertPlanItem(item: SaveMoneyPlanItemEntity): Long {
        return saveMoneyDataSource.saveItem(item)
    }

    /**
     * 向服务器上传计划子项
     */
    suspend fun uploadPlanItem(item: SaveMoneyPlanItemEntity) {
        // syncPendingItems sends opStatus 2 items here.
        val result = dataApiDataSource.uploadPlanItem(item)
        if (result is Result.Success) {
            item.opStatus = 1
            saveMoneyDataSource.saveItem(item)
        }
    }

    /**
     * 生成计划子项
     */
    suspend fun buildPlanItems(plan: SaveMoneyPlanDetailEntity, items: List<SaveMoneyPlanItemEntity>): List<SaveMoneyPlanItemEntity> {
        // A count of zero or less returns the stored items unchanged instead of a generated
        // schedule.
        if (plan.itemCount() <= 0) return items
        val finalItems = mutableListOf<SaveMoneyPlanItemEntity>()
        repeat(plan.itemCount()) {
            val item = SaveMoneyPlanItemEntity().apply {
                planClientId = plan.clientId
                symbol = plan.symbol
                currency = plan.planCurrency
                // serial is 1-based and matches the item's position in the schedule.
                serial = it + 1
            }
            // 0: 按天, 1: 按周, 2: 按月
            when (plan.planCycle) {
                0 -> {
                    // clientId is set to a date derived from startDate. For the weekly cycle with
                    // it = 2, it is startDate plus 14 days. A planCycle outside 0–2 leaves
                    // clientId at its default.
                    item.clientId = DateUtils2.addTime(plan.startDate, Calendar.DAY_OF_MONTH, it)
                }
                1 -> {
                    item.clientId = DateUtils2.addTime(plan.startDate, Calendar.DAY_OF_MONTH, it * 7)
                }
                2 -> {
                    item.clientId = DateUtils2.addTime(plan.startDate, Calendar.MONTH, it)
                }
            }
            // saveDate always equals the computed clientId.
            item.saveDate = item.clientId
            when (plan.planType) {
                0,
                1 -> {
                    // Types 0 and 1 grow the amount by cycleMoney per step. With cycleMoney 10,
                    // the third item (it = 2) gets 30.
                    item.saveMoney = plan.cycleMoney * (it + 1)
                }
                else -> {
                    // For other types the last item absorbs the rounding remainder. With planMoney
                    // 100, cycleMoney 33.333 and 3 items, the first two get 33.333 and the last
                    // gets 100 − 33.33 × 2 = 33.34.
                    item.saveMoney = if (it == plan.itemCount() - 1) {
                        plan.planMoney - round(plan.cycleMoney * 100) * 0.01 * it
                    } else {
                        plan.cycleMoney.toDouble()
                    }
                }
            }
            // The first stored item with the same serial or the same date clientId is taken.
            val selectedItem = items.find { i -> i.serial == item.serial || i.clientId == item.clientId }
            // Only stored items with a positive localId are reused, and their serial is renumbered
            // to this position. Stored items that match no position are dropped from the result.
            if (selectedItem != null && selectedItem.localId > 0) {
                selectedItem.serial = it + 1
                finalItems.add(selectedItem)
            } else {
                finalItems.add(item)
            }
        }
        return finalItems
    }

    /**
     * 同步待处理的计划子项
     */
    suspend fun syncPendingItems() {
        // opStatus 0 is pushed, 2 is uploaded and 3 is deleted remotely; any other value is
        // skipped.
        saveMoneyDataSource.getPendingItems().forEach {
            when (it.opStatus) {
                0 -> {
                    pushPlanItem(it)
                }
                2 -> {
                    uploadPlanItem(it)
                }
                3 -> {
                    deletePlanItem(it)
                }
            }
        }
    }

    /**
     * 同步计划列表
     */
    suspend fun syncPendingPlans() {
        // opStatus 0 is a full sync, 2 an upload, 4 a status-only update and 3 a remote delete;
        // other values are skipped.
        saveMoneyDataSource.getPendingPlans().forEach { plan ->
            when (plan.opStatus) {
                0 -> {
                    syncPlanToServer(plan)
                }
                2 -> {
                    uploadPlan(plan)
                }
                4 -> {
                    uploadNewPlan(plan)
                }
                3 -> {
                    deletePlan(plan)
                }
            }
        }
    }

    /**
     * 同步所有储蓄计划相关的数据到服务器
     */
    suspend fun syncAll() {
        // 先加载所有的项目，再根据状态同步服务器
        suspend fun fetchAndSyncPlanItems() {
            // Items are fetched for every plan in the merged local list, including plans the
            // server did not return.
            val plans = syncSaveMoneyPlans()
            plans.forEach { plan ->
                syncPlanItems(plan.clientId)
            }
        }
        // 上传计划或计划项到服务器
        suspend fun syncPendingObjects() {
            syncPendingPlans()
            syncPendingItems()
        }
        // Pulling first lets the merge keep newer local edits and pending deletes before they are
        // pushed.
        fetchAndSyncPlanItems()
        syncPendingObjects()
    }

    /**
     * syncPendingPlans sends opStatus 2 plans here; success sets opStatus to 1.
     */
    suspend fun uploadPlan(plan: SaveMoneyPlanEntity) {
        val result = dataApiDataSource.uploadPlan(plan)
        if (result is Result.Success) {
            plan.opStatus = 1
            saveMoneyDataSource.insert(plan)
        }
    }

    /**
     * 删除计划
     */
    suspend fun deletePlan(plan: SaveMoneyPlanEntity) {
        // The local row is deleted only after the remote delete succeeds, so a failure leaves it
        // pending with opStatus 3.
        val result = dataApiDataSource.deletePlanRemote(plan.clientId)
        if (result is Result.Success) {
            saveMoneyDataSource.delete(plan)
        }
    }

    suspend fun deletePlanItem(item: SaveMoneyPlanItemEntity) {
        // The remote delete needs both the item's clientId and its plan's clientId.
        val result = dataApiDataSource.deleteRemotePlanItem(item.clientId, item.planClientId)
        if (result is Result.Success) {
            saveMoneyDataSource.itemDao.delete(item)
        }
    }

    /**
     * 获取计划详情并构造计划项
     */
    suspend fun getPlanDetail(clientId: Long): SaveMoneyPlanDetailEntity? {
        // Returns null when no local plan has this clientId.
        val plan = saveMoneyDataSource.getPlanDetail(clientId)
        if (plan != null) {
            val items = saveMoneyDataSource.getPlanItems(clientId)
            // Generated items are appended to itemList, which then holds the built schedule rather
            // than the raw stored rows.
            plan.itemList.addAll(buildPlanItems(plan, items))
            return plan
        }
        return null
    }

    /**
     * Reads local storage only; no network call is made.
     */
    suspend fun getAllPlans(): List<SaveMoneyPlanDetailEntity> {
        return saveMoneyDataSource.getAllPlanDetails()
    }

}

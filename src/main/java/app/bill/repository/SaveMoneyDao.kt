package app.bill.repository

import app.bill.dao.SaveMoneyPlanDao
import app.bill.dao.SaveMoneyPlanItemDao
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The savings plans and their deposits kept on the device (tables save_money_plan and
 * save_money_plan_item). A plan's deposits carry its client id; operate 1 marks a row the server
 * has, 3 one deleted here.
 */
@Singleton
class SaveMoneyDao @Inject constructor() {

    @Inject
    lateinit var planDao: SaveMoneyPlanDao

    @Inject
    lateinit var itemDao: SaveMoneyPlanItemDao

    /** Every plan of the user with its totals, deleted ones included, to match the server's list. */
    suspend fun getLocalPlanDetails() = planDao.selectAll()

    /** The plans the user sees: not deleted, with their saved totals. */
    suspend fun getAllPlanDetails() = planDao.selectAllUsable()

    suspend fun getPlan(clientId: Long) = planDao.selectByClientId(clientId)

    suspend fun getPlanDetail(clientId: Long) = planDao.selectDetailByClientId(clientId)

    suspend fun getPendingPlans() = planDao.selectUpload()

    suspend fun insert(plan: SaveMoneyPlanEntity) = planDao.insert(plan)

    suspend fun savePlans(plans: List<SaveMoneyPlanEntity>) = planDao.insertAll(plans)

    suspend fun delete(plan: SaveMoneyPlanEntity) = planDao.delete(plan)

    /** The plan's deposits that are not deleted, newest first. */
    suspend fun getPlanItems(planClientId: Long) = itemDao.selectByPlan(planClientId)

    /** All of the plan's deposits, deleted ones included, to match the server's list. */
    suspend fun getLocalItems(planClientId: Long) = itemDao.selectAllByPlan(planClientId)

    suspend fun getPendingItems() = itemDao.selectUpload()

    suspend fun saveItem(item: SaveMoneyPlanItemEntity) = itemDao.insert(item)

    suspend fun saveItems(items: List<SaveMoneyPlanItemEntity>) = itemDao.insertAll(items)
}

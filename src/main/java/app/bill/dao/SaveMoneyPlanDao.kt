/*
 * Room access to savings plans in save_money_plan, where the owner column is member_id rather than
 * user_id. Plain entity queries serve inserts, updates and the upload list. The detail queries
 * join each plan with its currency symbol and with its rows in save_money_plan_item, which are
 * linked through client_id to plan_client_id and by owner. Some reads leave out plans with operate
 * 3, and the usable lists also drop status -1.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanDetailEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanEntity

@Dao
interface SaveMoneyPlanDao {

    /**
     * REPLACE overwrites any row sharing the primary key. The returned list holds the row ids in
     * input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(saveMoneyPlanEntityList: List<SaveMoneyPlanEntity>): List<Long>

    @Query("DELETE FROM save_money_plan WHERE member_id = :userId;")
    suspend fun deleteAll(userId: Int = UserSession.currentUserId()): Int

    /**
     * itemCount and saved_money come from correlated subqueries over the plan's items, ignoring
     * items with operate 3. SUM over no rows is NULL, so IFNULL falls back to the plan's stored
     * saved_money: items of 50 and 30 give 80, and no items give the stored value. The symbol
     * falls back to a fixed default when the user has no rate row for plan_currency.
     */
    @Query(
        "SELECT a.localId,a.member_id," +
                "a.name,a.plan_icon," +
                "a.plan_cycle,a.start_date," +
                "a.end_date,a.plan_type,a.plan_money,a.cycle_money," +
                "a.plan_currency,a.status,a.create_date,a.last_update_date,a.client_id,a.sample,a.operate," +
                "IFNULL(b.symbol, '¥') AS symbol, (SELECT COUNT(*) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3) AS itemCount," +
                "IFNULL((SELECT SUM(save_money) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3),a.saved_money) AS saved_money  " +
                "FROM save_money_plan a LEFT JOIN exchange_rates b ON a.plan_currency = b.short_name AND a.member_id = b.user_id WHERE member_id = :userId"
    )
    suspend fun selectAll(userId: Int = UserSession.currentUserId()): List<SaveMoneyPlanDetailEntity>

    /**
     * Returns every plan of the user whose operate is not 1, including plans with operate 3.
     */
    @Query("SELECT * FROM save_money_plan WHERE member_id = :userId AND operate != 1")
    suspend fun selectUpload(userId: Int = UserSession.currentUserId()): List<SaveMoneyPlanEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(saveMoneyPlanEntity: SaveMoneyPlanEntity): Long

    @Delete
    suspend fun delete(entity: SaveMoneyPlanEntity): Int

    @Update
    suspend fun update(entity: SaveMoneyPlanEntity): Int

    /**
     * Returns the raw entity by client id, skipping rows with operate 3. Unlike
     * selectDetailByClientId, status is not checked here.
     */
    @Query("SELECT * FROM save_money_plan WHERE member_id = :userId AND operate != 3 AND client_id = :clientId LIMIT 1")
    suspend fun selectByClientId(clientId: Long, userId: Int = UserSession.currentUserId()): SaveMoneyPlanEntity?

    @Query(
        "SELECT a.localId,a.member_id," +
                "a.name,a.plan_icon," +
                "a.plan_cycle,a.start_date," +
                "a.end_date,a.plan_type,a.plan_money,a.cycle_money," +
                "a.plan_currency,a.status,a.create_date,a.last_update_date,a.client_id,a.sample,a.operate," +
                "IFNULL(b.symbol, '¥') AS symbol, (SELECT COUNT(*) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3) AS itemCount," +
                "IFNULL((SELECT SUM(save_money) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3),a.saved_money) AS saved_money  " +
                "FROM save_money_plan a LEFT JOIN exchange_rates b ON a.plan_currency = b.short_name AND a.member_id = b.user_id WHERE a.member_id = :userId AND localId = :localId LIMIT 1"
    )
    /**
     * Looks up by localId with no operate or status filter, so it can return a plan that
     * selectAllUsable hides.
     */
    suspend fun selectById(
        localId: Long,
        userId: Int = UserSession.currentUserId()
    ): SaveMoneyPlanDetailEntity?

    @Query(
        "SELECT a.localId,a.member_id," +
                "a.name,a.plan_icon," +
                "a.plan_cycle,a.start_date," +
                "a.end_date,a.plan_type,a.plan_money,a.cycle_money," +
                "a.plan_currency,a.status,a.create_date,a.last_update_date,a.client_id,a.sample,a.operate," +
                "IFNULL(b.symbol, '¥') AS symbol, (SELECT COUNT(*) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3) AS itemCount," +
                "IFNULL((SELECT SUM(save_money) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3),a.saved_money) AS saved_money  " +
                "FROM save_money_plan a LEFT JOIN exchange_rates b ON a.plan_currency = b.short_name AND a.member_id = b.user_id WHERE a.member_id = :userId AND a.operate != 3 AND a.status != -1 AND client_id = :clientId LIMIT 1"
    )
    /**
     * Detail form of selectByClientId that also rejects status -1. Returns null when no such plan
     * exists for the user.
     */
    suspend fun selectDetailByClientId(
        clientId: Long,
        userId: Int = UserSession.currentUserId()
    ): SaveMoneyPlanDetailEntity?

    @Query(
        "SELECT a.localId,a.member_id," +
                "a.name,a.plan_icon," +
                "a.plan_cycle,a.start_date," +
                "a.end_date,a.plan_type,a.plan_money,a.cycle_money," +
                "a.plan_currency,a.status,a.create_date,a.last_update_date,a.client_id,a.sample,a.operate," +
                "IFNULL(b.symbol, '¥') AS symbol, (SELECT COUNT(*) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3) AS itemCount," +
                "IFNULL((SELECT SUM(save_money) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3),a.saved_money) AS saved_money  " +
                "FROM save_money_plan a LEFT JOIN exchange_rates b ON a.plan_currency = b.short_name AND a.member_id = b.user_id WHERE a.member_id = :userId AND a.operate != 3 AND a.status != -1"
    )
    /**
     * Uses the same detail projection as selectAll, limited to plans whose operate is not 3 and
     * whose status is not -1.
     */
    suspend fun selectAllUsable(
        userId: Int = UserSession.currentUserId(),
    ): List<SaveMoneyPlanDetailEntity>

    /**
     * Returns the user's plans whose sample is not 1. A NULL sample also drops out, because NULL
     * != 1 is not true in SQL.
     */
    @Query("SELECT * FROM save_money_plan WHERE member_id = :userId AND sample != 1")
    suspend fun selectUserPlans(userId: Int = UserSession.currentUserId()): List<SaveMoneyPlanEntity>
}

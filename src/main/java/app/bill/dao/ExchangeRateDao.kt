package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.ExchangeRate

/**
 * setCurrency sets the currency flag on two kinds of row: other rows with currency = 1 become 0, and
 * the row matching shortName becomes 1. For example, with USD as the default, setCurrency("EUR")
 * sets USD to 0 and EUR to 1 and returns 2. If shortName is already the default, that row stays
 * at 1. updateRatesStatus marks the first `count` rows of the user as status 1.
 * The subquery has no ORDER BY, so SQLite decides which rows those are. getCurrency and
 * getRateByShortName are not suspend functions, so Room requires them to run off the main thread.
 * getCurrency links the book's currency column to short_name for the same user and returns null if
 * the book or the rate is missing.
 */
@Dao
interface ExchangeRateDao {

    /**
     * 插入单个汇率对象到数据库中。
     *
     * @param rate 要插入的汇率对象。
     * @return 成功插入记录的行ID。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(rate: ExchangeRate): Long

    /**
     * 插入多个汇率对象到数据库中。
     *
     * @param list 要插入的汇率对象列表。
     * @return 成功插入记录的行ID列表。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<ExchangeRate>): List<Long>

    /**
     * 更新汇率实体。
     *
     * @param rate 要更新的汇率实体对象。
     * @return 更新操作影响的数据库行数。
     */
    @Update(entity = ExchangeRate::class)
    suspend fun update(rate: ExchangeRate): Int

    /**
     * 删除汇率记录。
     *
     * @param rate 需要删除的汇率实体对象。
     * @return 删除操作影响的数据库行数。
     */
    @Delete(entity = ExchangeRate::class)
    suspend fun delete(rate: ExchangeRate): Int

    /**
     * 更新汇率状态。
     *
     * @param id 汇率记录的ID。
     * @param status 要设置的新状态。
     * @return 更新操作影响的数据库行数。
     */
    @Query("UPDATE exchange_rates SET status = :status WHERE id = :id;")
    suspend fun updateStatus(id: Long, status: Int): Int

    /**
     * 将指定简称的汇率设为默认货币，同时将其他汇率设为非默认。
     *
     * @param shortName 要设为默认货币的简称。
     * @param userId 用户ID，默认为当前会话用户ID。
     * @return 影响的行数。
     */
    @Query("UPDATE exchange_rates SET currency = CASE WHEN short_name = :shortName THEN 1 ELSE 0 END WHERE user_id = :userId AND (short_name = :shortName OR currency = 1);")
    suspend fun setCurrency(shortName: String, userId: Int = UserSession.currentUserId()): Int

    /**
     * 更新指定ID记录的自定义汇率。
     *
     * @param id 要更新的记录ID。
     * @param rate 新的汇率值。
     * @return 更新操作影响的数据库行数。
     */
    @Query("UPDATE exchange_rates SET custom_rate = :rate WHERE id = :id;")
    suspend fun updateCustomRate(id: Long, rate: Double): Int

    /**
     * 删除多条汇率记录。
     *
     * @param rates 需要删除的汇率记录列表。
     * @return 删除操作成功后返回的实体数量。
     */
    @Delete(entity = ExchangeRate::class)
    suspend fun delete(rates: List<ExchangeRate>): Int


    /**
     * 获取当前账本的货币信息
     */
    @Query("SELECT a.* FROM exchange_rates a INNER JOIN bill_book b ON b.currency = a.short_name AND b.user_id = a.user_id WHERE a.user_id = :userId AND b.id = :bookId LIMIT 1;")
    fun getCurrency(userId: Int = UserSession.currentUserId(), bookId: Long = UserSession.currentBillsBookId()): ExchangeRate?

    /**
     * 根据简称获取汇率
     *
     * @param shortName 汇率的短名称
     * @param userId 用户ID，默认为当前登录用户的ID
     * @return 返回匹配的汇率对象，如果找不到则返回null
     */
    @Query("SELECT * FROM exchange_rates WHERE short_name = :shortName AND user_id = :userId;")
    fun getRateByShortName(shortName: String, userId: Int = UserSession.currentUserId()): ExchangeRate?

    /**
     * 根据用户ID获取汇率列表。
     *
     * @param userId 用户ID，默认为当前会话的用户ID
     * @return 返回指定用户的汇率列表
     */
    @Query("SELECT * FROM exchange_rates WHERE user_id = :userId;")
    suspend fun getRates(userId: Int = UserSession.currentUserId()): List<ExchangeRate>

    /**
     * 获取指定用户的货币汇率信息，按货币降序排列。
     *
     * @param userId 用户ID，默认为当前会话用户ID
     * @return 货币汇率列表
     */
    @Query("SELECT * FROM exchange_rates WHERE user_id = :userId ORDER BY currency DESC;")
    suspend fun getRatesOrderByCurrency(userId: Int = UserSession.currentUserId()): List<ExchangeRate>

    /**
     * 根据用户ID获取未选择的汇率列表。
     *
     * @param userId 用户ID，默认为当前会话的用户ID
     * @return 未选择的汇率列表
     */
    @Query("SELECT * FROM exchange_rates WHERE status != 1 AND user_id = :userId;")
    suspend fun getNotSelectRates(userId: Int = UserSession.currentUserId()): List<ExchangeRate>

    /**
     * 获取所有已选择的汇率。
     *
     * @param userId 用户ID，默认为当前会话的用户ID
     * @return 返回包含所有已选择汇率的列表
     */
    @Query("SELECT * FROM exchange_rates WHERE status = 1 AND user_id = :userId;")
    suspend fun getSelectRates(userId: Int = UserSession.currentUserId()): List<ExchangeRate>

    /**
     * 获取默认货币
     *
     * @param userId 用户ID，默认为当前登录用户的ID
     * @return 返回默认货币的汇率对象，如果没有设置默认货币则返回null
     */
    @Query("SELECT * FROM exchange_rates WHERE currency = 1 AND user_id = :userId LIMIT 1;")
    suspend fun getDefaultCurrency(userId: Int = UserSession.currentUserId()): ExchangeRate?

    /**
     * 批量更新汇率记录。
     *
     * @param rates 需要更新的汇率记录列表。
     * @return 返回受影响的记录数量。
     */
    @Update(entity = ExchangeRate::class)
    suspend fun update(rates: List<ExchangeRate>): Int

    /**
     * 更新汇率状态。
     *
     * @param count 更新状态为1的汇率数量。
     * @param userId 用户ID，默认为当前会话的用户ID。
     * @return 更新操作影响的数据库行数。
     */
    @Query("UPDATE exchange_rates SET status = 1 WHERE id IN (SELECT id FROM exchange_rates WHERE user_id = :userId  LIMIT :count);")
    suspend fun updateRatesStatus(count: Int, userId: Int = UserSession.currentUserId()): Int
}

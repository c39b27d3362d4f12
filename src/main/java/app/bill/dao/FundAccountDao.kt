package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountRate

/**
 * Fund accounts (table fund_account) of a member; server_id is the account id bills refer to, and
 * status 1 marks an account moved to the recycle bin.
 */
@Dao
interface FundAccountDao {

    @Query("SELECT * FROM fund_account WHERE member_id = :userId AND status != 1 ORDER BY `index`, localId")
    suspend fun selectAll(userId: Int = UserSession.currentUserId()): List<FundAccountEntity>

    @Query("SELECT * FROM fund_account WHERE member_id = :userId AND status = 1 ORDER BY `index`, localId")
    suspend fun selectRecycled(userId: Int = UserSession.currentUserId()): List<FundAccountEntity>

    /** The accounts in use with their currency's rate (CNY at 1 when the currency has none). */
    @Query("SELECT f.*, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate FROM fund_account f LEFT JOIN exchange_rates r ON r.short_name = f.currency AND r.user_id = f.member_id WHERE f.member_id = :userId AND f.status != 1 ORDER BY f.`index`, f.localId")
    suspend fun selectRates(userId: Int = UserSession.currentUserId()): List<FundAccountRate>

    @Query("SELECT * FROM fund_account WHERE member_id = :userId AND server_id = :id LIMIT 1")
    suspend fun selectById(id: Long, userId: Int = UserSession.currentUserId()): FundAccountEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: FundAccountEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<FundAccountEntity>): List<Long>

    @Update
    suspend fun update(entity: FundAccountEntity): Int

    @Delete
    suspend fun delete(entity: FundAccountEntity): Int

    @Query("DELETE FROM fund_account WHERE member_id = :userId")
    suspend fun deleteAll(userId: Int = UserSession.currentUserId()): Int
}

package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.TransferAccountEntity

/**
 * Reads and group deletes are limited to a single user_id. insert and insertAll use REPLACE, so a
 * row with the same primary key is deleted and re-inserted, not merged.
 */
@Dao
interface TransferAccountDao {

    /**
     * The default userId is read from the session on each call. For another user's rows, pass the
     * id explicitly.
     */
    @Query("SELECT * FROM transfer  WHERE user_id = :userId;")
    suspend fun selectUserTransfer(userId: Int = UserSession.currentUserId()): List<TransferAccountEntity>

    /**
     * 删除指定的转账记录，并返回受影响的行数
     * @param entity 要删除的转账实体对象
     * @return 受影响的行数，表示删除操作影响到的数据库记录数量
     */
    @Delete(entity = TransferAccountEntity::class)
    suspend fun delete(entity: TransferAccountEntity): Int

    /**
     * 插入多条转账记录并返回自动生成的ID列表。
     *
     * @param list 需要插入的转账记录列表。
     * @return 插入记录后自动生成的ID列表，对应于插入的每条记录。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TransferAccountEntity>): List<Long>

    /**
     * 插入新的转账记录到数据库中。
     *
     * @param transFundAccountEntity 要插入的转账实体对象。
     * @return 插入记录的主键ID。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(transFundAccountEntity: TransferAccountEntity): Long

    /**
     * 更新转账实体在数据库中的信息。
     * @param entity 要更新的转账实体对象。
     * @return 更新操作影响的数据库行数。
     */
    @Update(entity = TransferAccountEntity::class)
    suspend fun update(entity: TransferAccountEntity): Int

    /**
     * 删除指定分组ID的转账记录，并返回受影响的行数
     *
     * @param groupId 要删除的转账实体对象的分组ID。
     * @param userId 要删除的用户ID
     * @return 受影响的行数，表示删除操作影响到的数据库记录数量
     */
    @Query("DELETE FROM transfer WHERE user_id = :userId AND group_id = :groupId")
    suspend fun deleteTransferByGroupId(groupId: Long, userId: Int = UserSession.currentUserId()): Int
}

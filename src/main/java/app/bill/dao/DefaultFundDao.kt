package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dranorix.kittykeeping.data.model.DefaultFundEntity

/**
 * Unlike the other DAOs here, no method defaults userId to the session user, so callers must
 * always pass it. Rows are looked up and deleted by the (user_id, cate, type) triple. insert uses
 * REPLACE, so a clash on a unique key swaps out the old row. getDefaultFund returns null when the
 * triple has no row.
 */
@Dao
interface DefaultFundDao {

    /**
     * 插入默认资金实体到数据库，如果存在冲突记录则替换。
     *
     * @param defaultFundEntity 要插入的默认资金实体对象。
     * @return 插入记录的行ID。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(defaultFundEntity: DefaultFundEntity): Long

    /**
     * 更新默认资金实体。
     *
     * @param defaultFundEntity 要更新的默认资金实体对象。
     * @return 更新操作影响的数据库行数。
     */
    @Update(entity = DefaultFundEntity::class)
    suspend fun update(defaultFundEntity: DefaultFundEntity): Int

    /**
     * 删除默认资金信息。
     *
     * @param type 账单类型
     * @param cate 分类ID
     * @param userId 用户ID
     * @return 删除操作影响的数据库行数
     */
    @Query("DELETE FROM default_fund WHERE user_id =:userId AND cate = :cate AND type =:type")
    suspend fun delete(type: Int, cate: Int, userId: Int): Int

    /**
     * 批量插入默认资金列表。
     *
     * @param list 包含多个默认资金实体的列表，用于批量插入。
     * @return 插入记录的行ID列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<DefaultFundEntity>): List<Long>

    /**
     * 获取指定类型和分类的默认资金信息。
     *
     * @param type 账单类型
     * @param cate 分类ID
     * @param userId 用户ID
     * @return DefaultFundEntity 默认资金实体，如果不存在则返回null
     */
    @Query("SELECT * FROM default_fund WHERE user_id =:userId AND cate = :cate AND type =:type")
    suspend fun getDefaultFund(type: Int, cate: Int, userId: Int): DefaultFundEntity?

}

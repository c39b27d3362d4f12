/*
 * Reads shop products joined with the user's user_product counts into BottomProduct rows, with
 * count and isFavorite computed in SQL, and maintains per-user user_product rows. Props are
 * product cate 1 and foods are cate 3. The two unowned-prop queries split on whether fit_cats,
 * read as a '/'-separated list, contains themeName: for theme "b", "a/b/c" matches '%/b/%' and
 * fits, while "ab/c" matches no pattern and does not. A NULL fit_cats fails both conditions, so
 * such props appear in neither list. Both queries exclude props the user holds with a count above
 * 0.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.shop.BottomProduct
import com.dranorix.kittykeeping.data.model.shop.UserProduct

/**
 * getPropsOwned uses an inner join, so only props with a count above 0 come back, and isFavorite
 * is fixed at 0. getFoodsAllAndOwned uses a left join, so foods the user does not own still
 * appear, with count 0 via IFNULL. The food whose id equals favoriteFoodId gets isFavorite 1 and
 * sorts first, followed by higher owned counts, and at most 10 rows are kept. reduce stops at 0
 * instead of going negative and keeps the row; it returns 0 when the user has no such row. delete
 * removes every row of the user whose product_id is absent from productIds.
 */
@Dao
interface UserProductDao2 {

    /**
     * 获取用户拥有的道具列表，按拥有数量降序排列。
     *
     * @param userId 用户ID，默认为当前会话的用户ID。
     * @return 返回用户拥有的道具列表
     */
    @Query("SELECT a.id, a.name, a.cate, a.corner_mark, a.fragment_count, a.gold, a.img, a.is_new, a.order_num, a.sale_type, a.start_date, a.end_date, a.avatar, a.intro, a.fit_cats, a.unusable_image, a.usable_image, a.in_theme_image, IFNULL(b.count, 0) AS count, 0 AS isFavorite, a.is_vip, a.is_hot, a.pay_type, a.price FROM product a INNER JOIN user_product b ON b.product_id = a.id AND b.count > 0 AND b.user_id = :userId WHERE a.cate = 1 ORDER BY b.count DESC;")
    suspend fun getPropsOwned(userId: Int = UserSession.currentUserId()): List<BottomProduct>

    /**
     * 获取不适配指定主题且用户未拥有的道具列表。
     *
     * @param themeName 主题名称。
     * @param size 返回的最大数量。
     * @param userId 用户ID，默认为当前会话的用户ID。
     * @return 未拥有的道具列表。
     */
    @Query("SELECT a.id, a.name, a.cate, a.corner_mark, a.fragment_count, a.gold, a.img, a.is_new, a.order_num, a.sale_type, a.start_date, a.end_date, a.avatar, a.intro, a.fit_cats, a.unusable_image, a.usable_image, a.in_theme_image, 0 AS count, 0 AS isFavorite, a.is_vip, a.is_hot, a.pay_type, a.price FROM product a WHERE a.cate = 1 AND a.fit_cats != :themeName AND a.fit_cats NOT LIKE :themeName || '/%' AND a.fit_cats NOT LIKE '%/' || :themeName AND a.fit_cats NOT LIKE '%/' || :themeName || '/%' AND a.id NOT IN(SELECT b.product_id FROM user_product b INNER JOIN product c ON b.product_id = c.id WHERE b.user_id = :userId AND c.cate = 1 AND b.count > 0) ORDER BY a.is_hot DESC, a.is_vip DESC, a.is_new DESC LIMIT :size;")
    suspend fun getPropsNotOwned(themeName: String, size: Int, userId: Int = UserSession.currentUserId()): List<BottomProduct>

    /**
     * 获取适配指定主题且用户未拥有的道具列表。
     *
     * @param themeName 主题名称。
     * @param size 返回的最大数量。
     * @param userId 用户ID，默认为当前会话的用户ID。
     * @return 适配主题的未拥有道具列表。
     */
    @Query("SELECT a.id, a.name, a.cate, a.corner_mark, a.fragment_count, a.gold, a.img, a.is_new, a.order_num, a.sale_type, a.start_date, a.end_date, a.avatar, a.intro, a.fit_cats, a.unusable_image, a.usable_image, a.in_theme_image, 0 AS count, 1 AS isFavorite, a.is_vip, a.is_hot, a.pay_type, a.price FROM product a WHERE a.cate = 1 AND (a.fit_cats = :themeName OR a.fit_cats LIKE :themeName || '/%' OR a.fit_cats LIKE '%/' || :themeName OR a.fit_cats LIKE '%/' || :themeName || '/%') AND a.id NOT IN(SELECT b.product_id FROM user_product b INNER JOIN product c ON b.product_id = c.id WHERE b.user_id = :userId AND c.cate = 1 AND b.count > 0) ORDER BY a.is_hot DESC, a.is_vip DESC, a.is_new DESC LIMIT :size;")
    suspend fun getFitThemeProps(themeName: String, size: Int, userId: Int = UserSession.currentUserId()): List<BottomProduct>

    /**
     * 获取食物列表及用户拥有的数量，最爱的食物排在最前。
     *
     * @param favoriteFoodId 最爱食物的ID。
     * @param userId 用户ID，默认为当前会话的用户ID。
     * @return 最多10条食物信息。
     */
    @Query("SELECT a.id, a.name, a.cate, a.corner_mark, a.fragment_count, a.gold, a.img, a.is_new, a.order_num, a.sale_type, a.start_date, a.end_date, a.avatar, a.intro, a.fit_cats, a.unusable_image, a.usable_image, a.in_theme_image, IFNULL(b.count, 0) AS count, a.id = :favoriteFoodId AS isFavorite, a.is_vip, a.is_hot, a.pay_type, a.price FROM product a LEFT JOIN user_product b ON b.product_id = a.id AND b.count > 0 AND b.user_id = :userId WHERE a.cate = 3 ORDER BY isFavorite DESC, b.count DESC, a.is_hot DESC, a.is_new DESC LIMIT 10;")
    suspend fun getFoodsAllAndOwned(favoriteFoodId: Int, userId: Int = UserSession.currentUserId()): List<BottomProduct>

    /**
     * 根据产品ID和用户ID将用户产品数量减1。
     *
     * 如果产品数量已为0或负数，则将数量设为0。
     *
     * @param productId 产品的唯一标识ID。
     * @param userId 用户的唯一标识ID，默认为当前会话用户ID。
     * @return 更新操作影响的数据库行数。
     */
    @Query("UPDATE user_product SET count = CASE WHEN count <= 0 THEN 0 ELSE count - 1 END WHERE product_id = :productId AND user_id = :userId;")
    suspend fun reduce(productId: Int, userId: Int = UserSession.currentUserId()): Int

    /**
     * 获取指定用户的所有用户商品。
     *
     * @param userId 用户ID，默认为当前会话用户的ID。
     * @return 用户商品列表。
     */
    @Query("SELECT * FROM user_product WHERE user_id = :userId;")
    suspend fun selectAll(userId: Int = UserSession.currentUserId()): List<UserProduct>

    /**
     * 根据产品ID和用户ID查询用户商品信息。
     *
     * @param productId 产品ID，用于查询用户在该产品上的商品信息。
     * @param userId 用户ID，默认为当前会话用户的ID。
     * @return 指定ID的商品信息，如果没有找到则返回null。
     */
    @Query("SELECT * FROM user_product WHERE product_id = :productId AND user_id = :userId;")
    suspend fun selectByProductId(productId: Int, userId: Int = UserSession.currentUserId()): UserProduct?

    /**
     * 插入多个用户商品实体。
     *
     * @param list 用户商品实体的列表，包含需要插入或替换的数据。
     * @return 返回插入或替换操作影响的数据行的ID列表。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<UserProduct>): List<Long>

    /**
     * 插入数据到数据库。
     *
     * @param userProduct 要插入或替换的用户产品实体。
     * @return 插入操作影响的数据行的ID。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userProduct: UserProduct): Long

    /**
     * 更新数据库中的产品信息。
     *
     * @param userProduct 要更新的产品实体对象。
     * @return 更新操作影响的数据库行数。
     */
    @Update
    suspend fun update(userProduct: UserProduct): Int

    /**
     * 清理用户产品数据。
     *
     * 此方法用于删除指定用户的产品数据中，除特定产品ID外的所有数据。
     *
     * @param productIds 产品ID列表，不在此列表中的产品数据将被删除。
     * @param userId 用户ID，用于标识要清理数据的用户。
     * @return 返回受影响的行数，即被删除的产品数据数量。
     */
    @Query("DELETE FROM user_product WHERE user_id = :userId AND product_id NOT IN (:productIds);")
    suspend fun delete(productIds: List<Int>, userId: Int = UserSession.currentUserId()): Int

}

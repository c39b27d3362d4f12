/*
 * Room DAO over the user_cat table, whose rows are either cats (type 0, with relation_id pointing
 * at cat_base) or props (type 1). Display reads join cat_base and wardrobe into CatProp, taking
 * missing images and zero image sizes from cat_base. Writes move rows through status values: edits
 * flag a row again, and the two success updates set 2. selectUploadUserCat and those success
 * updates form the sync cycle, so a row stays in the upload list until a success update runs on
 * its id. Relation ids 48 and 49 are kept out of counts and the cat list, and only rows with
 * relation_id 48 get draw count and timer updates.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.PropCount
import com.dranorix.kittykeeping.data.model.cat.CatListEntity
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.cat.UserCat

/**
 * All userId defaults read UserSession.currentUserId() at call time, so a call made after the session
 * changes targets the new user. Status 2 is what the upload-success updates write. Most edits turn
 * a 2 back into 1 and leave other statuses alone, so only rows already marked uploaded are flagged
 * again. Sizes follow one rule: width and height are the pixel size divided by 3.5, so a 350 px
 * wide image is stored as width 100 with px_width 350. In insertCat, MAX(a.sort) with no GROUP BY
 * still returns one row when the user has no user_cat rows. The new row then gets sort 1, and
 * theme 85 when no default user_theme joins.
 */
@Dao
interface UserCatDao {

    //保存用户猫
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserCats(list: List<UserCat>): List<Long>

    //新增一只用户猫
    @Query("INSERT OR REPLACE INTO user_cat(type, relation_id, theme_id, user_id, wardrobe_id, width, height, px_width, px_height, sort, create_time, update_time, status, base_img, feed_img, img_width, img_height, is_change) SELECT 0, :catId, IFNULL(b.theme_id, 85), :userId, IFNULL(c.id, 0), IFNULL(c.width, 0) / 3.5, IFNULL(c.height, 0) / 3.5, IFNULL(c.width, 0), IFNULL(c.height, 0), IFNULL(MAX(a.sort), 0) + 1, :now, :now, 0, c.base_img, c.feed_img, IFNULL(c.width, 0), IFNULL(c.height, 0), 1 FROM user_cat a LEFT JOIN user_theme b ON a.user_id = b.user_id AND b.is_default = 1 LEFT JOIN wardrobe c ON c.cat_id = :catId AND c.level = 0 WHERE a.user_id = :userId;")
    suspend fun insertCat(catId: Int, now: Long = System.currentTimeMillis(), userId: Int = UserSession.currentUserId()): Long?

    //查询一只用户猫
    @Query("SELECT a.id, a.type, a.relation_id, a.theme_id, a.user_id, a.wardrobe_id, a.absolute_x, a.absolute_y, " +
            "a.canvas_x, a.canvas_y, a.width, a.height, a.px_width, a.px_height, a.rotation_y, a.sort, a.create_time, " +
            "a.update_time, a.start_time, a.duration_time, a.temporary_id, a.temporary_count, a.status, " +
            "a.is_vip, IFNULL(a.base_img, b.base_img) AS base_img, IFNULL(a.feed_img, b.feed_img) AS feed_img, " +
            "CASE WHEN a.img_width = 0 THEN b.cat_width ELSE a.img_width END AS img_width, CASE WHEN a.img_height = 0 THEN b.cat_height ELSE a.img_height END AS img_height, " +
            "a.is_change, b.`key`, b.name, b.category_key, b.category_name, b.intro, b.background, b.welcome, " +
            "b.create_info, b.tickling, b.expense, IFNULL(b.favorite_food_id, 0) AS favoriteFoodId, IFNULL(b.hate_food_id, 0) AS hateFoodId, " +
            "c.static_img AS staticImg " +
            "FROM user_cat a " +
            "LEFT JOIN cat_base b ON a.relation_id = b.id AND a.type = 0 " +
            "LEFT JOIN wardrobe c ON a.relation_id = c.cat_id AND c.id = a.wardrobe_id " +
            "WHERE a.type = 0 AND a.relation_id = :catId AND a.user_id = :userId AND a.status >= 0 ORDER BY a.sort LIMIT 1;")
    /**
     * Returns null when the user has no type 0 row for catId with status 0 or above. When several
     * such rows exist, ORDER BY sort with LIMIT 1 picks the smallest sort, so rows with sort 4 and
     * 2 yield the sort 2 row. The row's own base_img and feed_img win unless they are null. An
     * img_width or img_height of 0 is replaced by cat_base's cat_width or cat_height, so img_width
     * 0 with cat_width 300 reports 300. staticImg is null unless wardrobe_id names a wardrobe row
     * of this same cat.
     */
    suspend fun selectByCatId(catId: Int, userId: Int = UserSession.currentUserId()): CatProp?

    @Query("SELECT * FROM user_cat a WHERE a.id = :id;")
    suspend fun selectUserCatById(id: Long): UserCat?

    @Query("SELECT a.id, a.type, a.relation_id, a.theme_id, a.user_id, a.wardrobe_id, a.absolute_x, a.absolute_y, " +
            "a.canvas_x, a.canvas_y, a.width, a.height, a.px_width, a.px_height, a.rotation_y, a.sort, a.create_time, " +
            "a.update_time, a.start_time, a.duration_time, a.temporary_id, a.temporary_count, a.status, " +
            "a.is_vip, IFNULL(a.base_img, b.base_img) AS base_img, IFNULL(a.feed_img, b.feed_img) AS feed_img, " +
            "CASE WHEN a.img_width = 0 THEN b.cat_width ELSE a.img_width END AS img_width, CASE WHEN a.img_height = 0 THEN b.cat_height ELSE a.img_height END AS img_height, " +
            "a.is_change, b.`key`, b.name, b.category_key, b.category_name, b.intro, b.background, b.welcome, " +
            "b.create_info, b.tickling, b.expense, IFNULL(b.favorite_food_id, 0) AS favoriteFoodId, IFNULL(b.hate_food_id, 0) AS hateFoodId, " +
            "c.static_img AS staticImg " +
            "FROM user_cat a " +
            "LEFT JOIN cat_base b ON a.relation_id = b.id AND a.type = 0 " +
            "LEFT JOIN wardrobe c ON a.relation_id = c.cat_id AND c.id = a.wardrobe_id " +
            "WHERE a.theme_id = :themeId AND a.user_id = :userId AND a.relation_id IN (:ids) AND a.status >= 0 ORDER BY a.sort;")
    /**
     * Matches ids against relation_id, not against user_cat.id, so a cat_base id returns every row
     * of that cat in the theme, ordered by sort. There is no type filter, so a type 1 row whose
     * relation_id is in ids also comes back. Because the cat_base join requires type 0, that row's
     * cat_base columns are null, and favoriteFoodId and hateFoodId fall back to 0. Rows with a
     * negative status are left out.
     */
    suspend fun selectAddCatProp(ids: List<Long>, themeId: Int, userId: Int = UserSession.currentUserId()): List<CatProp>

    /**
     * Uses the same column list and joins as selectByCatId, but returns every row of the theme,
     * cats and props alike. For type 1 rows the cat_base columns come back null because that join
     * is limited to type 0. Their base_img and feed_img stay whatever user_cat holds, and an image
     * size of 0 becomes null instead of a cat_base size.
     */
    @Query("SELECT a.id, a.type, a.relation_id, a.theme_id, a.user_id, a.wardrobe_id, a.absolute_x, a.absolute_y, " +
            "a.canvas_x, a.canvas_y, a.width, a.height, a.px_width, a.px_height, a.rotation_y, a.sort, a.create_time, " +
            "a.update_time, a.start_time, a.duration_time, a.temporary_id, a.temporary_count, a.status, " +
            "a.is_vip, IFNULL(a.base_img, b.base_img) AS base_img, IFNULL(a.feed_img, b.feed_img) AS feed_img, " +
            "CASE WHEN a.img_width = 0 THEN b.cat_width ELSE a.img_width END AS img_width, CASE WHEN a.img_height = 0 THEN b.cat_height ELSE a.img_height END AS img_height, " +
            "a.is_change, b.`key`, b.name, b.category_key, b.category_name, b.intro, b.background, b.welcome, " +
            "b.create_info, b.tickling, b.expense, IFNULL(b.favorite_food_id, 0) AS favoriteFoodId, IFNULL(b.hate_food_id, 0) AS hateFoodId, " +
            "c.static_img AS staticImg " +
            "FROM user_cat a " +
            "LEFT JOIN cat_base b ON a.relation_id = b.id AND a.type = 0 " +
            "LEFT JOIN wardrobe c ON a.relation_id = c.cat_id AND c.id = a.wardrobe_id " +
            "WHERE a.theme_id = :themeId AND a.user_id = :userId AND a.status >= 0 ORDER BY a.sort;")
    /**
     * Ordering by sort gives the stacking order of the theme's rows. updateLocation rewrites a
     * moved row's sort from the user's highest sort, which changes where that row lands in this
     * list. Rows with status -1 are skipped here, although selectUploadUserCat still returns them.
     */
    suspend fun selectCatProp(themeId: Int, userId: Int = UserSession.currentUserId()): List<CatProp>

    /**
     * Filters on the primary key alone, with no user_id condition, unlike the other CatProp
     * queries in this DAO. The joins and fallbacks are the same as in selectByCatId, so type 1
     * rows come back with null cat_base columns.
     */
    @Query("SELECT a.id, a.type, a.relation_id, a.theme_id, a.user_id, a.wardrobe_id, a.absolute_x, a.absolute_y, " +
            "a.canvas_x, a.canvas_y, a.width, a.height, a.px_width, a.px_height, a.rotation_y, a.sort, a.create_time, " +
            "a.update_time, a.start_time, a.duration_time, a.temporary_id, a.temporary_count, a.status, " +
            "a.is_vip, IFNULL(a.base_img, b.base_img) AS base_img, IFNULL(a.feed_img, b.feed_img) AS feed_img, " +
            "CASE WHEN a.img_width = 0 THEN b.cat_width ELSE a.img_width END AS img_width, CASE WHEN a.img_height = 0 THEN b.cat_height ELSE a.img_height END AS img_height, " +
            "a.is_change, b.`key`, b.name, b.category_key, b.category_name, b.intro, b.background, b.welcome, " +
            "b.create_info, b.tickling, b.expense, IFNULL(b.favorite_food_id, 0) AS favoriteFoodId, IFNULL(b.hate_food_id, 0) AS hateFoodId, " +
            "c.static_img AS staticImg " +
            "FROM user_cat a " +
            "LEFT JOIN cat_base b ON a.relation_id = b.id AND a.type = 0 " +
            "LEFT JOIN wardrobe c ON a.relation_id = c.cat_id AND c.id = a.wardrobe_id " +
            "WHERE a.id = :id AND a.status >= 0;")
    /**
     * Returns null both when no row has this id and when its status is negative, so the result
     * does not tell those two cases apart. selectUserCatById reads the raw row with no status
     * filter and no joins.
     */
    suspend fun selectCatPropById(id: Long): CatProp?

    //查询用户猫
    @Query("SELECT * FROM user_cat a WHERE a.user_id = :userId AND (a.theme_id = :themeId OR a.status != 2);")
    suspend fun selectUserCat(themeId: Int, userId: Int = UserSession.currentUserId()): List<UserCat>

    //查询用户猫列表
    @Query("SELECT * FROM user_cat a WHERE a.type = 0 AND a.user_id = :userId ORDER BY a.create_time DESC;")
    suspend fun selectUserCatsNewestFirst(userId: Int = UserSession.currentUserId()): List<UserCat>

    //更新用户猫
    @Update
    suspend fun update(userCat: UserCat): Int

    //更新为上传成功状态
    @Query("UPDATE user_cat SET status = 2, update_time = :now WHERE id = :id;")
    suspend fun updateStatusSuccess(id: Long, now: Long = System.currentTimeMillis()): Int

    //更新为上传成功状态
    @Query("UPDATE user_cat SET status = 2, update_time = :now WHERE id IN(:ids);")
    suspend fun updateStatusSuccessForIds(ids: List<Long>, now: Long = System.currentTimeMillis()): Int

    //更新用户猫住所
    @Query("UPDATE user_cat SET theme_id = :themeId, status = CASE WHEN status = 2 THEN 1 ELSE status END, update_time = :now WHERE id = :id AND user_id = :userId;")
    suspend fun updateCatThemeIdById(id: Long, themeId: Int, now: Long = System.currentTimeMillis(), userId: Int = UserSession.currentUserId()): Int

    //更新用户猫住所，注：用于更换住所
    @Query("UPDATE user_cat SET status = CASE WHEN status = 2 THEN 1 ELSE status END, theme_id = :newThemeId, update_time = :now WHERE type = 0 AND theme_id = :oldThemeId AND user_id = :userId;")
    suspend fun updateThemeId(newThemeId: Int, oldThemeId: Int, now: Long = System.currentTimeMillis(), userId: Int = UserSession.currentUserId()): Int

    //更新用户所有猫的住所
    @Query("UPDATE user_cat SET status = CASE WHEN status = 2 THEN 1 ELSE status END, theme_id = :themeId, update_time = :now WHERE type = 0 AND user_id = :userId;")
    suspend fun updateCatThemeIdForUser(themeId: Int, now: Long = System.currentTimeMillis(), userId: Int = UserSession.currentUserId()): Int

    //更新猫剩余次数及计时
    @Query("UPDATE user_cat SET temporary_count = :drawCount, start_time = :now, duration_time = :time, update_time = :now WHERE type = 0 AND relation_id = 48 AND user_id = :userId;")
    suspend fun updateDrawStartTime(drawCount: Int, time: Long, now: Long = System.currentTimeMillis(), userId: Int = UserSession.currentUserId()): Int

    //更新用户猫周期消耗道具
    @Query("UPDATE user_cat SET start_time = :startTime, duration_time = :time, temporary_id = :consumeId, status = CASE WHEN status = 2 THEN 1 ELSE status END, update_time = :now WHERE type = 0 AND temporary_id <= 0 AND id = :id;")
    suspend fun updateTemporaryConsume(id: Long, time: Long, consumeId: Long, startTime: Long = System.currentTimeMillis(), now: Long = System.currentTimeMillis()): Int

    //更新用户喂食状态
    @Query("UPDATE user_cat SET start_time = 0, duration_time = 0, temporary_id = 0, update_time = :now WHERE type = 0 AND temporary_id > 0 AND id IN (:ids);")
    suspend fun updateFeedReward(ids: List<Long>, now: Long = System.currentTimeMillis()): Int

    //添加道具成功
    @Query("UPDATE user_cat SET status = 2, relation_id = :propSxId, update_time = :now WHERE type = 1 AND id = :id;")
    suspend fun addPropSuccess(id: Long, propSxId: Long, now: Long = System.currentTimeMillis()): Int

    //更新用户猫的位置
    @Query("UPDATE user_cat SET absolute_x = :x, absolute_y = :y, canvas_x = :canvasX, canvas_y = :canvasY, width = :width / 3.5, height = :height / 3.5, px_width = :width, px_height = :height, rotation_y = :isFlipped, status = CASE WHEN status = 2 THEN 1 ELSE status END, sort = (SELECT CASE WHEN id = :id THEN MAX(sort) ELSE IFNULL(MAX(sort), 0) + 1 END FROM user_cat WHERE user_id = :userId), update_time = :now, is_change = 1 WHERE id = :id;")
    suspend fun updateLocation(id: Long, x: Float, y: Float, canvasX: Float, canvasY: Float, width: Float, height: Float, isFlipped: Boolean, now: Long = System.currentTimeMillis(), userId: Int = UserSession.currentUserId()): Int

    //查询用户猫数量
    @Query("SELECT COUNT(id) FROM user_cat WHERE type = 0 AND user_id = :userId AND create_time >= :startTime AND create_time <= :endTime AND relation_id NOT IN(48, 49);")
    suspend fun countUserCat(startTime: Long, endTime: Long, userId: Int = UserSession.currentUserId()): Int

    //查询用户猫数量
    @Query("SELECT COUNT(id) FROM user_cat WHERE type = 0 AND user_id = :userId;")
    suspend fun isHaveUserCat(userId: Int = UserSession.currentUserId()): Int

    //查询用户猫数量
    @Query("SELECT COUNT(id) FROM user_cat WHERE type = 0 AND user_id = :userId AND relation_id = :catId;")
    suspend fun countByCatId(catId: Int, userId: Int = UserSession.currentUserId()): Int

    //查询用户猫数量
    @Query("SELECT COUNT(id) FROM user_cat WHERE type = 0 AND relation_id NOT IN(48, 49) AND user_id = :userId;")
    suspend fun getUserCatCount(userId: Int = UserSession.currentUserId()): Int

    //更新猫播放剩余次数
    @Query("UPDATE user_cat SET temporary_count = :drawCount, start_time = CASE WHEN start_time <= 0 THEN :now WHEN DATE('now') != DATE(start_time / 1000, 'unixepoch') THEN :now ELSE start_time END, duration_time = CASE WHEN start_time <= 0 THEN 0 WHEN date('now') != DATE(start_time / 1000, 'unixepoch') THEN 0 ELSE duration_time END, update_time = :now WHERE type = 0 AND relation_id = 48 AND user_id = :userId;")
    suspend fun updateAdCat(drawCount: Int, now: Long = System.currentTimeMillis(), userId: Int = UserSession.currentUserId()): Int

    //更新用户猫住所，注：用于更换住所
    @Query("UPDATE user_cat SET theme_id = :themeId, status = CASE WHEN status = 2 THEN 1 ELSE status END, update_time = :now WHERE type = 0 AND user_id = :userId AND theme_id != :themeId AND relation_id IN (48, 49);")
    suspend fun updateAdAndNpcCatThemeId(themeId: Int, now: Long = System.currentTimeMillis(), userId: Int = UserSession.currentUserId()): Int

    //删除用户猫
    @Query("DELETE FROM user_cat WHERE id = :id;")
    suspend fun delete(id: Long): Int

    //删除用户猫
    @Query("DELETE FROM user_cat WHERE user_id = :userId AND type = 0 AND status IN(1, 2) AND relation_id NOT IN (:catIds);")
    suspend fun delete(catIds: List<Long>, userId: Int = UserSession.currentUserId()): Int

    //删除用户猫
    @Query("DELETE FROM user_cat WHERE id IN(:ids);")
    suspend fun delete(ids: List<Long>): Int

    //删除用户猫
    @Query("DELETE FROM user_cat WHERE theme_id = :themeId AND user_id = :userId AND status IN(1, 2) AND relation_id NOT IN (:relationIds);")
    suspend fun delete(themeId: Int, relationIds: List<Long>, userId: Int = UserSession.currentUserId()): Int

    //查询用户猫列表
    @Query("SELECT b.name AS catName , b.`key` AS `key` , a.relation_id AS catId , a.theme_id AS themeId , c.name AS themeName , a.id AS userCatId, d.static_img AS staticImg " +
            "FROM user_cat a " +
            "LEFT JOIN cat_base b ON a.relation_id = b.id " +
            "LEFT JOIN user_theme c ON a.theme_id = c.theme_id AND c.user_id = a.user_id " +
            "LEFT JOIN wardrobe d ON a.relation_id = d.cat_id AND d.id = a.wardrobe_id " +
            "WHERE a.user_id = :userId AND a.type = 0 AND a.relation_id NOT IN (48, 49) ORDER BY a.create_time ASC;")
    /**
     * themeName comes from the user's own user_theme row for the cat's theme_id, and is null when
     * that user has no such row. catName and key are null when relation_id has no cat_base row.
     * Rows come oldest first by create_time, the reverse of selectUserCatsNewestFirst. Relation
     * ids 48 and 49 are excluded, matching getUserCatCount.
     */
    suspend fun selectCatList(userId: Int = UserSession.currentUserId()): List<CatListEntity>

    //查询道具数量
    @Query("SELECT temporary_id AS propId, COUNT(id) AS count FROM user_cat WHERE type = 1 AND status = 0 AND relation_id <= 0 AND user_id = :userId GROUP BY temporary_id;")
    suspend fun selectPropCount(userId: Int = UserSession.currentUserId()): List<PropCount>

    /**
     * Returns the user's rows with status -1, 0 or 1 across all themes and both types; these are
     * the rows still waiting for upload. A row drops out once updateStatusSuccess or
     * updateStatusSuccessForIds sets it to 2, and it reappears when an edit turns that 2 back into
     * 1. Rows with status -1 are returned here even though every CatProp read hides them.
     */
    @Query("SELECT * FROM user_cat a WHERE a.user_id = :userId AND a.status IN (-1, 0, 1);")
    suspend fun selectUploadUserCat(userId: Int = UserSession.currentUserId()): List<UserCat>
}

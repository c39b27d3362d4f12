package app.bill.repository

import app.bill.dao.UserCatDao
import app.bill.dao.UserCatDao2
import com.dranorix.kittykeeping.data.model.cat.UserCat
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The cats and props the user has placed (table user_cat; type 0 a cat, type 1 a prop): their
 * themes, positions, feeding timers and sync state (status 2 once the server has them).
 */
@Singleton
class CatLocalDataSource @Inject constructor() {

    @Inject
    lateinit var dao: UserCatDao

    @Inject
    lateinit var dao2: UserCatDao2

    /** The user's cats, newest first. */
    suspend fun getLocalUserCats() = dao.selectUserCatsNewestFirst()

    suspend fun getUserCatById(id: Long) = dao.selectUserCatById(id)

    /** The cats and props of a theme, and those not yet synced anywhere. */
    suspend fun getUserCatsByTheme(themeId: Int) = dao.selectUserCat(themeId)

    suspend fun updateUserCats(cats: List<UserCat>) = dao.insertUserCats(cats)

    suspend fun getCatProp(catId: Int) = dao.selectByCatId(catId)

    suspend fun getCatPropById(id: Long) = dao.selectCatPropById(id)

    suspend fun getCatPropsByTheme(themeId: Int) = dao.selectCatProp(themeId)

    suspend fun getCatPropsByIds(ids: List<Long>, themeId: Int) = dao.selectAddCatProp(ids, themeId)

    suspend fun getCatListEntities() = dao.selectCatList()

    suspend fun countLocalCats() = dao.getUserCatCount()

    suspend fun countDrawnCats() = dao.isHaveUserCat()

    suspend fun countTodayDraws(start: Long, end: Long) = dao.countUserCat(start, end)

    suspend fun countThemeCats(themeId: Int) = dao2.countCatsInTheme(themeId)

    suspend fun updateAdDrawCount(drawCount: Int) = dao.updateAdCat(drawCount)

    suspend fun updateDrawCount(drawCount: Int, time: Long) = dao.updateDrawStartTime(drawCount, time)

    suspend fun updateCatThemeId(id: Long, themeId: Int) = dao.updateCatThemeIdById(id, themeId)

    /** Moves the cats of the old theme to the new one. */
    suspend fun moveAllCats(themeId: Int) = dao.updateCatThemeIdForUser(themeId)

    suspend fun switchThemeCats(newThemeId: Int, oldThemeId: Int) = dao.updateThemeId(newThemeId, oldThemeId)

    suspend fun updateCatTimer(id: Long, time: Long, consumeId: Long, startTime: Long = System.currentTimeMillis()) =
        dao.updateTemporaryConsume(id, time, consumeId, startTime)

    /** The meals of the cats [ids] are over and their gold taken: the cats can be fed again. */
    suspend fun clearMeals(ids: List<Long>) = dao.updateFeedReward(ids)

    suspend fun updateCatPropFields(
        id: Long, x: Float, y: Float, canvasX: Float, canvasY: Float, width: Float, height: Float, isFlipped: Boolean
    ) = dao.updateLocation(id, x, y, canvasX, canvasY, width, height, isFlipped)

    suspend fun markCatSynced(id: Long) = dao.updateStatusSuccess(id)

    suspend fun markCatsSynced(ids: List<Long>) = dao.updateStatusSuccessForIds(ids)

    /** The server answered the new id of a placed prop. */
    suspend fun bindCatPropId(id: Long, serverId: Long) = dao.addPropSuccess(id, serverId)

    suspend fun delete(id: Long) = dao.delete(id)

    /** Drops the user's synced cats the server no longer has (relation ids not in [catIds]). */
    suspend fun delete(catIds: List<Long>) = dao.delete(catIds = catIds)

    /** Drops the synced cats and props of a theme the server no longer has there. */
    suspend fun delete(themeId: Int, catIds: List<Long>) = dao.delete(themeId, catIds)

    suspend fun deleteCatPropsByIds(ids: List<Long>) = dao.delete(ids)

    suspend fun removeCatsByIds(ids: List<Long>) = dao.delete(ids)

    suspend fun deleteCatById(catId: Int) = dao2.deleteCat(catId)
}

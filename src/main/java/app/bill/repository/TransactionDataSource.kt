package app.bill.repository

import androidx.room.withTransaction
import app.bill.dao.ThemeDao
import app.bill.dao.UserCatDao
import app.bill.dao.UserProductDao2
import app.util.UserSession
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.data.source.database.KittyDatabase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Changes of the cat game that touch several tables at once, each in one transaction.
 */
@Singleton
class TransactionDataSource @Inject constructor() {

    @Inject
    lateinit var database: KittyDatabase

    @Inject
    lateinit var userCatDao: UserCatDao

    @Inject
    lateinit var themeDao: ThemeDao

    @Inject
    lateinit var userProductDao: UserProductDao2

    /**
     * Puts a bought prop (product [propId]) into the current theme as a new, not yet uploaded
     * placement (type 1, status 0) of the given image and size, at the middle of the screen's width, a
     * line above the cats' rows (clear of them and of the home's controls along its top and foot);
     * returns it, or null when it could not be stored.
     */
    suspend fun buyProp(propId: Int, baseImg: String, width: Float, height: Float, isVip: Boolean): CatProp? =
        database.withTransaction {
            val now = System.currentTimeMillis()
            val screen = KittyApplication.instance.resources.displayMetrics
            val prop = UserCat(
                type = 1, themeId = themeDao.getCurrentTheme()?.themeId ?: 0, userId = UserSession.currentUserId(),
                absoluteX = (screen.widthPixels - width) / 2, absoluteY = screen.heightPixels * 3 / 8f - height / 2,
                width = width / 3.5f, height = height / 3.5f, pxWidth = width, pxHeight = height,
                createTime = now, updateTime = now, temporaryId = propId.toLong(), status = 0,
                baseImg = baseImg, isVip = isVip
            )
            val id = userCatDao.insertUserCats(listOf(prop)).firstOrNull() ?: -1L
            if (id <= 0) null else userCatDao.selectCatPropById(id)
        }

    /** Makes [themeId] the theme in use and moves the ad and NPC cats into it. */
    suspend fun applyThemeTransaction(themeId: Int) = database.withTransaction {
        themeDao.countThemeUsage(themeId)
        userCatDao.updateAdAndNpcCatThemeId(themeId)
    }

    /**
     * Uses up one of product [productId] on the placement [id]: the count held goes down by one and
     * the placement's feeding timer is cleared.
     */
    suspend fun consumeCatProp(id: Long, productId: Int) = database.withTransaction {
        userProductDao.reduce(productId)
        userCatDao.updateFeedReward(listOf(id))
    }
}

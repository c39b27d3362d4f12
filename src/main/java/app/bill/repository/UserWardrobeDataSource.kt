package app.bill.repository

import app.bill.dao.UserWardrobeDao
import com.dranorix.kittykeeping.data.model.cat.UserWardrobe
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The outfits the user owns (table user_wardrobe).
 */
@Singleton
class UserWardrobeDataSource @Inject constructor() {

    @Inject
    lateinit var dao: UserWardrobeDao

    /** Drops the owned outfits of these cats that are not in [ownedWardrobeIds]. */
    suspend fun delete(catIds: List<Int>, ownedWardrobeIds: List<Int>) = dao.deleteForCats(catIds, ownedWardrobeIds)

    suspend fun saveUserWardrobes(list: List<UserWardrobe>) = dao.insertAll(list)

    /** The outfits of the cat [catId] the user owns. */
    suspend fun getUserWardrobes(catId: Int) = dao.selectByCat(catId)
}

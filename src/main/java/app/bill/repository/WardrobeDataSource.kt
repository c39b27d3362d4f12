/*
 * Reads a cat's outfits and stores lists of outfits, each call passed straight to the injected
 * WardrobeDao.
 */
package app.bill.repository

import app.bill.dao.WardrobeDao
import com.dranorix.kittykeeping.data.model.cat.Wardrobe
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The outfits of each cat (table wardrobe).
 */
@Singleton
class WardrobeDataSource @Inject constructor() {

    /**
     * Injected after construction; it must be set before either call.
     */
    @Inject
    lateinit var dao: WardrobeDao

    suspend fun getWardrobesByCat(catId: Int) = dao.selectByCat(catId)

    suspend fun saveWardrobes(wardrobes: List<Wardrobe>) = dao.insertAll(wardrobes)
}

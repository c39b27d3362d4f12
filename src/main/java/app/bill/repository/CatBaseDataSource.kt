package app.bill.repository

import app.bill.dao.CatDao
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The cat catalogue kept on the device (table cat_base).
 */
@Singleton
class CatBaseDataSource @Inject constructor() {

    @Inject
    lateinit var dao: CatDao

    suspend fun getAllCats() = dao.getAll()

    suspend fun countCats() = dao.count()

    suspend fun getCatById(id: Int) = dao.findById(id)

    suspend fun getCatByCategory(category: String?) = dao.findByCategoryName(category)

    suspend fun findWardrobeByKey(key: String?) = dao.findWardrobeByKey(key)

    /** Like findWardrobeByKey, but only for a cat the user has. */
    suspend fun findWardrobeByCode(key: String?) = dao.findWardrobeByKeyForUser(key)

    suspend fun insertCats(cats: List<CatDaoEntity>) = dao.insertAll(cats)
}

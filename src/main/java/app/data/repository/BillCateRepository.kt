package app.data.repository

import app.bill.dao.CateDao
import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.cate.CateData
import com.dranorix.kittykeeping.data.model.cate.CateResp
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Bill categories (table bill_cate) of the signed-in user: type 1 expense, type 2 income; a hidden
 * one is kept but not offered. The whole list is also held in memory for quick look-ups, and
 * refreshCates reloads it after a change.
 */
@Singleton
class BillCateRepository @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var cateDao: CateDao

    @Volatile
    private var cache: List<Cate>? = null

    /** Every category of the user, from memory once loaded. */
    suspend fun getCates(): List<Cate> = cache ?: refreshCates()

    /** Reloads the in-memory list from the table and returns it. */
    suspend fun refreshCates(): List<Cate> = cateDao.getAll().also { cache = it }

    suspend fun getExpenseCates() = cateDao.getHiddenExpCategories(hidden = 0)

    suspend fun getIncomeCates() = cateDao.getHiddenIncomeCategories(hidden = 0)

    suspend fun getHiddenExpenseCates(hidden: Boolean) = cateDao.getHiddenExpCategories(if (hidden) 1 else 0)

    suspend fun getHiddenIncomeCates(hidden: Boolean) = cateDao.getHiddenIncomeCategories(if (hidden) 1 else 0)

    /**
     * The member's categories from the server, stored here (a stored one keeps its row, order and hidden flag), then
     * all of them; only the stored ones when the server can't be reached.
     */
    suspend fun fetchCates(): List<Cate> {
        (dataApiDataSource.fetchCates() as? Result.Success)?.data?.let { all ->
            val stored = cateDao.getAll().associateBy { it.id }
            cateDao.insertAll((all.appear + all.income).onEach { c ->
                stored[c.id]?.let { c.localId = it.localId; c.index = it.index; c.hidden = it.hidden }
            })
        }
        return refreshCates()
    }

    /** The expense categories offered to pick from. */
    suspend fun fetchCateList() = getExpenseCates()

    /** The category of this title and type, or null. */
    suspend fun getCateByKey(title: String, type: Int) = cateDao.getCateByTitle(title, type)

    /** The icon name of the category of this title and type, or null when there is none. */
    suspend fun getCategoryIcon(title: String, type: Int): String? = getCateByKey(title, type)?.icon0

    suspend fun getMaxIndex(type: Int) = cateDao.getMaxIndex(type)

    suspend fun insert(cate: Cate) = cateDao.insert(cate)

    suspend fun insertCates(cates: List<Cate>) = cateDao.insertAll(cates)

    suspend fun update(cate: Cate) = cateDao.update(cate)

    /** Creates the category on the server, which answers it with its id. */
    suspend fun createCate(title: String, type: Int, icon0: String, icon: String) =
        dataApiDataSource.createCate(title, type, icon0, icon)

    /** Creates each category on the server; the created ones, or the first failure. */
    suspend fun addCates(cates: List<CateData>): Result<CateResp> {
        val created = ArrayList<Cate>()
        for (cate in cates) {
            when (val result = createCate(cate.title, cate.type, cate.icon0, cate.icon)) {
                is Result.Success -> created.add(result.data.cate)
                is Result.Error -> return result
            }
        }
        return Result.Success(CateResp(created))
    }

    /** Deletes the category on the server, then here; answers the message to show. */
    suspend fun deleteCate(cate: Cate): String =
        when (val result = dataApiDataSource.deleteCate(cate.id)) {
            is Result.Success -> {
                cateDao.delete(cate)
                refreshCates()
                "删除成功"
            }
            is Result.Error -> result.exception.message ?: "删除失败"
        }
}

package app.bill.repository

import app.bill.dao.GoodsTempDao
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.dranorix.kittykeeping.data.model.shopping.GoodsTempEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The goods on shopping lists kept on the device (table goods) and the goods of list templates
 * (table goods_temp). upload_state 1 marks goods the server has.
 */
@Singleton
class GoodsDataSource @Inject constructor() {

    @Inject
    lateinit var dao: GoodsTempDao

    /** The goods of one list (its client id), deleted ones left out. */
    suspend fun getGoodsForClient(listClientId: Long) = dao.selectByList(listClientId)

    suspend fun getAllGoods() = dao.selectAll()

    /** The goods with a change the server does not have yet. */
    suspend fun getGoods() = dao.selectNotUploaded()

    suspend fun insertGoods(goods: GoodsEntity) = dao.insert(goods)

    suspend fun insertGoodsList(list: List<GoodsEntity>) = dao.insertAll(list)

    suspend fun updateGoodsList(list: List<GoodsEntity>) = dao.updateAll(list)

    suspend fun removeGoods(list: List<GoodsEntity>) = dao.deleteAll(list)

    /**
     * Marks every item of the list with this client id deleted (status 0) for the next upload; gives
     * the number of items marked.
     */
    suspend fun deleteGoodsByClientId(listClientId: Long): Int {
        val goods = dao.selectByList(listClientId)
        goods.forEach {
            it.status = 0
            if (it.uploadState != 0) it.uploadState = 2
            it.updateDate = System.currentTimeMillis()
        }
        return if (goods.isEmpty()) 0 else dao.updateAll(goods)
    }

    suspend fun markGoodsUploaded(clientIds: List<Long>) = dao.markUploaded(clientIds)

    suspend fun getGoodsTemps(tempId: String) = dao.selectTemps(tempId)

    suspend fun insertGoodsTemps(list: List<GoodsTempEntity>) = dao.insertTemps(list)

    suspend fun clearGoodsTemps() = dao.clearTemps()
}

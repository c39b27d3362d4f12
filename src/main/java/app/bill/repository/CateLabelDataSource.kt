/*
 * Reads and writes the per-category remark labels by handing each call straight to the injected
 * CateLabelDao, so results and conflict handling come from that DAO.
 */
package app.bill.repository

import app.bill.dao.CateLabelDao
import com.dranorix.kittykeeping.data.model.CateLabel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The remark labels kept per category (table cate_label), for the signed-in user.
 */
@Singleton
class CateLabelDataSource @Inject constructor() {

    /**
     * Set by injection after construction; any call made before then throws.
     */
    @Inject
    lateinit var dao: CateLabelDao

    suspend fun findLabels(category: String) = dao.getLabels(category)

    suspend fun findLabel(category: String, label: String) = dao.getLabel(category, label)

    suspend fun insert(label: CateLabel) = dao.insert(label)

    suspend fun update(label: CateLabel) = dao.update(label)

    suspend fun delete(label: CateLabel) = dao.delete(label)
}

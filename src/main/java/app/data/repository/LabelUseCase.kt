/*
 * Passes category-label lookups and changes straight to the injected CateLabelDataSource with no
 * logic of its own; labels are found by category name alone or together with a label name.
 */
package app.data.repository

import app.bill.repository.CateLabelDataSource
import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.CateLabel
import javax.inject.Inject

class LabelUseCase @Inject constructor(
) : BaseRepository() {

    /**
     * Injected after construction; any method called before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var localDataSource: CateLabelDataSource

    suspend fun delete(cateLabel: CateLabel) {
        localDataSource.delete(cateLabel)
    }

    suspend fun insert(cateLabel: CateLabel) {
        localDataSource.insert(cateLabel)
    }

    suspend fun getLabel(category: String, label: String): CateLabel? {
        return localDataSource.findLabel(category, label)
    }

    suspend fun getLabels(category: String): List<CateLabel>? {
        return localDataSource.findLabels(category)
    }

    suspend fun update(cateLabel: CateLabel) {
        localDataSource.update(cateLabel)
    }

}

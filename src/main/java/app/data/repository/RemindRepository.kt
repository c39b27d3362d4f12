/*
 * Passes remind reads and writes to the remote API source and returns its Result unchanged.
 */
package app.data.repository

import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.remind.RemindEntity
import javax.inject.Inject

class RemindRepository @Inject constructor(
) : BaseRepository() {

    suspend fun getRemind(): Result<RemindEntity> = dataApiDataSource.fetchRemind()

    suspend fun addRemind(entity: RemindEntity): Result<Any> =
        dataApiDataSource.saveRemind(entity)

}

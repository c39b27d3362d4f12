package app.data.repository

import app.repository.BaseRepository
import javax.inject.Inject

/**
 * The member's game wallet: the gold (喵饼) balance the server keeps.
 */
class GameRepository @Inject constructor() : BaseRepository() {

    suspend fun getCoinNum() = dataApiDataSource.getCoinNum()
}

package app.data.repository

import app.repository.BaseRepository
import javax.inject.Inject

/**
 * The member's game wallet: the gold (喵饼) balance the server keeps.
 */
class GameRepository @Inject constructor() : BaseRepository() {

    suspend fun getCoinNum() = dataApiDataSource.getCoinNum()

    /** The medals the member has won; one not taken yet is new. */
    suspend fun getOwnMedals() = dataApiDataSource.getOwnMedals()

    /** The new medal of [cate] has been shown: it is taken. */
    suspend fun takeMedal(cate: String) = dataApiDataSource.takeMedal(cate)
}

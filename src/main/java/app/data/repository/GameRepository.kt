package app.data.repository

import app.repository.BaseRepository
import javax.inject.Inject

/**
 * The member's game wallet: the gold (喵饼) balance the server keeps, and the daily sign-in that adds to it.
 */
class GameRepository @Inject constructor() : BaseRepository() {

    suspend fun getCoinNum() = dataApiDataSource.getCoinNum()

    /** This week's sign-in days, Monday first. */
    suspend fun getWeekSigns() = dataApiDataSource.getWeekSigns()

    /** Signs today in (watchVideo 1: the reward doubled by a video). */
    suspend fun sign(watchVideo: Int, themeId: Int) = dataApiDataSource.signNewest(watchVideo, themeId)

    /** Signs a missed day of this week in late (补签); [day] is "yyyy-MM-dd". */
    suspend fun supplementSign(day: String, themeId: Int) = dataApiDataSource.supplementSign(day, themeId)

    /** The medals the member has won; one not taken yet is new. */
    suspend fun getOwnMedals() = dataApiDataSource.getOwnMedals()

    /** The new medal of [cate] has been shown: it is taken. */
    suspend fun takeMedal(cate: String) = dataApiDataSource.takeMedal(cate)
}

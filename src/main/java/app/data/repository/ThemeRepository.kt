/*
 * Keeps the local theme store in step with remote theme data. Fetched themes are saved under a
 * mutex: local rows with the returned ids are deleted, fresh copies are inserted, and the local
 * current theme is returned. Scene switching calls the remote API first and records usage locally
 * only when that call succeeds. Every failure becomes a ResultData carrying a code and a message.
 * The remaining methods call straight into the injected local store.
 */
package app.data.repository

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.bill.repository.UserThemeRepository
import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.theme.ThemeEntity
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import javax.inject.Inject

class ThemeRepository @Inject constructor(
) : BaseRepository() {

    @Inject
    lateinit var localDataSource: UserThemeRepository

    suspend fun insert(theme: UserTheme) = localDataSource.insert(theme)

    suspend fun getCurrentTheme() = localDataSource.getCurrentTheme()

    suspend fun fetchAndSaveTheme(): UserTheme? {
        return saveThemes(dataApiDataSource.fetchTheme())
    }

    suspend fun getAllThemes() = localDataSource.getAllThemes()

    suspend fun getUserThemes() = localDataSource.getUserThemes()

    /**
     * Mutex is not reentrant, so nothing running inside saveThemesLocked may call saveThemes
     * again.
     */
    suspend fun saveThemes(result: Result<ThemeEntity>): UserTheme? = saveLock.withLock { saveThemesLocked(result) }

    // One save at a time: the lock serializes concurrent callers.
    private val saveLock = Mutex()

    private suspend fun saveThemesLocked(result: Result<ThemeEntity>): UserTheme? {
        if (result is Result.Success) {
            val ids = mutableListOf<Int>()  // 远端返回的所有主题id
            val themes = mutableListOf<UserTheme>()
            result.data.themes?.forEach { themeData ->
                ids.add(themeData.id)
                themes.add(themeData.toUserTheme())
            }

            // The themes are deleted and then reinserted, so each returned id is replaced. A null
            // themes list leaves ids empty.
            localDataSource.delete(ids)
            localDataSource.insertThemes(themes)
        }
        // 返回本地当前主题
        return localDataSource.getCurrentTheme()
    }

    suspend fun switchScene(id: Int): ResultData<Any> {
        val result = dataApiDataSource.switchSceneRemote(id)
        if (result is Result.Success) {
            // Usage is counted only after the remote switch succeeds.
            localDataSource.countThemeUsage(id)
            return ResultData("场景切换成功")
        }
        if (result is Result.Error) {
            return when (val ex = result.exception) {
                is BusinessException -> ResultData(ex.code, ex.message ?: "切换场景失败，请稍后再试！")
                else -> ResultData(330, ex.message ?: "切换场景失败，请稍后再试！")
            }
        }
        // This is the fallback when the result is neither Success nor Error.
        return ResultData(330, "切换场景失败，请稍后再试！")
    }

}

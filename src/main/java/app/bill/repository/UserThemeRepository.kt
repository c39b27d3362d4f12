/*
 * Forwards theme queries, inserts and deletes to ThemeDao as one shared singleton. Each suspend
 * method makes exactly one DAO call and returns its result unchanged.
 */
package app.bill.repository

import app.bill.dao.ThemeDao
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserThemeRepository @Inject constructor() {

    /**
     * Set by field injection after construction, so calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dao: ThemeDao


    suspend fun getCurrentTheme(): UserTheme? {
        return dao.getCurrentTheme()
    }

    suspend fun getAllThemes(): List<UserTheme>? {
        return dao.getAllThemes()
    }

    suspend fun getUserThemes(): List<UserTheme>? {
        return dao.getUserThemes()
    }


    suspend fun delete(themeIds: List<Int>) {
        dao.deleteThemes(themeIds)
    }

    suspend fun insertThemes(themes: List<UserTheme>): List<Long>? {
        return dao.insertThemes(themes)
    }

    suspend fun countThemeUsage(themeId: Int): Int? {
        return dao.countThemeUsage(themeId)
    }

    suspend fun insert(theme: UserTheme): Long? {
        return dao.insert(theme)
    }
}

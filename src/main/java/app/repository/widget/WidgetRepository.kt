package app.repository.widget

import app.repository.BaseRepository
import javax.inject.Inject

/**
 * The widgets' repository: WidgetViewModel reads the user's currency and rates through the members
 * every repository has (BaseRepository).
 */
class WidgetRepository @Inject constructor() : BaseRepository()

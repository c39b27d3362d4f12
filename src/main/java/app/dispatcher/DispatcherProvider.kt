package app.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The coroutine dispatchers the view models and use cases run their work on: io for database and
 * network calls, main for posting results to the screen, default for pure computation.
 */
@Singleton
open class DispatcherProvider @Inject constructor() {
    open fun io(): CoroutineDispatcher = Dispatchers.IO

    open fun main(): CoroutineDispatcher = Dispatchers.Main

    open fun default(): CoroutineDispatcher = Dispatchers.Default
}

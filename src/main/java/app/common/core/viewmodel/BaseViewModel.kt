package app.common.core.viewmodel

import androidx.lifecycle.ViewModel
import app.dispatcher.DispatcherProvider
import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.ExchangeRate

/**
 * Base of the view models that work through one repository: the dispatchers their coroutines run
 * on (io for the repository, main for the screen) and the currency the user's amounts are shown in.
 */
abstract class BaseViewModel(
    private val repository: BaseRepository,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /** The user's base currency with its rate, as the repository keeps it. */
    fun getExchangeRate(): ExchangeRate = repository.getExchangeRate()
}

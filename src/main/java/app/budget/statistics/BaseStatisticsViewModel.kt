/*
 * Gives statistics ViewModels one set of exchange-rate helpers: each method passes its arguments
 * straight to the repository and returns its result unchanged, and the dispatcher provider is kept
 * only so callers can read it back. The class holds no other state.
 */
package app.budget.statistics

import androidx.lifecycle.ViewModel
import app.dispatcher.DispatcherProvider
import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.ExchangeRate

abstract class BaseStatisticsViewModel(
    private val baseWidgetRepository: BaseRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    fun getExchangeRate(): ExchangeRate {
        return baseWidgetRepository.getExchangeRate()
    }

    @Throws(InterruptedException::class)
    fun convertToBase(fromShortName: String?): Double {
        return baseWidgetRepository.getRateValue(fromShortName)
    }

    fun convertRate(fromShortName: String?, toRate: ExchangeRate): Double {
        return baseWidgetRepository.convertToRate(fromShortName, toRate)
    }

    fun convertBetween(toShortName: String?, fromShortName: String?): Double {
        return baseWidgetRepository.getRateBetween(toShortName, fromShortName)
    }

    fun getDispatcherProvider() = dispatcherProvider

    fun findRate(shortName: String): ExchangeRate {
        return baseWidgetRepository.findRate(shortName)
    }
}

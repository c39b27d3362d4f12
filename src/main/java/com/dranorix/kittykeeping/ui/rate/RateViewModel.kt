package com.dranorix.kittykeeping.ui.rate

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.ExchangeRateRepository
import app.dispatcher.DispatcherProvider
import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.ExchangeRate
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The currencies and their exchange rates: the list from the server (the stored rates stay when it
 * can't be reached), the rates against the current book's currency, the currencies the converter
 * shows, and the user's own rate for a currency.
 */
class RateViewModel @ViewModelInject constructor(
    private val rateRepository: ExchangeRateRepository,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel(rateRepository, dispatcherProvider) {

    private val rates = MutableLiveData<List<ExchangeRate>>()
    private val saved = MutableLiveData<Boolean>()
    private val statusLock = Mutex()

    fun rateList(): LiveData<List<ExchangeRate>> = rates

    /** True once [saveCustomRate] or [setShown] has stored its change. */
    fun savedLive(): LiveData<Boolean> = saved

    /** Every currency, the default one first, after refreshing the rates from the server. */
    fun loadRates() {
        viewModelScope.launch(dispatcherProvider.io()) {
            rateRepository.refreshExchangeRates()
            rates.postValue(rateRepository.fetchExchangeRates())
        }
    }

    /**
     * The currency [shortName] (the current book's when null) first, then every other currency with
     * [ExchangeRate.custom] set to what one unit of it is worth in that currency (the user's own
     * rate where one is set).
     */
    fun loadRatesToBase(shortName: String?) {
        viewModelScope.launch(dispatcherProvider.io()) {
            rateRepository.refreshExchangeRates()
            val all = rateRepository.fetchExchangeRates()
            val book = getExchangeRate()
            val base = all.firstOrNull { it.shortName == (shortName ?: book.shortName) } ?: book
            val others = all.filter { it.shortName != base.shortName }
            others.forEach { it.custom = MoneyUtils.rateRatio(it, base) }
            rates.postValue(listOf(base) + others)
        }
    }

    /** The currencies chosen for the converter (status 1), or every currency while none is chosen. */
    fun loadShownRates() {
        viewModelScope.launch(dispatcherProvider.io()) {
            rateRepository.refreshExchangeRates()
            val shown = rateRepository.getEnabledExchangeRates().orEmpty()
            rates.postValue(if (shown.isEmpty()) rateRepository.fetchExchangeRates() else shown)
        }
    }

    /** Adds [rate] to the converter's currencies, or takes it off. */
    fun setShown(rate: ExchangeRate, shown: Boolean) {
        rate.status = if (shown) 1 else 0
        viewModelScope.launch(dispatcherProvider.io()) {
            statusLock.withLock {
                rateRepository.updateStatus(rate.id, rate.status)
            }
            saved.postValue(true)
        }
    }

    /**
     * Keeps [unitsPerBase] as the user's own rate of [rate]'s currency, where [rate] comes from
     * [loadRatesToBase] ([ExchangeRate.custom] is what one unit of the base is worth in it, so
     * the base's own rate is its rate over that); null goes back to the server's rate.
     */
    fun saveCustomRate(rate: ExchangeRate, unitsPerBase: Double?) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val value = if (unitsPerBase == null || rate.custom == 0.0) 0.0 else {
                val own = if (rate.customRate != 0.0) rate.customRate else rate.rate
                unitsPerBase * own / rate.custom
            }
            rateRepository.updateRate(rate.id, value)
            saved.postValue(true)
        }
    }
}

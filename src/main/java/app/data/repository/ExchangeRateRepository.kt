/*
 * Serves exchange rates through the inherited rateDataSource and dataApiDataSource. Every method
 * except refreshExchangeRates hands its call to rateDataSource, with two turning a null list into
 * an empty one. refreshExchangeRates fetches rates from the remote API, drops each rate that has
 * no matching icon, and stores the rest.
 */
package app.data.repository

import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.Result
import app.repository.BaseRepository
import java.util.Locale
import javax.inject.Inject

class ExchangeRateRepository @Inject constructor(
) : BaseRepository() {

    suspend fun updateStatus(id: Long, status: Int) =
        rateDataSource.updateRateStatus(id, status)

    suspend fun getAllExchangeRates() = rateDataSource.getAllRates()

    suspend fun fetchExchangeRates(): List<ExchangeRate> {
        val rates = rateDataSource.getSortedRates()
        return rates.orEmpty()
    }

    suspend fun getEnabledExchangeRates() = rateDataSource.getActiveRates()

    suspend fun refreshExchangeRates() {
        val result = dataApiDataSource.fetchExchange()
        if (result is Result.Success) {
            var iterator = result.data.exchange.iterator()
            while (iterator.hasNext()) {
                val er = iterator.next()
                // A rate is kept only when getResId is nonzero for its icon name. For example,
                // shortName "USD" gives "ic_exchange_rate_usd". Locale.ROOT keeps the lowercasing
                // the same on every device locale.
                if (0 == KittyApplication.instance
                        .getResId("ic_exchange_rate_${er.shortName.lowercase(Locale.ROOT)}")
                ) {
                    // Removing through the iterator filters the fetched list in place, so
                    // updateRates receives only the kept rates.
                    iterator.remove()
                }
            }

            // On an error result nothing is written locally.
            rateDataSource.updateRates(result.data.exchange)
        }
    }

    suspend fun getCachedExchangeRates(): List<ExchangeRate> =
        rateDataSource.refreshRates().orEmpty()

    suspend fun getRateIdByShortName(name: String): Int =
        rateDataSource.countByShortName(name) ?: 0

    suspend fun updateRate(id: Long, rate: Double) =
        rateDataSource.updateRateValue(id, rate)
}

/*
 * Serves exchange-rate records from ExchangeRateDao and derives conversion factors between
 * currencies through MoneyUtils.rateRatio. The blocking methods run each DAO lookup on a new
 * thread and join it, so callers get a plain value. The suspend methods forward to the DAO
 * directly. updateRates reconciles the stored table with an incoming list keyed by shortName, then
 * sets CNY as the currency when no default exists. Lookups that find no record fall back to a
 * built-in CNY record at rate 1.
 */
package app.bill.repository

import app.bill.dao.ExchangeRateDao
import app.util.MoneyUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.ExchangeRate
import javax.inject.Inject
import kotlin.concurrent.thread

class ExchangeRateRepository @Inject constructor() {

    /**
     * Field-injected after construction, so calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var ratesDao: ExchangeRateDao

    fun getBaseRate(): ExchangeRate {
        var baseRate: ExchangeRate? = null
        // The caller blocks until the worker thread finishes, and join makes the thread's write to
        // baseRate visible once it returns.
        thread {
            baseRate = ratesDao.getCurrency()
        }.join()
        // fall back to CNY at rate 1
        return baseRate ?: ExchangeRate("\u4eba\u6c11\u5e01", "CNY", "\u00a5", 1.0, 0.0, 0.0, 1, 0)
    }

    suspend fun getDefaultRate(): ExchangeRate? {
        return ratesDao.getDefaultCurrency()
    }

    suspend fun getAllRates(): List<ExchangeRate>? {
        return ratesDao.getRates()
    }

    @Throws(InterruptedException::class)
    fun getRateToBase(shortName: String?): Double {
        // A null code returns a factor of 1.0 without touching the DAO, but a missing record is
        // still passed to rateRatio as null.
        if (shortName == null) return 1.0
        var rate: Double = 1.0
        thread {
            val toRate: ExchangeRate? = ratesDao.getRateByShortName(shortName = shortName)
            // getBaseRate starts and joins its own thread, so this nests one blocking thread
            // inside another.
            rate = MoneyUtils.rateRatio(getBaseRate(), toRate)
        }.join()
        return rate
    }

    fun getRateTo(shortName: String?, toRate: ExchangeRate): Double {
        if (shortName == null) return 1.0
        var rate: Double = 1.0
        thread {
            val fromRate: ExchangeRate? = ratesDao.getRateByShortName(shortName = shortName)
            // The target record goes first and the looked-up source second, the reverse of the
            // (from, to) order in getCrossRate.
            rate = MoneyUtils.rateRatio(toRate, fromRate)
        }.join()
        return rate
    }

    fun getCrossRate(shortName1: String?, shortName2: String?): Double {
        if (shortName1 == null || shortName2 == null) return 1.0
        var crossRate: Double = 1.0
        thread {
            val fromRate: ExchangeRate? = ratesDao.getRateByShortName(shortName = shortName1)
            val toRate: ExchangeRate? = ratesDao.getRateByShortName(shortName = shortName2)
            crossRate = MoneyUtils.rateRatio(fromRate, toRate)
        }.join()
        return crossRate
    }

    fun getRateByShortName(shortName: String): ExchangeRate {
        var rate: ExchangeRate? = null
        thread {
            rate = ratesDao.getRateByShortName(shortName = shortName)
        }.join()
        // fall back to CNY at rate 1
        return rate ?: ExchangeRate("\u4eba\u6c11\u5e01", "CNY", "\u00a5", 1.0, 0.0, 0.0, 1, 0)
    }

    suspend fun getSortedRates(): List<ExchangeRate>? {
        return ratesDao.getRatesOrderByCurrency()
    }

    suspend fun getActiveRates(): List<ExchangeRate>? {
        return ratesDao.getSelectRates()
    }

    suspend fun refreshRates(): List<ExchangeRate>? {
        var list = ratesDao.getNotSelectRates()
        // An empty first result triggers updateRatesStatus(4) and a second query, so the caller
        // gets the list as it stands after that status change.
        if (list.isNotEmpty()) {
            return list
        } else {
            ratesDao.updateRatesStatus(4)
            return ratesDao.getNotSelectRates()
        }
    }

    suspend fun updateRates(rates: List<ExchangeRate>?) {
        if (rates.isNullOrEmpty()) return
        val apiRates = rates
        val oldRates = ratesDao.getRatesOrderByCurrency()
        val validRates = mutableListOf<ExchangeRate>()
        val invalidRates = mutableListOf<ExchangeRate>()
        val updateRates = mutableListOf<ExchangeRate>()
        val insertRates = mutableListOf<ExchangeRate>()
        // For example, stored {USD, EUR} with incoming {USD, JPY} puts USD in validRates and EUR
        // in invalidRates.
        if (!oldRates.isNullOrEmpty()) {
            for (rate in oldRates) {
                if (apiRates.any { it.shortName == rate.shortName }) {
                    validRates.add(rate)
                } else {
                    invalidRates.add(rate)
                }
            }
        }
        for (rate in apiRates) {
            var isValid: Boolean = false
            if (validRates.isNotEmpty()) {
                for (validRate in validRates) {
                    if (rate.shortName == validRate.shortName) {
                        // The stored object takes the incoming values through replace and is
                        // queued for update rather than insert.
                        validRate.replace(rate)
                        updateRates.add(validRate)
                        isValid = true
                        break
                    }
                }
            }
            if (!isValid) {
                // New rows are stamped with the current session user before insert; JPY from the
                // example ends up here.
                rate.userId = UserSession.currentUserId()
                insertRates.add(rate)
            }
        }
        // Delete, update and insert run as three separate DAO calls, in this order.
        ratesDao.delete(invalidRates)
        ratesDao.update(updateRates)
        ratesDao.insertAll(insertRates)
        val defaultRate = getDefaultRate()
        // If no default currency exists after the sync, CNY is passed to setCurrency, and the
        // result is discarded.
        if (defaultRate == null) countByShortName("CNY")
    }

    suspend fun countByShortName(shortName: String): Int? {
        return ratesDao.setCurrency(shortName = shortName)
    }

    suspend fun updateRateValue(id: Long, value: Double): Int? {
        return ratesDao.updateCustomRate(id, value)
    }

    suspend fun updateRateStatus(id: Long, status: Int): Int? {
        return ratesDao.updateStatus(id, status)
    }
}

/*
 * Loads the bills of the chosen books for one day or one month and converts each amount into the
 * chosen currency. The day load posts totals plus the bills; the month load posts one entry per
 * day that has bills. Every load runs on the IO dispatcher and posts to LiveData. convert writes
 * rateMoney on each bill in place, and every sum reads that field instead of money.
 */
package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bill.repository.BillRepository
import app.bill.repository.ExchangeRateRepository
import app.dispatcher.DispatcherProvider
import app.util.DateUtils2
import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.bill.BillCalendarEntity
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillListData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * The calendar view of bills: each day's income and expense in a month, and the bills of the chosen
 * day, over the chosen bill books, in the chosen currency.
 */
class BillCalendarViewModel @ViewModelInject constructor(
    private val billRepository: BillRepository,
    private val rateRepository: ExchangeRateRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Null means the day has no bills, so observers must treat null as an empty day.
     */
    private val dayBills = MutableLiveData<BillListData?>()
    private val monthDays = MutableLiveData<List<BillCalendarEntity>>()
    private val rates = MutableLiveData<List<ExchangeRate>>()

    fun dayBills(): LiveData<BillListData?> = dayBills

    fun monthDays(): LiveData<List<BillCalendarEntity>> = monthDays

    fun rates(): LiveData<List<ExchangeRate>> = rates

    fun deleteBill(bill: BillData, callback: () -> Unit) {
        viewModelScope.launch(dispatcherProvider.io()) {
            billRepository.deleteBill(bill)
            // The callback runs on the main dispatcher only after the delete has returned, so it
            // can touch views.
            withContext(dispatcherProvider.main()) { callback() }
        }
    }

    /** The bills from [start] to [end] (one day) in the books [bookIds], converted to [currency]. */
    fun loadDayBills(start: Long, end: Long, bookIds: List<Long>, currency: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val bills = billRepository.queryBillDataByBooks(start, end, bookIds)
            // Posts null and returns before the rate is looked up.
            if (bills.isEmpty()) {
                dayBills.postValue(null)
                return@launch
            }
            val rate = rateRepository.getRateByShortName(currency)
            val data = BillListData()
            // This must run before the sums below, which read rateMoney. Expense is negative, so
            // expend is at most zero and money is the net: bills of -30 and +50 give expend -30,
            // income 50 and money 20.
            bills.forEach { convert(it, rate) }
            data.currency = rate.shortName
            data.name = rate.name
            data.symbol = rate.symbol
            data.expend = bills.filter { it.rateMoney < 0 }.sumOf { it.rateMoney }
            data.income = bills.filter { it.rateMoney > 0 }.sumOf { it.rateMoney }
            data.money = data.expend + data.income
            data.bills = MoneyUtils.convertBillsByDay(bills, rate)
            dayBills.postValue(data)
        }
    }

    /** Each day of [month] (1 to 12) of [year] that has bills, with its income and expense. */
    fun loadMonthDays(year: Int, month: Int, bookIds: List<Long>, currency: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val bills = billRepository.queryBillDataByBooks(
                DateUtils2.monthStart(year, month), DateUtils2.monthEnd(year, month), bookIds
            )
            val rate = rateRepository.getRateByShortName(currency)
            // The default Calendar uses the device's time zone, so a bill's day of month follows
            // local time.
            val calendar = Calendar.getInstance()
            // Keyed by day of month, so values come out in ascending day order, and days without
            // bills have no entry. For example, day 3 with -12 and +40 and day 1 with -5 give [day
            // 1: exp -5, day 3: exp -12, income 40].
            val days = sortedMapOf<Int, BillCalendarEntity>()
            bills.forEach {
                convert(it, rate)
                calendar.timeInMillis = it.day
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val entity = days.getOrPut(day) { BillCalendarEntity(day = day) }
                // An amount of exactly zero is added to income.
                if (it.rateMoney < 0) entity.exp += it.rateMoney else entity.income += it.rateMoney
            }
            monthDays.postValue(days.values.toList())
        }
    }

    /** Offers the currencies of the chosen books, [current] first, for the currency picker. */
    fun loadRates(currencies: List<String>, current: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // sortedBy is stable, so the other currencies keep their input order:
            // ["USD","CNY","JPY"] with current "CNY" gives ["CNY","USD","JPY"].
            val ordered = currencies.sortedBy { if (it == current) 0 else 1 }
            rates.postValue(ordered.map { rateRepository.getRateByShortName(it) })
        }
    }

    private fun convert(bill: BillData, rate: ExchangeRate) {
        // This changes the bill itself. A bill already in the rate's currency keeps its amount;
        // any other bill is scaled by MoneyUtils.rateRatioToBill.
        bill.rateMoney = if (rate.shortName == bill.currency) bill.money
        else bill.money * MoneyUtils.rateRatioToBill(rate, bill)
    }
}

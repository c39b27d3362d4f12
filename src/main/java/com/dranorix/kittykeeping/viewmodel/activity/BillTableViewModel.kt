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
import com.dranorix.kittykeeping.data.model.bill.BillTableEntity
import com.dranorix.kittykeeping.data.model.bill.MonthSurplusEntity
import kotlinx.coroutines.launch

/**
 * The year table: a year's expense, income and surplus, in total and month by month, in the base
 * currency.
 */
class BillTableViewModel @ViewModelInject constructor(
    private val billRepository: BillRepository,
    private val rateRepository: ExchangeRateRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val billTable = MutableLiveData<BillTableEntity?>()

    fun billTable(): LiveData<BillTableEntity?> = billTable

    /** Posts null when the year has no bill, so the screen shows its empty layout. */
    fun loadYearBill(year: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val bills = billRepository.getBillList(DateUtils2.monthStart(year, 1), DateUtils2.monthEnd(year, 12))
            if (bills.isEmpty()) {
                billTable.postValue(null)
                return@launch
            }
            val rate = rateRepository.getBaseRate()
            val table = BillTableEntity()
            table.currency = rate.shortName
            table.name = rate.name
            table.symbol = rate.symbol
            for (month in 1..12) {
                val start = DateUtils2.monthStart(year, month)
                val end = DateUtils2.monthEnd(year, month)
                val entity = MonthSurplusEntity()
                entity.month = month
                entity.currency = rate.shortName
                entity.name = rate.name
                entity.symbol = rate.symbol
                bills.filter { it.day in start..end }.forEach {
                    val money = if (rate.shortName == it.currency) it.money else it.money * MoneyUtils.rateRatioToBill(rate, it)
                    // expense is recorded as a negative amount, income as a positive one
                    if (money < 0) entity.expend += money else entity.income += money
                }
                entity.money = entity.expend + entity.income
                table.exp += entity.expend
                table.income += entity.income
                table.list.add(entity)
            }
            table.total = table.exp + table.income
            billTable.postValue(table)
        }
    }

    /** Runs [callback] on the main thread once the table's banner may load. */
    fun loadAdConfig(callback: () -> Unit) {
        viewModelScope.launch(dispatcherProvider.main()) { callback() }
    }
}

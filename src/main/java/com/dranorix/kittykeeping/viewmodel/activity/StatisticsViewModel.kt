package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bill.repository.BillRepository
import app.common.core.viewmodel.BaseViewModel
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.bill.BillModel
import com.dranorix.kittykeeping.data.model.bill.StatisticsData
import com.dranorix.kittykeeping.ui.bill.BillViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The statistics screen's figures: one period (week, month or year) of income or expense, worked
 * out as the bill tabs' statistics are (BillViewModel.statisticsOf).
 */
class StatisticsViewModel @ViewModelInject constructor(
    private val billRepository: BillRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(billRepository, dispatcherProvider) {

    private val billModel = BillModel()
    private val statistics = MutableLiveData<StatisticsData>()
    private var refreshJob: Job? = null

    /** The period and kind shown; the screen reads it to label itself and to seed its picker. */
    fun getBillModel(): BillModel = billModel

    fun getStatistics(): LiveData<StatisticsData> = statistics

    /** Shows the period [num] of [year] (a month for timeType 0, a week for 1, the year for 2). */
    fun loadStatistics(year: Int, num: Int, timeType: Int = 0) {
        billModel.year = year
        billModel.num = num
        billModel.timeType = timeType
        refresh()
    }

    /** Switches between income (true) and expense (false) in the same period. */
    fun switchType(type: Boolean) {
        billModel.type = type
        refresh()
    }

    /** Works out the current period again, e.g. after a bill was recorded elsewhere. */
    fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val data = withContext(dispatcherProvider.io()) {
                BillViewModel.statisticsOf(billRepository, billModel, getExchangeRate())
            }
            statistics.value = data
        }
    }
}

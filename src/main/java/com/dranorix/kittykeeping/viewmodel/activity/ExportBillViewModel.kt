package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bill.repository.BillRepository
import app.data.repository.ExchangeRateRepository
import app.common.core.viewmodel.BaseViewModel
import app.dispatcher.DispatcherProvider
import app.util.CsvExporter
import app.util.DateUtils
import app.util.DateUtils2
import com.dranorix.kittykeeping.data.model.ResultData
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar

/**
 * Exports the bills of some books in a period to a csv file (CsvExporter); one export covers at
 * most a year.
 */
class ExportBillViewModel @ViewModelInject constructor(
    private val billRepository: BillRepository,
    private val rateRepository: ExchangeRateRepository,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel(billRepository, dispatcherProvider) {

    private val exportResult = MutableLiveData<ResultData<File>>()

    /** Code 200 with the written file, else the message to show. */
    fun exportResult(): LiveData<ResultData<File>> = exportResult

    /** The bills of the books [bookIds] from the day of [start] to the day of [end]. */
    fun exportBills(start: Long, end: Long, bookIds: List<Long>) {
        val from = DateUtils2.startOfDay(start)
        val to = DateUtils2.endOfDay(end)
        when {
            from > to -> exportResult.value = ResultData(400, "开始时间不能晚于结束时间")
            to > DateUtils2.addTime(from, Calendar.YEAR, 1) -> exportResult.value = ResultData(400, "单次导出最长为一年")
            else -> viewModelScope.launch(dispatcherProvider.io()) {
                rateRepository.refreshExchangeRates() // the currency column's names
                val bills = billRepository.queryCsvBillsByIds(from, to, bookIds).toMutableList()
                if (bills.isEmpty()) {
                    exportResult.postValue(ResultData(404, "抱歉当前时间没有账单哦喵~"))
                    return@launch
                }
                val name = "账单${DateUtils.format(from, "yyyyMMdd")}-${DateUtils.format(to, "yyyyMMdd")}"
                val file = CsvExporter.exportCsv(bills, name)
                exportResult.postValue(if (file == null) ResultData(500, "导出失败，请稍后重试！") else ResultData(file))
            }
        }
    }
}

/*
 * Loads bills through BillRepository for the bill list, per-category statistics, overall
 * statistics, date lists, search and detail screens, and publishes each result through its own
 * LiveData. Three BillModel query holders (list, statistics and category) carry year, num and
 * timeType. The update methods write them and then call the matching load, which turns the period
 * into begin and end times with DateUtils2 and the user's first day of week. Each load converts
 * bill amounts into the currency of getExchangeRate() and sums them, and the statistics paths also
 * build a trend with one point per day or per month. Work runs on the IO dispatcher, and callbacks
 * and the statistics result come back on the main thread.
 */
package com.dranorix.kittykeeping.ui.bill

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.CateStatisticsModel
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillDetailEntity
import com.dranorix.kittykeeping.data.model.bill.BillListData
import com.dranorix.kittykeeping.data.model.bill.BillModel
import com.dranorix.kittykeeping.data.model.bill.StatisticsCategory
import com.dranorix.kittykeeping.data.model.bill.StatisticsData
import com.dranorix.kittykeeping.data.model.bill.StatisticsTrend
import app.kitty.core.chart.PieEntry
import app.dispatcher.DispatcherProvider
import app.bill.repository.BillRepository
import app.data.repository.BillBookRepository
import app.util.DateUtils2
import app.util.MoneyUtils
import app.util.UserSession
import org.threeten.bp.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.min
import app.common.core.viewmodel.BaseViewModel

class BillViewModel @ViewModelInject constructor(
    val billBookRepository: BillBookRepository,
    val billRepository: BillRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(billRepository, dispatcherProvider) {

    /**
     * Index of the selected bill list tab, posted by selectPosition.
     */
    val positionLiveData = MutableLiveData<Int>()

    /**
     * Period read by loadBillList on each load; only year, num and timeType are written here, and
     * getBillList is called without allBook.
     */
    val billListQueryModel = BillModel()
    /**
     * Receives null when the period has no bills; otherwise it gets the period totals plus the
     * bills grouped by day.
     */
    val billListLiveData = MutableLiveData<BillListData>()

    /**
     * Query shared with statisticsOf: type picks income (true) or expense (false), and allBook
     * widens every query to all books.
     */
    val statisticsQueryModel = BillModel()
    val statisticsLiveData = MutableLiveData<StatisticsData>()

    /**
     * Written by both loadBillsForDate and searchBills, so whichever finishes last sets the value.
     */
    val billDataLiveData = MutableLiveData<List<BillData>>()

    /**
     * Stays null until loadBillDetail posts; onReady waits for the first non-null value here.
     */
    val billDetailLiveData = MutableLiveData<BillDetailEntity?>()

    /**
     * Filled by copyCateQuery (all five fields) or updateCateQuery (period only);
     * loadCateStatistics reads it.
     */
    val cateStatisticsQueryModel = BillModel()
    val cateStatisticsLiveData = MutableLiveData<CateStatisticsModel>()

    /**
     * Written only inside this class; others see it through bookLiveData as read-only.
     */
    private val _bookLiveData = MutableLiveData<BillBook?>()
    val bookLiveData: LiveData<BillBook?>
        get() = _bookLiveData

    /**
     * 更新账单列表的请求时间参数，
     * 非创建时立即重新加载账单列表
     */
    fun updateBillListQuery(year: Int, num: Int, timeType: Int = 0, isCreate: Boolean = false) {
        billListQueryModel.year = year
        billListQueryModel.num = num
        billListQueryModel.timeType = timeType
        // While the screen is being created, only the period is seeded and nothing loads; every
        // later call reloads at once.
        if (isCreate) return
        loadBillList()
    }

    /**
     * 加载账单列表。
     */
    fun loadBillList() {
        // Result is posted from IO, so observers get it asynchronously; the bounds use the query's
        // timeType, year and num with the user's chosen first day of week.
        viewModelScope.launch(dispatcherProvider.io()) {
            val firstDayOfWeek = UserSession.startDay()
            val begin =
                DateUtils2.periodStart(
                    billListQueryModel.timeType,
                    billListQueryModel.year,
                    billListQueryModel.num,
                    firstDayOfWeek
                )
            val over = DateUtils2.periodEnd(
                billListQueryModel.timeType,
                billListQueryModel.year,
                billListQueryModel.num,
                firstDayOfWeek
            )
            val bills = billRepository.getBillList(begin, over)
            // An empty period posts null, not an empty BillListData, which clears any list shown
            // before.
            if (bills.size <= 0) {
                billListLiveData.postValue(null)
                return@launch
            }

            val rate = getExchangeRate()
            // Totals come from summarizeBills over the raw bills, and the same bills are then
            // grouped by day in the chosen currency.
            val listData = BillListData.create(MoneyUtils.summarizeBills(bills, rate))
            listData.bills = MoneyUtils.convertBillsByDay(bills, rate)
            billListLiveData.postValue(listData)
        }
    }

    /**
     * 加载分类账单详情。
     */
    fun loadCateStatistics(cateID: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val firstDayOfWeek = UserSession.startDay()
            val begin = DateUtils2.periodStart(
                cateStatisticsQueryModel.timeType,
                cateStatisticsQueryModel.year,
                cateStatisticsQueryModel.num,
                firstDayOfWeek
            )
            val over = DateUtils2.periodEnd(
                cateStatisticsQueryModel.timeType,
                cateStatisticsQueryModel.year,
                cateStatisticsQueryModel.num,
                firstDayOfWeek
            )
            // allBook decides whether only the current book or every book is searched for this
            // category.
            val allBook = cateStatisticsQueryModel.allBook
            val bills = billRepository.getCateBills(begin, over, cateID, allBook)
            // No bills gives a default CateStatisticsModel instead of null, so observers always
            // receive an object.
            if (bills.isEmpty()) {
                cateStatisticsLiveData.postValue(CateStatisticsModel())
                return@launch
            }

            val rate = getExchangeRate()
            var allAmount = 0.0
            // Each bill's rateMoney is set in place. The same currency copies money; any other is
            // scaled by rateRatioToBill, e.g. 10.0 at a ratio of 0.5 becomes 5.0. allAmount sums
            // the converted values.
            bills.forEach {
                if (rate.shortName == it.currency) {
                    it.rateMoney = it.money
                } else {
                    it.rateMoney = it.money * MoneyUtils.rateRatioToBill(rate, it)
                }
                allAmount += it.rateMoney
            }

            val statisticsData = CateStatisticsModel()
            statisticsData.symbol = rate.symbol
            statisticsData.bills = MoneyUtils.convertBillsByDay(bills, rate)
            statisticsData.money = allAmount
            // timeType 2 is handled as a year with 12 monthly points; any other type gets one
            // point per day. In both branches averageMoney is per bill, so 3 bills totalling 90.0
            // give 30.0.
            if (cateStatisticsQueryModel.timeType == 2) {
                // 年(12个月)
                statisticsData.averageMoney = allAmount / bills.size
                var maxAmount = 0.0
                val list = ArrayList<StatisticsTrend>()
                // maxPosition is index - 1, so 0-based; because the test is strict, ties keep the
                // earlier month, and maxPosition is never set when every month totals zero.
                for (index in 1..12) {
                    val startDay = DateUtils2.monthStart(cateStatisticsQueryModel.year, index)
                    val overDay = DateUtils2.monthEnd(cateStatisticsQueryModel.year, index)
                    // Both bounds are inclusive, so a bill stamped exactly at monthEnd still
                    // counts for that month.
                    val monthAmount = bills.filter {
                        startDay <= it.day && overDay >= it.day
                    }.fold(0.0) { acc: Double, data: BillData ->
                        acc + data.rateMoney
                    }
                    list.add(
                        StatisticsTrend(
                            monthAmount,
                            rate.symbol,
                            startDay, 2
                        )
                    )
                    if (abs(monthAmount) > abs(maxAmount)) {
                        maxAmount = monthAmount
                        statisticsData.maxPosition = index - 1
                    }
                }
                statisticsData.trendList = list
                statisticsData.mostMoney = maxAmount
            } else {
                // 周/月(按每天)
                val size = (over - begin) / 86400000L + 1
                statisticsData.averageMoney = allAmount / bills.size
                var maxAmount = 0.0
                // The bucket count is (over - begin) / 86400000 + 1: a span of 6 days and 23 hours
                // divides to 6, which gives 7 buckets starting at begin.
                statisticsData.trendList = (0 until size.toInt()).fold(
                    mutableListOf<StatisticsTrend>(),
                    { acc, i ->
                        val day = begin + i * 86400000L
                        val trendBills = bills.filter {
                            // Each bucket covers day to day + 86399999 ms, so buckets do not
                            // overlap and a bill matches at most one.
                            it.day in day..(day + (86400000L - 1))
                        }
                        val trendAmount = trendBills.fold(
                            0.0,
                            { acc1: Double, billViewIndex: BillData ->
                                acc1 + billViewIndex.rateMoney
                            }
                        )
                        acc.add(
                            StatisticsTrend(
                                trendAmount,
                                rate.symbol,
                                begin + (i * 86400000L),
                                cateStatisticsQueryModel.timeType
                            )
                        )
                        // maxPosition is the bucket index i with the largest absolute daily total,
                        // so a negative day can be chosen.
                        if (abs(trendAmount) > abs(maxAmount)) {
                            maxAmount = trendAmount
                            statisticsData.maxPosition = i
                        }
                        acc
                    }
                )
                statisticsData.mostMoney = maxAmount
            }
            cateStatisticsLiveData.postValue(statisticsData)
        }
    }

    /**
     * Holds the running statistics load so that the next request can cancel it.
     */
    private var statisticsJob: Job? = null

    /**
     * 加载账单统计数据。
     */
    fun loadStatistics() {
        // Cancelling first means only the newest query's result is delivered when type or period
        // change quickly, not an older load that finishes later.
        statisticsJob?.cancel()
        // viewModelScope runs on the main dispatcher, so after the IO work returns the result can
        // be assigned with value instead of postValue.
        statisticsJob = viewModelScope.launch {
            val data = withContext(dispatcherProvider.io()) {
                statisticsOf(billRepository, statisticsQueryModel, getExchangeRate())
            }
            statisticsLiveData.value = data
        }
    }

    /**
     * 加载指定日期的账单。
     */
    fun loadBillsForDate(year: Int, num: Int, timeType: Int) {
        // Uses the given period directly and leaves billListQueryModel untouched; the bills come
        // from getUserStats rather than getBillList.
        viewModelScope.launch(dispatcherProvider.io()) {
            val firstDayOfWeek = UserSession.startDay()
            val begin =
                DateUtils2.periodStart(
                    timeType,
                    year,
                    num,
                    firstDayOfWeek
                )
            val over = DateUtils2.periodEnd(timeType, year, num, firstDayOfWeek)
            val expenseEntity = billRepository.getUserStats(begin, over)
            billDataLiveData.postValue(
                MoneyUtils.convertBillsByDay(
                    expenseEntity.billsList,
                    getExchangeRate()
                )
            )
        }
    }

    /**
     * 搜索账单。
     */
    fun searchBills(search: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The search text goes to the repository as is; results are grouped by day in the
            // current currency.
            val bills = billRepository.searchBills(search)
            billDataLiveData.postValue(MoneyUtils.convertBillsByDay(bills, getExchangeRate()))
        }
    }

    /**
     * 选中第几个账单列表的tab
     */
    fun selectPosition(position: Int) {
        // postValue lets this be called from any thread; the value arrives on the main thread
        // later.
        positionLiveData.postValue(position)
    }

    /**
     * 初始化数据库数据
     */
    fun initialize(callback: () -> Unit = EmptyInitCallback) {
        // The bill list is reloaded only after initData returns. The callback then runs on the
        // main dispatcher, so it may touch UI. Changes not on the server yet go first, so the
        // server's copy does not overwrite them.
        viewModelScope.launch(dispatcherProvider.io()) {
            billRepository.uploadPendingBills()
            billRepository.initData("2019-12-01")
            // loadBillList launches its own coroutine and returns at once, so the callback can run
            // before the new list is posted.
            loadBillList()
            withContext(dispatcherProvider.main()) { callback() }
        }
    }

    /**
     * 更新账单统计的收支类型
     */
    fun updateStatisticsType(type: Boolean) {
        // true selects income and false expense; statistics reload straight away.
        statisticsQueryModel.type = type
        loadStatistics()
    }

    /**
     *  删除账单对象
     */
    fun deleteBill(bill: Bill, callback: () -> Unit = EmptyBillCallback) {
        // The callback runs on the main thread only after deleteBill returns; nothing here reloads
        // the list or statistics.
        viewModelScope.launch(dispatcherProvider.io()) {
            billRepository.deleteBill(bill)
            withContext(dispatcherProvider.main()) { callback() }
        }
    }

    fun loadBillDetail(book: String?) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // A null id returns without posting, so billDetailLiveData keeps its earlier value.
            book ?: return@launch
            val bill = billRepository.getBillDetail(book)
            billDetailLiveData.postValue(bill)
        }
    }

    /**
     * Runs [block] on the main thread once the bill detail has loaded (at once when it already has).
     */
    fun onReady(block: () -> Unit) {
        // A value that is posted but not yet delivered still reads null here, so that case goes to
        // the observer path.
        if (billDetailLiveData.value != null) {
            block()
            return
        }
        // observeForever has no lifecycle owner and must be called on the main thread; the
        // observer removes itself on the first non-null value so it runs block only once.
        billDetailLiveData.observeForever(object : Observer<BillDetailEntity?> {
            override fun onChanged(value: BillDetailEntity?) {
                // Null values are skipped and the observer stays registered until a detail
                // arrives.
                value ?: return
                billDetailLiveData.removeObserver(this)
                block()
            }
        })
    }

    /**
     * Only the period changes here; type and allBook keep whatever copyCateQuery set last.
     */
    fun updateCateQuery(year: Int, num: Int, timeType: Int, cateID: Long) {
        cateStatisticsQueryModel.year = year
        cateStatisticsQueryModel.num = num
        cateStatisticsQueryModel.timeType = timeType
        loadCateStatistics(cateID)
    }

    /**
     * Copies the statistics filters without loading, so call it before updateCateQuery or
     * loadCateStatistics for the category view to match.
     */
    fun copyCateQuery(model: BillModel) {
        cateStatisticsQueryModel.year = model.year
        cateStatisticsQueryModel.num = model.num
        cateStatisticsQueryModel.timeType = model.timeType
        cateStatisticsQueryModel.type = model.type
        cateStatisticsQueryModel.allBook = model.allBook
    }

    /**
     * timeType defaults to 0, which the category labels in statisticsOf treat as a month.
     */
    fun updateStatisticsQuery(year: Int, num: Int, timeType: Int = 0) {
        statisticsQueryModel.year = year
        statisticsQueryModel.num = num
        statisticsQueryModel.timeType = timeType
        loadStatistics()
    }

    // 默认的初始化完成时执行的空方法
    private object EmptyInitCallback : () -> Unit {
        override fun invoke() {}
    }

    // 默认的删除账单完成时的空方法
    private object EmptyBillCallback : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Orders categories by descending absolute amount, so the biggest total comes first whatever
     * its sign.
     */
    private class StatisticsCategoryMoneyComparator : Comparator<StatisticsCategory> {
        override fun compare(
            cate1: StatisticsCategory,
            cate2: StatisticsCategory
        ): Int {
            return abs(cate2.money).compareTo(abs(cate1.money))
        }
    }

    /**
     * Orders bills by descending absolute converted amount, for the largest-first detail list.
     */
    private class BillRateMoneyComparator : Comparator<BillData> {
        override fun compare(book1: BillData, book2: BillData): Int {
            return abs(book2.rateMoney).compareTo(abs(book1.rateMoney))
        }
    }

    companion object {
        /**
         * The statistics of [statisticsQueryModel]'s period in [exchangeRate]'s currency: the totals against the
         * period before, the trend, the category ranking with its pie shares and the bills largest first. Shared by
         * this view model's statistics tab and StatisticsViewModel. The bills are the current book's, or every book's
         * when the model's allBook is set (as StatisticsActivity sets it).
         */
        suspend fun statisticsOf(
            billRepository: BillRepository,
            statisticsQueryModel: BillModel,
            exchangeRate: ExchangeRate
        ): StatisticsData {
            // The same first-day-of-week value is used for the current and previous periods, so
            // the two are comparable.
            val firstWeekOfDay = UserSession.startDay()
            val begin = DateUtils2.periodStart(
                statisticsQueryModel.timeType,
                statisticsQueryModel.year,
                statisticsQueryModel.num,
                firstWeekOfDay
            )
            val over =
                DateUtils2.periodEnd(
                    statisticsQueryModel.timeType,
                    statisticsQueryModel.year,
                    statisticsQueryModel.num,
                    firstWeekOfDay
                )

            // For a year the previous period is year - 1 with the same num; otherwise it is num -
            // 1 within the same year.
            val beginByPrev = if (statisticsQueryModel.timeType == 2) {
                DateUtils2.periodStart(
                    statisticsQueryModel.timeType,
                    statisticsQueryModel.year - 1,
                    statisticsQueryModel.num,
                    firstWeekOfDay
                )
            } else {
                DateUtils2.periodStart(
                    statisticsQueryModel.timeType,
                    statisticsQueryModel.year,
                    statisticsQueryModel.num - 1,
                    firstWeekOfDay
                )
            }
            val overByPrev = if (statisticsQueryModel.timeType == 2) {
                DateUtils2.periodEnd(
                    statisticsQueryModel.timeType,
                    statisticsQueryModel.year - 1,
                    statisticsQueryModel.num,
                    firstWeekOfDay
                )
            } else {
                DateUtils2.periodEnd(
                    statisticsQueryModel.timeType,
                    statisticsQueryModel.year,
                    statisticsQueryModel.num - 1,
                    firstWeekOfDay
                )
            }

            // An empty current period returns StatisticsData(false) before the previous period is
            // ever queried.
            val currentBills = billRepository.getBillList(begin, over, statisticsQueryModel.allBook)
            val size = currentBills.size
            if (size <= 0) {
                return StatisticsData(false)
            }

            val prevBills = billRepository.getBillList(beginByPrev, overByPrev, statisticsQueryModel.allBook)
            // Current and previous totals use the same exchange rate, so the comparison is in one
            // currency.
            val statisticsData = StatisticsData.create(
                MoneyUtils.summarizeBills(currentBills, exchangeRate),
                MoneyUtils.summarizeBills(prevBills, exchangeRate)
            )


            // The detail set is only income or only expense, chosen by type; if it is empty, the
            // totals are returned with isHasData false.
            val bills = if (statisticsQueryModel.type) {
                billRepository.getIncomeList(begin, over, statisticsQueryModel.allBook)
            } else {
                billRepository.getExpenseList(begin, over, statisticsQueryModel.allBook)
            }.toMutableList()

            if (bills.size <= 0) {
                statisticsData.isHasData = false
                return statisticsData
            }

            statisticsData.isHasData = true

            val rate = exchangeRate
            var allAmount = 0.0

            // Converts each bill in place as in loadCateStatistics; allAmount becomes the
            // denominator for the averages and pie shares.
            bills.forEach {
                if (rate.shortName == it.currency) {
                    it.rateMoney = it.money
                } else {
                    it.rateMoney = it.money * MoneyUtils.rateRatioToBill(rate, it)
                }
                allAmount += it.rateMoney
            }

            // The yearly average divides by 12 when the year is wholly past or future, otherwise
            // by the current month number: in month 5, a total of 500.0 gives 100.0.
            if (statisticsQueryModel.timeType == 2) {
                // 年(12个月)
                val month = if (begin > System.currentTimeMillis() ||
                    over <= System.currentTimeMillis()
                ) {
                    12
                } else {
                    LocalDate.now().monthValue
                }
                statisticsData.averageMoney = allAmount / month
                var maxAmount = 0.0
                var mostDay = 0L
                // mostPosition stays -1 and mostDay 0 when every month totals zero, since the
                // strict test never passes.
                var mostPosition = -1
                val list = ArrayList<StatisticsTrend>()
                for (i in 1..12) {
                    val startDay = DateUtils2.monthStart(statisticsQueryModel.year, i)
                    val overDay = DateUtils2.monthEnd(statisticsQueryModel.year, i)
                    val monthAmount = bills.filter {
                        it.day >= startDay && it.day <= overDay
                    }.fold(
                        0.0,
                        { acc: Double, data: BillData ->
                            acc + data.rateMoney
                        }
                    )

                    list.add(
                        StatisticsTrend(
                            monthAmount,
                            rate.symbol,
                            startDay, 2
                        )
                    )
                    if (abs(monthAmount) > abs(maxAmount)) {
                        maxAmount = monthAmount
                        mostPosition = i - 1
                        mostDay = startDay
                    }
                    // samePosition is the 0-based month index for which isSameMonth matches now;
                    // it is left unset when none does.
                    if (DateUtils2.isSameMonth(
                            startDay,
                            System.currentTimeMillis()
                        )
                    ) {
                        statisticsData.samePosition = i - 1
                    }
                }
                statisticsData.trendList = list
                // bookCount is the number of income or expense bills, not of books.
                statisticsData.bookCount = bills.size
                statisticsData.mostMoney = maxAmount
                statisticsData.mostPosition = mostPosition
                statisticsData.mostTime = mostDay
            } else {
                // 周/月(按每天)
                val num = (over - begin) / 86400000L + 1
                // The daily average divides by every day of a period that does not contain now,
                // otherwise by the days elapsed including today: 3 full days after begin gives 3 +
                // 1 = 4.
                statisticsData.averageMoney =
                    allAmount / if (begin > System.currentTimeMillis() ||
                        over <= System.currentTimeMillis()
                    ) {
                        num
                    } else {
                        (System.currentTimeMillis() - begin) / 86400000L + 1
                    }
                var maxAmount = 0.0
                var mostDay = 0L
                var mostPosition = -1
                // Builds one trend point per day bucket, as in loadCateStatistics, and records the
                // largest absolute day and its start time.
                statisticsData.trendList = (0 until num.toInt()).fold(mutableListOf<StatisticsTrend>(), { acc, i ->
                    val time = begin + i * 86400000L
                    val trendBills = bills.filter {
                        it.day >= time &&
                                it.day <= time + (86400000L - 1)
                    }
                    val trendAmount = trendBills.fold(
                        0.0,
                        { acc1: Double, billViewIndex: BillData ->
                            acc1 + billViewIndex.rateMoney
                        }
                    )
                    val trend = StatisticsTrend(
                        trendAmount,
                        rate.symbol,
                        time,
                        statisticsQueryModel.timeType
                    )
                    acc.add(trend)
                    if (abs(trendAmount) > abs(maxAmount)) {
                        maxAmount = trendAmount
                        mostPosition = i
                        mostDay = time
                    }

                    // samePosition marks today's bucket index when the period contains today.
                    if (DateUtils2.isSameDay(
                            time,
                            System.currentTimeMillis()
                        )
                    ) {
                        statisticsData.samePosition = i
                    }
                    acc
                })
                statisticsData.bookCount = bills.size
                statisticsData.mostMoney = maxAmount
                statisticsData.mostPosition = mostPosition
                statisticsData.mostTime = mostDay
            }

            // Category names keep first-seen order, and sortWith is stable, so categories with
            // equal absolute amounts stay in that order.
            val cateNames = mutableListOf<String>()
            bills.forEach {
                if (!cateNames.contains(it.cate)) cateNames.add(it.cate)
            }

            var cateLargestAmount = 0.0
            val categories: MutableList<StatisticsCategory> = cateNames.fold(
                mutableListOf(),
                { acc, name ->
                    val cateBills = bills.filter { it.cate == name }
                    var cateAmount = 0.0
                    // The first non-zero cateId and the first non-empty icon among the category's
                    // bills represent the category.
                    var cateID = 0L
                    var icon = ""
                    cateBills.forEach { bill ->
                        cateAmount += bill.rateMoney
                        if (cateID == 0L) {
                            cateID = bill.cateId
                        }
                        if (icon.isEmpty()) {
                            icon = bill.icon0
                        }
                    }
                    // cateLargestAmount keeps the signed total with the largest absolute value,
                    // for scaling the category bars.
                    if (abs(cateAmount) > abs(cateLargestAmount)) {
                        cateLargestAmount = cateAmount
                    }
                    // timeType 1 gets a week label, 0 a month label and any other value a year
                    // label; type picks the income or expense wording.
                    val cateDesc = when (statisticsQueryModel.timeType) {
                        1 -> "本周共" + (if (statisticsQueryModel.type) "收入" else "支出") + '：' + MoneyUtils.formatRoundedAmountWithSymbol(
                            cateAmount, rate.symbol
                        )
                        0 -> "本月共" + (if (statisticsQueryModel.type) "收入" else "支出") + '：' + MoneyUtils.formatRoundedAmountWithSymbol(
                            cateAmount, rate.symbol
                        )
                        else -> "本年共" + (if (statisticsQueryModel.type) "收入" else "支出") + '：' + MoneyUtils.formatRoundedAmountWithSymbol(
                            cateAmount, rate.symbol
                        )
                    }
                    acc.add(
                        StatisticsCategory(
                            cateID, name, cateAmount, cateDesc, icon,
                            cateBills.size
                        )
                    )
                    acc
                }
            )

            // Sorting before the pie is built makes the pie take the largest categories.
            if (categories.size > 1) {
                categories.sortWith(StatisticsCategoryMoneyComparator())
            }

            // The pie uses the top 8 categories; each share is money / allAmount * 100 rounded by
            // Math.rint, e.g. 123.0 of 400.0 gives 30.75 and then 31.
            var pierAmount = 0f
            statisticsData.pieList =
                categories.subList(0, min(categories.size, 8)).fold(
                    mutableListOf<PieEntry>(), { acc, value ->
                        val porpValue = Math.rint(value.money / allAmount * 100).toFloat()
                        pierAmount += porpValue
                        acc.add(PieEntry(porpValue, value.cateTitle))
                        acc
                    }
                )

            // When the shown shares add to less than 100, an unlabeled slice fills the gap: shares
            // 40 and 31 add an entry of 29.
            if (pierAmount < 100) {
                statisticsData.pieList.add(
                    PieEntry(100 - pierAmount)
                )
            }

            statisticsData.cateMostMoney = cateLargestAmount
            statisticsData.categoryList = categories

            // The detail list is the same mutable list, sorted in place by largest absolute
            // converted amount.
            if (bills.size > 1) {
                bills.sortWith(BillRateMoneyComparator())
            }
            statisticsData.detailedList = bills

            return statisticsData
        }
    }
}

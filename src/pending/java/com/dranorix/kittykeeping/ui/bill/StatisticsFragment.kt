/*
 * Shows bill statistics for one month, week or year, using the BillViewModel shared with the
 * hosting BillActivity. bindView reads the requested period from the arguments, wires the
 * expense/income toggle, the category and detail ranking lists with their headers and expandable
 * footers, and the charts, then observes statisticsData and asks the view model to load a period.
 * Each emitted StatisticsData goes through applyContentVisible and then bindStatistics, which
 * takes the period and bill type from viewModel.billModel rather than from the data. showCalendar
 * lets the user pick a month, a year or a week range, and does not reload when the pick equals the
 * current period. selectedYear, selectedNum and selectedTimeType hold the period last bound, so a
 * change of period can reset expanded lists.
 */
package com.dranorix.kittykeeping.ui.bill

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.CalendarProvider
import app.model.CategoryItem
import app.util.ClickUtils
import app.util.DateUtils
import app.model.BillListWrapper
import app.ui.binding.FooterStatisticsMoreBinding
import app.ui.binding.StatisticsBinding2
import app.ui.binding.StatisticsTitleBinding
import app.util.MoneyUtils
import com.bx.adsdk.ExtendListener
import lib.adapter.listener.ItemClickListener
import app.ui.adapter.StatisticsCategoryAdapter
import app.ui.adapter.BillDetailAdapter
import com.dranorix.kittykeeping.KittyFragment
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.bill.StatisticsCategory
import com.dranorix.kittykeeping.data.model.bill.StatisticsData
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.util.TextTool
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.util.DateUtils2
import androidx.core.content.ContextCompat
import app.util.UserSession

class StatisticsFragment : KittyFragment() {

    private lateinit var binding: StatisticsBinding2
    lateinit var viewModel: BillViewModel

    private var calendarPopup: CalendarPopup2? = null

    private lateinit var bindingHeader: StatisticsTitleBinding
    private lateinit var bindingFooter: FooterStatisticsMoreBinding
    /**
     * True while the category list shows every row; the footer click toggles it, and
     * bindStatistics resets it when the bound period changes.
     */
    private var categoryExpanded = false
    private lateinit var bindingHeaderDetail: StatisticsTitleBinding
    private lateinit var bindingFooterDetail: FooterStatisticsMoreBinding
    private var detailExpanded = false

    /**
     * Start as the period passed in the arguments, then after every non-null bind hold the model's
     * year, number and time type, so the next bind can tell whether the period has changed.
     */
    private var selectedYear: Int = 0
    private var selectedNum: Int = 0
    private var selectedTimeType: Int = 0

    /**
     * mostTime is shown as month.day for month and week periods, and as a month label for year
     * periods.
     */
    private val dayFormat: SimpleDateFormat = SimpleDateFormat("MM.dd")
    private val monthFormat: SimpleDateFormat = SimpleDateFormat("M月")

    private val categoryAdapter: StatisticsCategoryAdapter = StatisticsCategoryAdapter()
    private val detailAdapter: BillDetailAdapter = BillDetailAdapter()
    /**
     * Set to true before each load started from the calendar and to false once data has been
     * bound.
     */
    private var firstLoad: Boolean = true

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StatisticsBinding2.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        // Missing arguments give 0, which sends bindView down the current-month branch below.
        selectedYear = arguments?.getInt("YEAR", 0) ?: 0
        selectedNum = arguments?.getInt("NUMBER", 0) ?: 0
        selectedTimeType = arguments?.getInt("TYPE", 0) ?: 0

        // The host must be a BillActivity; any other activity makes this cast throw a
        // ClassCastException.
        viewModel = (activity as BillActivity).billViewModel

        val listener = ClickUtils.clickListener { view: View ->
            val model = viewModel.billModel
            when (view.id) {
                R.id.incomeTv -> {
                    // type true is the income side (it selects the income labels in
                    // bindStatistics), so a tap on the tab that is already selected does nothing
                    // and does not reload.
                    if (!model.type) {
                        viewModel.switchBillType(true)
                    }
                }
                R.id.expenseTv -> {
                    if (model.type) {
                        viewModel.switchBillType(false)
                    }
                }
            }
        }
        binding.expenseTv.setOnClickListener(listener)
        binding.incomeTv.setOnClickListener(listener)
        binding.addBillView.setOnClickListener(ClickUtils.clickListener {
            BillEditActivity.start(activity, source = "统计")
        })

        binding.categoryRv.layoutManager = LinearLayoutManager(context)
        binding.categoryRv.isNestedScrollingEnabled = false
        (binding.categoryRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        bindingHeader = StatisticsTitleBinding.inflate(layoutInflater, binding.categoryRv, false)
        // Only a starting label; bindStatistics rewrites it to the income or expense wording on
        // every call.
        bindingHeader.textView.text = "支出类目排行"
        categoryAdapter.q(bindingHeader.root)
            .p1(object : ItemClickListener<StatisticsCategory?> {
                override fun onItemClick(view: View, item: StatisticsCategory?, position: Int) {
                    // A null item is ignored, so the category screen only opens for a real row,
                    // with that row's id and title and the current bill model.
                    item ?: return
                    val model = viewModel.billModel
                    CateStatisticsActivity.start(activity, item.cateId, item.cateTitle, model)
                }
            })
        bindingFooter = FooterStatisticsMoreBinding.inflate(layoutInflater, binding.categoryRv, false)
        // The footer toggles between the full list and the first three rows, switching its text
        // and icon each time.
        bindingFooter.root.setOnClickListener {
            if (categoryExpanded) {
                categoryExpanded = false
                categoryAdapter.collapse()
                bindingFooter.textView.text = "查看更多"
                bindingFooter.imageView.setImageResource(R.mipmap.ic_more_close)
            } else {
                categoryExpanded = true
                // Expanding reads categoryList from the latest statisticsData at the moment of the
                // click, so it always shows the rows of the period on screen.
                categoryAdapter.expand(viewModel.statisticsData.value?.categoryList)
                bindingFooter.textView.text = "收起"
                bindingFooter.imageView.setImageResource(R.mipmap.ic_more_open)
            }
        }
        binding.categoryRv.adapter = categoryAdapter
        binding.detailedRv.layoutManager = LinearLayoutManager(context)
        binding.detailedRv.isNestedScrollingEnabled = false
        (binding.detailedRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        bindingHeaderDetail = StatisticsTitleBinding.inflate(layoutInflater, binding.detailedRv, false)
        bindingHeaderDetail.textView.text = "支出明细排行"
        detailAdapter.q(bindingHeaderDetail.root)
        bindingFooterDetail = FooterStatisticsMoreBinding.inflate(layoutInflater, binding.detailedRv, false)
        bindingFooterDetail.root.setOnClickListener {
            if (detailExpanded) {
                detailExpanded = false
                detailAdapter.collapse()
                bindingFooterDetail.textView.text = "查看更多"
                bindingFooterDetail.imageView.setImageResource(R.mipmap.ic_more_close)
            } else {
                detailExpanded = true
                // Same toggle as the category footer, applied to detailedList.
                detailAdapter.expand(viewModel.statisticsData.value?.detailedList)
                bindingFooterDetail.textView.text = "收起"
                bindingFooterDetail.imageView.setImageResource(R.mipmap.ic_more_open)
            }
        }
        binding.detailedRv.adapter = detailAdapter

        // The pie chart gets the four colors from getChartColors, in that order.
        binding.pieChart.setColors(getChartColors())

        viewModel.statisticsData.observe(this) { data ->
            if (data?.isHasData == true) {
                applyContentVisible(true)
            } else {
                applyContentVisible(false)
            }
            bindStatistics(data)
        }
        // A year and a number from the arguments load that period with the given type; otherwise
        // the current month is loaded. Calendar.MONTH counts from 0, hence the +1.
        if (selectedYear != 0 && selectedNum != 0) {
            viewModel.loadStatistics(selectedYear, selectedNum, selectedTimeType)
        } else {
            val calendar = CalendarProvider.now()
            viewModel.loadMonthStatistics(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        }

        // With null data, bindStatistics only sets the period and type labels from the current
        // model and returns early, so the headings are right before any data arrives.
        bindStatistics(null)
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks the view model to refresh, posted 100 ms later on expenseTv's message
        // queue rather than run inline.
        binding.expenseTv.postDelayed({
            viewModel.refresh()
        }, 100)
    }

    fun showCalendar() {
        // The popup and its listener are built once and reused on later calls.
        if (calendarPopup == null) {
            calendarPopup = CalendarPopup2.create(requireActivity())
            calendarPopup!!.setOnSelectListener(object : ExtendListener {
                override fun onMonthSelected(year: Int, month: Int, switchMode: Int) {
                    // When switchMode is 2 the popup is closed before the new period is handled.
                    if (switchMode == 2) {
                        calendarPopup?.dismiss()
                    }
                    // A month equal to the model's current month (time type 0) is ignored, so
                    // nothing is reloaded.
                    if (isCurrentPeriod(year, month)) {
                        return
                    }
                    firstLoad = true
                    viewModel.loadMonthStatistics(year, month)
                }

                override fun onYearSelected(year: Int, switchMode: Int) {
                    if (switchMode == 2) {
                        calendarPopup?.dismiss()
                    }
                    // Years are stored with number 0 and time type 2, matching the loadStatistics
                    // call below.
                    if (isCurrentPeriod(year, 0, 2)) {
                        return
                    }
                    firstLoad = true
                    viewModel.loadStatistics(year, 0, 2)
                }

                override fun onRangeSelected(
                    rangeStartYear: Int,
                    rangeStartMonth: Int,
                    rangeStartDay: Int,
                    rangeEndYear: Int,
                    rangeEndMonth: Int,
                    rangeEndDay: Int,
                    switchMode: Int
                ) {
                    if (switchMode == 2) {
                        calendarPopup?.dismiss()
                    }
                    // A week range is reduced to the week of the year that holds its start day,
                    // computed with the user's chosen first day of the week, and loaded with time
                    // type 1.
                    val curWeek: Int = DateUtils2.getWeekOfYear(rangeStartYear, rangeStartMonth, rangeStartDay, UserSession.startDay())
                    if (isCurrentPeriod(rangeStartYear, curWeek, 1)) {
                        return
                    }
                    firstLoad = true
                    viewModel.loadStatistics(rangeStartYear, curWeek, 1)
                }
            })
        }
        calendarPopup!!.show()
    }

    /**
     * Called with every observed value and once with null from bindView; the label part always
     * runs, while the numbers, charts and lists need non-null data.
     */
    private fun bindStatistics(data: StatisticsData?) {
        // Sets the view model's page index to 1 on every bind, before anything else is read.
        viewModel.setPageIndex(1)
        val model = viewModel.billModel
        if (model.type) {
            binding.expenseTv.setChecked(false)
            binding.incomeTv.setChecked(true)
            binding.textView8.text = "收入趋势概况"
            binding.textView15.text = "收入占比概况"
            bindingHeader.textView.text = "收入类目排行"
            bindingHeaderDetail.textView.text = "收入明细排行"
        } else {
            binding.expenseTv.setChecked(true)
            binding.incomeTv.setChecked(false)
            binding.textView8.text = "支出趋势概况"
            binding.textView15.text = "支出占比概况"
            bindingHeader.textView.text = "支出类目排行"
            bindingHeaderDetail.textView.text = "支出明细排行"
        }
        // timeType 0 is a month, 1 is a week and any other value a year; this picks the title, the
        // balance, income and expense labels and the wording for the peak, the average and the
        // count.
        when (model.timeType) {
            0 -> {
                binding.textView.text = "${model.year}年${model.num}月"
                binding.textView1.text = "本月结余"
                binding.textView4.text = "本月支出"
                binding.textView5.text = "本月收入"
                binding.textView9.text = "本月内单日最高" + if (model.type) "收入" else "支出"
                binding.textView11.text = "本月内平均每日" + if (model.type) "收入" else "支出"
                binding.textView12.text =
                    "本月内累计" + (if (model.type) "收入" else "支出") + "笔数"
            }
            1 -> {
                binding.textView.text = "${model.year}年第${model.num}周"
                binding.textView1.text = "本周结余"
                binding.textView4.text = "本周支出"
                binding.textView5.text = "本周收入"
                binding.textView9.text = "本周内单日最高" + if (model.type) "收入" else "支出"
                binding.textView11.text = "本周内平均每日" + if (model.type) "收入" else "支出"
                binding.textView12.text =
                    "本周内累计" + (if (model.type) "收入" else "支出") + "笔数"
            }
            else -> {
                binding.textView.text = "${model.year}年"
                binding.textView1.text = "本年结余"
                binding.textView4.text = "本年支出"
                binding.textView5.text = "本年收入"
                binding.textView9.text = "本年内单月最高" + if (model.type) "收入" else "支出"
                binding.textView11.text = "本年内平均每月" + if (model.type) "收入" else "支出"
                binding.textView12.text =
                    "本年内累计" + (if (model.type) "收入" else "支出") + "笔数"
            }
        }
        // The first call from bindView stops here, since it only sets labels.
        if (data == null) {
            return
        }
        when (model.timeType) {
            0 -> {
                binding.textView2.text = "上月结余：${MoneyUtils.formatMoney(data.previousMoney, data.symbol)}"
                // The sentence names the peak day, or the peak month for a year, and the peak
                // amount, each colored with colorHighLight.
                TextTool.getBuilder("在")
                    .append(dayFormat.format(Date(data.mostTime)))
                    .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
                    .append("这一天，你${if (model.type) "收入" else "支出"}了")
                    .append(MoneyUtils.formatAmount(data.mostMoney, data.symbol))
                    .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
                    .into(binding.textView10)
            }
            1 -> {
                binding.textView2.text = "上周结余：${MoneyUtils.formatMoney(data.previousMoney, data.symbol)}"
                TextTool.getBuilder("在")
                    .append(dayFormat.format(Date(data.mostTime)))
                    .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
                    .append("这一天，你${if (model.type) "收入" else "支出"}了")
                    .append(MoneyUtils.formatAmount(data.mostMoney, data.symbol))
                    .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
                    .into(binding.textView10)
            }
            else -> {
                binding.textView2.text = "上一年结余：${MoneyUtils.formatMoney(data.previousMoney, data.symbol)}"
                TextTool.getBuilder("在")
                    .append(monthFormat.format(Date(data.mostTime)))
                    .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
                    .append("这一月，你${if (model.type) "收入" else "支出"}了")
                    .append(MoneyUtils.formatAmount(data.mostMoney, data.symbol))
                    .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
                    .into(binding.textView10)
            }
        }
        binding.textView3.text = MoneyUtils.formatMoney(data.money, data.symbol)
        // Both bars share one total. Example: expend 300 and income 700 give sum 1000, so the
        // expense bar is at 30 and the income bar at 70. Any nonzero side keeps the sum above 0,
        // so the division is never by zero.
        val sum = Math.abs(data.expend) + Math.abs(data.income)
        // A zero amount shows a placeholder text, sets secondaryProgress to 100 and progress to 0,
        // so the track is drawn with no fill.
        if (data.expend == 0.0) { // 无数据时显示空进度条
            binding.textView6.text = "暂无"
            binding.progressBar.secondaryProgress = 100
            binding.progressBar.progress = 0
        } else {
            binding.textView6.text = MoneyUtils.formatMoney(data.expend, data.symbol)
            val expendPro = (Math.abs(data.expend) / sum * 100).toInt()
            binding.progressBar.secondaryProgress = 0
            // A tiny nonzero share is raised to 1, so it stays visible. Example: expend 1 and
            // income 999 give 0.1, which truncates to 0 and is shown as 1.
            binding.progressBar.progress = if (expendPro == 0) 1 else expendPro
        }
        if (data.income == 0.0) { // 无数据时显示空进度条
            binding.textView7.text = "暂无"
            binding.progressBar1.secondaryProgress = 100
            binding.progressBar1.progress = 0
        } else {
            binding.textView7.text = MoneyUtils.formatMoney(data.income, data.symbol)
            val incomePro = (Math.abs(data.income) / sum * 100).toInt()
            binding.progressBar1.secondaryProgress = 0
            binding.progressBar1.progress = if (incomePro == 0) 1 else incomePro
        }
        binding.textView13.text =
            MoneyUtils.formatAmount(data.averageMoney, data.symbol)
        binding.textView14.text = "${data.bookCount}笔"
        binding.trendChart.setData(data.trendList, data.mostMoney, data.mostPosition)

        firstLoad = false

        binding.pieChart.setData(data.pieList)

        // Read before setMostMoney overwrites it, so CategoryItem gets the previous value as
        // animate along with the new cateMostMoney.
        val animate = categoryAdapter.getMostMoney()
        categoryAdapter.setMostMoney(data.cateMostMoney)
        // The footer is offered only when there are more than three rows; I() is checked first, so
        // the same footer is not added twice across rebinds.
        if (data.categoryList.size > 3) {
            if (categoryAdapter.I() <= 0) {
                categoryAdapter.p(bindingFooter.root)
            }
            // 选择其他时间点时，收起已展开的列表
            if (categoryExpanded && !isCurrentPeriod(selectedYear, selectedNum, selectedTimeType)) {
                categoryExpanded = false
                bindingFooter.textView.text = "查看更多"
                bindingFooter.imageView.setImageResource(R.mipmap.ic_more_close)
            }
        } else {
            categoryAdapter.O0(bindingFooter.root)
        }
        // Expanded lists show every row; otherwise limitList keeps the first three.
        if (categoryExpanded) {
            categoryAdapter.l1(CategoryItem(data.categoryList, data.cateMostMoney, animate), true)
        } else {
            categoryAdapter.l1(CategoryItem(limitList(data.categoryList), data.cateMostMoney, animate), true)
        }

        // Same footer and expand rules as the category list, applied to detailedList.
        if (data.detailedList.size > 3) {
            if (detailAdapter.I() <= 0) {
                detailAdapter.p(bindingFooterDetail.root)
            }
            // 选择其他时间点时，收起已展开的列表
            if (detailExpanded && !isCurrentPeriod(selectedYear, selectedNum, selectedTimeType)) {
                detailExpanded = false
                bindingFooterDetail.textView.text = "查看更多"
                bindingFooterDetail.imageView.setImageResource(R.mipmap.ic_more_close)
            }
        } else {
            detailAdapter.O0(bindingFooterDetail.root)
        }
        if (detailExpanded) {
            detailAdapter.l1(BillListWrapper(data.detailedList), true)
        } else {
            detailAdapter.l1(BillListWrapper(limitList(data.detailedList)), true)
        }

        // Stored only after a non-null bind, so the next bind compares its model against the
        // period now on screen.
        selectedYear = model.year
        selectedNum = model.num
        selectedTimeType = model.timeType
    }

    /**
     * Switches between the empty view and the content. INVISIBLE rather than GONE keeps the
     * content's layout space, and the empty case also scrolls back to the top and passes false to
     * setScanScroll.
     */
    private fun applyContentVisible(has: Boolean) {
        if (has) {
            binding.llEmpty.visibility = View.GONE
            binding.constraintLayout.visibility = View.VISIBLE
            binding.constraintLayout1.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.VISIBLE
            binding.categoryRv.visibility = View.VISIBLE
            binding.detailedRv.visibility = View.VISIBLE
            binding.scrollView.setScanScroll(true)
        } else {
            binding.llEmpty.visibility = View.VISIBLE
            binding.constraintLayout.visibility = View.INVISIBLE
            binding.constraintLayout1.visibility = View.INVISIBLE
            binding.linearLayout.visibility = View.INVISIBLE
            binding.categoryRv.visibility = View.INVISIBLE
            binding.detailedRv.visibility = View.INVISIBLE
            binding.scrollView.scrollTo(0, 0)
            binding.scrollView.setScanScroll(false)
        }
    }

    /**
     * Four fixed colors, given to the pie chart in this order.
     */
    private fun getChartColors(): List<Int> {
        val colors: MutableList<Int> = ArrayList()
        colors.add(Color.parseColor("#F6657D"))
        colors.add(Color.parseColor("#FED55E"))
        colors.add(Color.parseColor("#5EB690"))
        colors.add(Color.parseColor("#D0D0D0"))
        return colors
    }

    /**
     * 限制需要展示的数量
     *
     * @param list 需要处理的 list
     * @param <T>  泛型
     * @return 限制过的 list
     */
    fun <T> limitList(list: List<T>?): List<T> {
        // Null or empty input gives a new empty list, so callers never get null back.
        if (list.isNullOrEmpty()) {
            return ArrayList()
        }
        // Lists of three or fewer are returned as the same instance, without a copy.
        if (list.size <= 3) {
            return list
        }
        val tList: MutableList<T> = ArrayList()
        // Copies the first three elements into a new list. Example: a list of five returns the
        // elements at indexes 0, 1 and 2. Since size is above 3 here, minOf always gives 3.
        for (i in 0 until minOf(list.size, 3)) {
            tList.add(list[i])
        }
        return tList
    }

    /**
     * Compares a period with viewModel.billModel. timeType defaults to 0, so a call with only year
     * and num checks for a month.
     */
    private fun isCurrentPeriod(year: Int, num: Int, timeType: Int = 0): Boolean {
        val model = viewModel.billModel
        return timeType == model.timeType && year == model.year && num == model.num
    }
}

/*
 * Shows bill statistics for one month, week or year, using a BillViewModel shared with the hosting
 * BillActivity. bindView sets the query from the fragment arguments or from the current month. It
 * also wires the income/expense toggles and the two ranking lists, and observes
 * statisticsLiveData. Each value that arrives switches the empty state and runs bindStatistics,
 * which fills the titles, totals, progress bars, trend chart, pie chart and both lists. The fields
 * year, num and timeType keep the last bound query, so a change of period collapses any expanded
 * list. onResume reloads after a short delay, and showCalendarPopup turns a picked date into a new
 * query.
 */
package app.bill.list

import app.util.logEventWithUser
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorix.kittykeeping.KittyFragment
import app.model.BillListWrapper
import app.model.CategoryItem
import app.ui.adapter.BillDetailAdapter
import app.ui.adapter.StatisticsCategoryAdapter
import app.ui.binding.FooterStatisticsMoreBinding
import app.ui.binding.StatisticsBinding2
import app.ui.binding.StatisticsTitleBinding
import app.listener.DateSelectListener
import app.util.CalendarProvider
import app.util.ClickUtils
import app.util.DateUtils2
import app.util.MoneyUtils
import app.util.CalendarUtil
import com.dranorix.kittykeeping.data.model.bill.StatisticsCategory
import com.dranorix.kittykeeping.data.model.bill.StatisticsData
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.ui.bill.BillViewModel
import com.dranorix.kittykeeping.ui.bill.CateStatisticsActivity
import com.dranorix.kittykeeping.util.TextTool
import com.youqi.miaomiao.R
import lib.adapter.listener.ItemClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.util.UserSession

/**
 * Needs a BillActivity host, because bindView casts activity to it to reach the shared
 * billViewModel; any other host throws a ClassCastException.
 */
class StatisticsFragment : KittyFragment() {
    /**
     * The header and footer bindings below are lateinit and are inflated in bindView;
     * bindStatistics writes to them, so it must not run before bindView has inflated them.
     */
    private lateinit var binding: StatisticsBinding2
    private lateinit var bindingHeader: StatisticsTitleBinding
    private lateinit var bindingFooter: FooterStatisticsMoreBinding
    private lateinit var bindingHeaderDetail: StatisticsTitleBinding
    private lateinit var bindingFooterDetail: FooterStatisticsMoreBinding
    lateinit var viewModel: BillViewModel

    /**
     * Created on the first showCalendarPopup call and reused afterwards, so its date listener is
     * attached only once.
     */
    private var calendarPopup: CalendarPopup2? = null

    /**
     * True while a list's footer shows "收起" and the full list is displayed; false means only the
     * first three rows show.
     */
    private var categoryExpanded = false
    private var detailExpanded = false

    /**
     * Seeded from the arguments in bindView, then overwritten with the model's query at the end of
     * each bindStatistics pass that has data.
     */
    private var year: Int = 0
    private var num: Int = 0
    private var timeType: Int = 0 // 0月，1周
    /**
     * Both formats use the default locale and time zone; a mostTime on March 5 gives "03.05" from
     * dayFormat and "3月" from monthFormat.
     */
    private val dayFormat = SimpleDateFormat("MM.dd")
    private val monthFormat = SimpleDateFormat("M月")

    private val categoryAdapter = StatisticsCategoryAdapter()
    private val detailAdapter = BillDetailAdapter()

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StatisticsBinding2.inflate(layoutInflater, container, false)
        return binding.root
    }

    private var firstLoad = true

    /**
     * Uses INVISIBLE rather than GONE for the content views, so they keep their layout space while
     * the empty view covers them.
     */
    private fun setContentVisible(has: Boolean) {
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
            // Scrolls back to the top before calling setScanScroll(false), the reverse of the true
            // passed when content is shown.
            binding.scrollView.scrollTo(0, 0)
            binding.scrollView.setScanScroll(false)
        }
    }

    /**
     * Takes its titles from viewModel.statisticsQueryModel, not from data, so a null call still
     * relabels the headers for the current type and period.
     */
    private fun bindStatistics(data: StatisticsData?) {
        viewModel.selectPosition(1)
        val model = viewModel.statisticsQueryModel
        //标题、收支状态
        if (model.type) {
            binding.expenseTv.isChecked = false
            binding.incomeTv.isChecked = true
            binding.textView8.text = "收入趋势概况"
            binding.textView15.text = "收入占比概况"
            bindingHeader.textView.text = "收入类目排行"
            bindingHeaderDetail.textView.text = "收入明细排行"
        } else {
            binding.expenseTv.isChecked = true
            binding.incomeTv.isChecked = false
            binding.textView8.text = "支出趋势概况"
            binding.textView15.text = "支出占比概况"
            bindingHeader.textView.text = "支出类目排行"
            bindingHeaderDetail.textView.text = "支出明细排行"
        }
        // The third branch also catches values other than 0 and 1; showCalendarPopup passes 2 for
        // a year query.
        when (model.timeType) {
            0 -> {
                binding.textView.text = "${model.year}年${model.num}月"
                binding.textView1.text = "本月结余"
                binding.textView4.text = "本月支出"
                binding.textView5.text = "本月收入"
                binding.textView9.text = "本月内单日最高${if(model.type) "收入" else "支出"}"
                binding.textView11.text = "本月内平均每日${if(model.type) "收入" else "支出"}"
                binding.textView12.text = "本月内累计${if(model.type) "收入" else "支出"}笔数"
            }
            1 -> {
                binding.textView.text = "${model.year}年第${model.num}周"
                binding.textView1.text = "本周结余"
                binding.textView4.text = "本周支出"
                binding.textView5.text = "本周收入"
                binding.textView9.text = "本周内单日最高${if(model.type) "收入" else "支出"}"
                binding.textView11.text = "本周内平均每日${if(model.type) "收入" else "支出"}"
                binding.textView12.text = "本周内累计${if(model.type) "收入" else "支出"}笔数"
            }
            else -> {
                binding.textView.text = "${model.year}年"
                binding.textView1.text = "本年结余"
                binding.textView4.text = "本年支出"
                binding.textView5.text = "本年收入"
                binding.textView9.text = "本年内单月最高${if(model.type) "收入" else "支出"}"
                binding.textView11.text = "本年内平均每月${if(model.type) "收入" else "支出"}"
                binding.textView12.text = "本年内累计${if(model.type) "收入" else "支出"}笔数"
            }


        }
        // Everything from here on needs data; with null, only the labels above change.
        data?.let {
            val top: TextTool.Builder
            //Top 文案
            when (model.timeType) {
                0 -> {
                    binding.textView2.text = "上月结余：${MoneyUtils.formatRoundedWithSymbol(it.previousMoney,it.symbol)}"
                    top = TextTool.getBuilder("在").append(dayFormat.format(Date(it.mostTime))).setForegroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorHighLight)
                    ).append("这一天，你${if (model.type) "收入" else "支出"}了")
                        .append(MoneyUtils.formatRoundedAmountWithSymbol(it.mostMoney, it.symbol)).setForegroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorHighLight)
                    )
                }
                1 -> {
                    binding.textView2.text = "上周结余：${MoneyUtils.formatRoundedWithSymbol(it.previousMoney,it.symbol)}"
                    top = TextTool.getBuilder("在").append(dayFormat.format(Date(it.mostTime))).setForegroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorHighLight)
                    ).append("这一天，你${if (model.type) "收入" else "支出"}了")
                        .append(MoneyUtils.formatRoundedAmountWithSymbol(it.mostMoney, it.symbol)).setForegroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorHighLight)
                    )
                }
                else -> {
                    binding.textView2.text = "上一年结余：${MoneyUtils.formatRoundedWithSymbol(it.previousMoney,it.symbol)}"
                    // Year view names the peak month, with monthFormat, instead of a peak day.
                    top = TextTool.getBuilder("在").append(monthFormat.format(Date(it.mostTime))).setForegroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorHighLight)
                    ).append("这一月，你${if (model.type) "收入" else "支出"}了")
                        .append(MoneyUtils.formatRoundedAmountWithSymbol(it.mostMoney, it.symbol)).setForegroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorHighLight)
                    )
                }

            }
            top.into(binding.textView10)
            binding.textView3.text = MoneyUtils.formatRoundedWithSymbol(it.money,it.symbol)
            // The sum of absolute values is the shared denominator for both bars; a zero amount
            // skips its division, so a zero total never reaches the math.
            val total = Math.abs(it.expend) + Math.abs(it.income)
            if(it.expend == 0.0){
                binding.textView6.text = "暂无"
                // A zero amount shows "暂无", an empty primary bar and a full secondary bar.
                binding.progressBar.secondaryProgress = 100
                binding.progressBar.progress = 0
            }else{
                binding.textView6.text = MoneyUtils.formatRoundedWithSymbol(it.expend, it.symbol)
                val expendRate = (Math.abs(it.expend) / total * 100).toInt()
                binding.progressBar.secondaryProgress = 0
                // The share is truncated to an int and raised to 1 when it rounds down to 0. For
                // expend 5 and income 995, total is 1000, so expend gives 0.5 and shows 1, while
                // income gives 99.5 and shows 99.
                binding.progressBar.progress = if(expendRate == 0) 1 else expendRate
            }
            if(it.income == 0.0){
                binding.textView7.text = "暂无"
                binding.progressBar1.secondaryProgress = 100
                binding.progressBar1.progress = 0
            }else{
                binding.textView7.text = MoneyUtils.formatRoundedWithSymbol(it.income, it.symbol)
                val incomeRate = (Math.abs(it.income) / total * 100).toInt()
                binding.progressBar1.secondaryProgress = 0
                binding.progressBar1.progress = if(incomeRate == 0) 1 else incomeRate
            }
            binding.textView13.text = MoneyUtils.formatRoundedAmountWithSymbol(it.averageMoney, it.symbol)
            binding.textView14.text = "${it.bookCount}笔"
            // The trend chart gets the peak amount and its position along with the points.
            binding.recyclerView.setData(it.trendList, it.mostMoney, it.mostPosition)
            firstLoad = false
            // 更新饼图
            val pieView = binding.pieView
            pieView.setData(it.pieList)
            // 更新类目列表
            val oldTotalMoney = categoryAdapter.totalMoney
            categoryAdapter.totalMoney = it.cateMostMoney
            //更多
            if (it.categoryList.size > 3) {
                if (categoryAdapter.footerCount <= 0) {
                    categoryAdapter.addFooterView(bindingFooter.root)
                }
                // year, num and timeType still hold the previous query here because they are
                // updated only at the end, so a new period collapses an expanded list and resets
                // its footer.
                if (categoryExpanded && !isSameQuery(year,num,timeType)) {
                    categoryExpanded = false
                    bindingFooter.textView.text = "查看更多"
                    bindingFooter.imageView.setImageResource(R.mipmap.ic_more_close)
                }
            } else {
                categoryAdapter.removeFooterView(bindingFooter.root)
            }
            // Both branches diff against the list already shown; a collapsed list gets only the
            // first three rows.
            if (categoryExpanded) {
                categoryAdapter.setDiffList(
                    CategoryItem(it.categoryList, it.cateMostMoney, oldTotalMoney),
                    true
                )
            } else {
                categoryAdapter.setDiffList(
                    CategoryItem(takeFirstThree(it.categoryList), it.cateMostMoney, oldTotalMoney),
                    true
                )
            }
            // 更新明细列表
            if (it.detailedList.size > 3) {
                if (detailAdapter.footerCount <= 0) {
                    detailAdapter.addFooterView(bindingFooterDetail.root)
                }
                if (detailExpanded && !isSameQuery(year,num,timeType)) {
                    detailExpanded = false
                    bindingFooterDetail.textView.text = "查看更多"
                    bindingFooterDetail.imageView.setImageResource(R.mipmap.ic_more_close)
                }
            } else {
                detailAdapter.removeFooterView(bindingFooterDetail.root)
            }
            if (detailExpanded) {
                detailAdapter.setDiffList(
                    BillListWrapper(it.detailedList),
                    true
                )
            } else {
                detailAdapter.setDiffList(
                    BillListWrapper(takeFirstThree(it.detailedList)),
                    true
                )
            }

            // Storing the query last is what lets the isSameQuery checks above compare old and
            // new.
            year = model.year
            num = model.num
            timeType = model.timeType

        }


    }

    /**
     * Compares the given values with the model's current query. With the default timeType of 0, a
     * two-argument call matches only a month query: year Y and num 5 fit a model of month 5 in Y,
     * but not week 5.
     */
    private fun isSameQuery(year: Int, num: Int,timeType: Int = 0): Boolean {
        val model = viewModel.statisticsQueryModel
        return (timeType == model.timeType && year == model.year && num == model.num)
    }

    /**
     * Reads YEAR, NUMBER and TYPE from the arguments, each 0 when missing.
     */
    override fun bindView(v: View) {
        year = arguments?.getInt("YEAR", 0) ?: 0
        num = arguments?.getInt("NUMBER", 0) ?: 0
        timeType = arguments?.getInt("TYPE", 0) ?: 0
        // 获取共享的viewModel
        viewModel = (activity as BillActivity).billViewModel
        //点击事件
        val clickListener = ClickUtils.clickListener {
            // Calls updateStatisticsType only when the tap flips the current type, so tapping the
            // active toggle does nothing.
            val model = viewModel.statisticsQueryModel
            when (it.id) {
                R.id.incomeTv -> {
                    if (!model.type) {
                        viewModel.updateStatisticsType(true)
                    }
                }
                R.id.expenseTv -> {
                    if (model.type) {
                        viewModel.updateStatisticsType(false)
                    }
                }
            }
        }
        binding.expenseTv.setOnClickListener(clickListener)
        binding.incomeTv.setOnClickListener(clickListener)
        binding.tvGoNewBill.setOnClickListener(ClickUtils.clickListener {
            BillEditActivity.start(activity, source = "统计")
        })

        //类目排行
        binding.categoryRv.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off so the list scrolls with the outer scrollView, and change
        // animations are off so diff updates don't flash.
        binding.categoryRv.isNestedScrollingEnabled = false
        (binding.categoryRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        //添加标题
        bindingHeader = StatisticsTitleBinding.inflate(
            layoutInflater,
            binding.categoryRv,
            false
        )
        bindingHeader.textView.text = "支出类目排行"
        // The item click opens category statistics for the tapped category's id and title, passing
        // along the current query.
        categoryAdapter.addHeaderView(bindingHeader.root)
            .setOnItemClickListener(object : ItemClickListener<StatisticsCategory> {
                override fun onItemClick(view: View, data: StatisticsCategory, position: Int) {
                    // 跳转到类目统计
                    data?.let {
                        val query = viewModel.statisticsQueryModel
                        CateStatisticsActivity.start(
                            activity,
                            it.cateId,
                            it.cateTitle,
                            query
                        )
                    }
                }
            })
        //添加折叠展开
        bindingFooter = FooterStatisticsMoreBinding.inflate(
                layoutInflater,
        binding.categoryRv,
        false
        )
        // Toggles using the latest statisticsLiveData value. It calls setList directly instead of
        // setDiffList, and a null value gives an empty list when collapsing.
        bindingFooter.root.setOnClickListener {
            // 切换
            if (categoryExpanded) {
                categoryExpanded = false
                categoryAdapter.setList(takeFirstThree(viewModel.statisticsLiveData.value?.categoryList))
                bindingFooter.textView.text = "查看更多"
                bindingFooter.imageView.setImageResource(R.mipmap.ic_more_close)
            } else {
                categoryExpanded = true
                // Expanding shows the full list from the latest LiveData value. Collapsing shows
                // its first three rows.
                categoryAdapter.setList(viewModel.statisticsLiveData.value?.categoryList)
                bindingFooter.textView.text = "收起"
                bindingFooter.imageView.setImageResource(R.mipmap.ic_more_open)
            }
        }
        binding.categoryRv.adapter = categoryAdapter

        //明细排行
        binding.detailedRv.layoutManager = LinearLayoutManager(context)
        binding.detailedRv.isNestedScrollingEnabled = false
        (binding.detailedRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // 添加标题
        bindingHeaderDetail = StatisticsTitleBinding.inflate(
                layoutInflater,
        binding.detailedRv,
        false
        )
        bindingHeaderDetail.textView.text = "支出明细排行"
        detailAdapter.addHeaderView(bindingHeaderDetail.root)
        // 添加折叠展开
        bindingFooterDetail = FooterStatisticsMoreBinding.inflate(
                layoutInflater,
        binding.detailedRv,
        false
        )
        // Same toggle as the category footer, for the detail list.
        bindingFooterDetail.root.setOnClickListener {
            // 切换
            if (detailExpanded) {
                detailExpanded = false
                detailAdapter.setList(takeFirstThree(viewModel.statisticsLiveData.value?.detailedList))
                bindingFooterDetail.textView.text = "查看更多"
                bindingFooterDetail.imageView.setImageResource(R.mipmap.ic_more_close)
            } else {
                detailExpanded = true
                detailAdapter.setList(viewModel.statisticsLiveData.value?.detailedList)
                bindingFooterDetail.textView.text = "收起"
                bindingFooterDetail.imageView.setImageResource(R.mipmap.ic_more_open)
            }
        }
        binding.detailedRv.adapter = detailAdapter

        // 监听数据变化
        viewModel.statisticsLiveData.observe(viewLifecycleOwner, Observer {
            // 更新数据
            if (it != null && it.isHasData) {
                setContentVisible(true)
            } else {
                setContentVisible(false)
            }
            bindStatistics(it)
        })

        // Uses the arguments only when both year and num are non-zero; otherwise it falls back to
        // the current year and month, adding 1 because Calendar.MONTH counts from 0.
        if (year != 0 && num != 0) {
            viewModel.updateStatisticsQuery(year, num, timeType)
        } else {
            val currentDate = CalendarProvider.now()
            viewModel.updateStatisticsQuery(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + 1)
        }

        // Sets the titles from the current query before any data arrives.
        bindStatistics(null)
    }

    override fun onResume() {
        super.onResume()
        // Posts the reload through a view's postDelayed with a 100 ms delay instead of calling it
        // directly in onResume.
        binding.expenseTv.postDelayed({
            viewModel.loadStatistics()
        }, 100)
    }

    /**
     * Returns the same list when it has at most three items, a new list with the first three
     * otherwise, and a new empty list for null or empty input.
     */
    fun <T> takeFirstThree(list: List<T>?): List<T> {
        if (list == null || list.isEmpty()) {
            return mutableListOf()
        }
        // 如果列表大小小于等于3，直接返回原列表
        if (list.size <= 3) {
            return list
        }
        // 创建新的可变列表
        val result = mutableListOf<T>()
        // 只取前3个元素
        for (i in 0 until minOf(3, list.size)) {
            result.add(list[i])
        }
        return result
    }

    /**
     * Public entry point. It builds the popup once, then shows it on every call.
     */
    fun showCalendarPopup() {
        if (calendarPopup == null) {
            calendarPopup = CalendarPopup2.create(requireActivity())
            calendarPopup!!.setOnDateSelectListener(object : DateSelectListener {
                override fun onDateSelected(
                    type: Int,
                    year: Int,
                    month: Int,
                    day: Int,
                    start: Long,
                    end: Long,
                    isClick: Boolean
                ) {
                    // Logs the pick with a label: type 3 is week, type 1 is month, and any other
                    // type is year.
                    context.logEventWithUser(
                        "mm_billlist_date_select",
                        mutableMapOf("way" to if (type == 3) "周" else if (type == 1) "月" else "年")
                    )
                    // Converts the popup's type into a query timeType: popup 1 becomes a month
                    // query (timeType 0), 2 becomes a year query with num 0, and 3 becomes a week
                    // query. The query is updated only when it differs from the current one.
                    when (type) {
                        1 -> {
                            if (!isSameQuery(year,month)) {
                                firstLoad = true
                                viewModel.updateStatisticsQuery(year, month)
                            }

                        }
                        2 -> {
                            if (!isSameQuery(year,0,2)) {
                                firstLoad = true
                                viewModel.updateStatisticsQuery(year, 0, 2)
                            }
                        }
                        3 -> {
                            val startDate = Calendar.getInstance()
                            startDate.timeInMillis = start
                            // The week number comes from the range's start date and the user's
                            // configured first day of the week, and the year is taken from that
                            // same start date.
                            val week = DateUtils2.getWeekOfYear(CalendarUtil.getYear(startDate), CalendarUtil.getMonth(startDate), CalendarUtil.getDay(startDate), UserSession.startDay())

                            if (!isSameQuery(CalendarUtil.getYear(startDate), week,1)) {
                                firstLoad = true
                                viewModel.updateStatisticsQuery(CalendarUtil.getYear(startDate), week, 1)
                            }
                        }
                    }

                }
            })
        }
        // Shows the popup, which was created above if this is the first call.
        calendarPopup!!.show()
    }

}

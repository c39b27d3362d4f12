/*
 * Shows income or expense statistics for one week, month or year, and lets the user switch the
 * period, the income/expense side and how many list rows are shown. The activity reads an initial
 * period from its intent, asks StatisticsViewModel to load it, and observes the view model's
 * statistics LiveData. Each new value drives showContent and bindStatistics, which fill the
 * labels, progress bars, trend chart, pie chart and two lists. The calendar popup and the
 * income/expense tabs only send new requests to the view model, so the observer is the single path
 * by which the screen changes. The year, num and timeType fields hold the period that was last
 * bound.
 */
package com.dranorix.kittykeeping.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.bill.StatisticsCategory
import com.dranorix.kittykeeping.data.model.bill.StatisticsData
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.ui.bill.CateStatisticsActivity
import com.dranorix.kittykeeping.util.TextTool
import com.dranorix.kittykeeping.viewmodel.activity.StatisticsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.model.BillListWrapper
import app.model.CategoryItem
import app.ui.binding.ActivityStatisticsBinding
import app.ui.binding.FooterStatisticsMoreBinding
import app.ui.binding.StatisticsTitleBinding
import app.listener.DateSelectListener
import lib.adapter.listener.ItemClickListener
import app.ui.adapter.BillDetailAdapter
import app.ui.adapter.StatisticsCategoryAdapter
import app.util.CalendarUtil
import app.util.ClickUtils
import app.util.DateUtils2
import app.util.MoneyUtils
import app.util.CalendarProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import androidx.core.content.ContextCompat
import app.util.UserSession

/**
 * Hilt injects the view model and any other dependencies. initBinding has to set up the binding
 * before initViews can reach any view.
 */
@AndroidEntryPoint
class StatisticsActivity : Hilt_StatisticsActivity() {

    /* 根视图ViewBinding */
    private lateinit var binding: ActivityStatisticsBinding

    /**
     * Header and footer bindings for the category list and the detail list. initViews inflates
     * them, and bindStatistics and the footer click handlers update their text.
     */
    private lateinit var bindingHeader: StatisticsTitleBinding
    private lateinit var bindingFooter: FooterStatisticsMoreBinding
    private lateinit var bindingHeaderDetail: StatisticsTitleBinding
    private lateinit var bindingFooterDetail: FooterStatisticsMoreBinding

    /**
     * Created only on the first call to showCalendarPopup and reused after that, so its listener
     * and initial selection are set only once.
     */
    private var calendarPopup: CalendarPopup2? = null

    /**
     * 分类与明细列表是否已展开，收起时只显示前三条
     * 点击footer展开后，显示全部数据
     */
    private var footerExpanded = false
    private var footerDetailExpanded = false

    // 记录加载的信息
    private var year = 0
    /**
     * Together with year, these hold the period the screen last bound. initViews first sets them
     * from the intent extras, and bindStatistics overwrites them after each non-null result.
     * timeType 1 means week, 0 means month and any other value means year.
     */
    private var num = 0
    private var timeType = 0
    val viewModel: StatisticsViewModel by viewModels()
    /**
     * Used for week and month periods, where the peak is a single day. monthFormat is used for
     * yearly periods, where the peak is a month.
     */
    private val monthDayFormat = SimpleDateFormat("MM.dd")
    private val monthFormat = SimpleDateFormat("M月")
    private val categoryAdapter: StatisticsCategoryAdapter = StatisticsCategoryAdapter()
    /**
     * Set to true before each statistics request and back to false once the trend chart has
     * received its data.
     */
    private var loading = true
    private val detailAdapter = BillDetailAdapter()

    /**
     * With no data, the content views become INVISIBLE rather than GONE, so they keep their layout
     * space while the empty view shows. The scroll view also returns to the top and gets
     * setScanScroll(false).
     */
    private fun showContent(has: Boolean) {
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
            // The scroll position is reset before scrolling is switched off, so the empty view is
            // not left scrolled out of sight.
            binding.scrollView.scrollTo(0, 0)
            binding.scrollView.setScanScroll(false)
        }
    }

    /**
     * Sets every text label from the view model's bill model first, so a null argument still gives
     * correct titles for the current type and period. Numbers, charts and lists are bound only
     * when data is non-null. The stored period fields are updated at the end of that block, after
     * the expansion reset checks have compared them with the model.
     */
    private fun bindStatistics(data: StatisticsData?) {
        val model = viewModel.getBillModel()
        val typeName = if (model.type) "收入" else "支出"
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
        // timeType 1 shows the week as a start–end date range computed with the user's first day
        // of the week. 0 shows year and month, and any other value shows only the year.
        when (model.timeType) {
            1 -> {
                val start = monthDayFormat.format(DateUtils2.weekStart(model.year, model.num, UserSession.startDay()))
                val end = monthDayFormat.format(DateUtils2.weekEnd(model.year, model.num, UserSession.startDay()))
                binding.tvSelectedRangeDesc.text = "$start-$end" + "的收支概况"
                binding.textView.text = "${model.year}年第${model.num}周"
                binding.textView1.text = "本周结余"
                binding.textView4.text = "本周支出"
                binding.textView5.text = "本周收入"
                binding.textView9.text = "本周内单日最高$typeName"
                binding.textView11.text = "本周内平均每日$typeName"
                binding.textView12.text = "本周内累计${typeName}笔数"
            }
            0 -> {
                binding.tvSelectedRangeDesc.text = "${model.year}年${model.num}月" + "的收支概况"
                binding.textView.text = "${model.year}年${model.num}月"
                binding.textView1.text = "本月结余"
                binding.textView4.text = "本月支出"
                binding.textView5.text = "本月收入"
                binding.textView9.text = "本月内单日最高$typeName"
                binding.textView11.text = "本月内平均每日$typeName"
                binding.textView12.text = "本月内累计${typeName}笔数"
            }
            else -> {
                binding.tvSelectedRangeDesc.text = "${model.year}年的收支概况"
                binding.textView.text = "${model.year}年"
                binding.textView1.text = "本年结余"
                binding.textView4.text = "本年支出"
                binding.textView5.text = "本年收入"
                binding.textView9.text = "本年内单月最高$typeName"
                binding.textView11.text = "本年内平均每月$typeName"
                binding.textView12.text = "本年内累计${typeName}笔数"
            }
        }

        // Inside run, names such as money, expend, symbol and categoryList resolve on
        // StatisticsData. this@StatisticsActivity is needed to reach the activity's own members
        // and context.
        data?.run {
            when (model.timeType) {
                1 -> {
                    binding.textView2.text =
                        "上周结余：${MoneyUtils.formatRoundedWithSymbol(previousMoney, symbol)}"

                    // Builds a sentence with two highlighted parts: the date of the peak,
                    // formatted from the mostTime milliseconds, and the peak amount mostMoney.
                    TextTool.getBuilder("在").append(monthDayFormat.format(Date(mostTime))).setForegroundColor(ContextCompat.getColor(this@StatisticsActivity, R.color.colorHighLight))
                        .append("这一天，你${if (model.type) "收入" else "支出"}了").append(MoneyUtils.formatRoundedAmountWithSymbol(mostMoney, symbol))
                        .setForegroundColor(ContextCompat.getColor(this@StatisticsActivity, R.color.colorHighLight)).into(binding.textView10)
                }
                0 -> {
                    binding.textView2.text =
                        "上月结余：${MoneyUtils.formatRoundedWithSymbol(previousMoney, symbol)}"

                    TextTool.getBuilder("在").append(monthDayFormat.format(Date(mostTime))).setForegroundColor(ContextCompat.getColor(this@StatisticsActivity, R.color.colorHighLight))
                        .append("这一天，你${if (model.type) "收入" else "支出"}了").append(MoneyUtils.formatRoundedAmountWithSymbol(mostMoney, symbol))
                        .setForegroundColor(ContextCompat.getColor(this@StatisticsActivity, R.color.colorHighLight)).into(binding.textView10)
                }
                else -> {
                    binding.textView2.text =
                        "上一年结余：${MoneyUtils.formatRoundedWithSymbol(previousMoney, symbol)}"

                    // For yearly periods the peak is a month, so monthFormat shows only the month
                    // number instead of month.day.
                    TextTool.getBuilder("在").append(monthFormat.format(Date(mostTime))).setForegroundColor(ContextCompat.getColor(this@StatisticsActivity, R.color.colorHighLight))
                        .append("这一月，你${if (model.type) "收入" else "支出"}了").append(MoneyUtils.formatRoundedAmountWithSymbol(mostMoney, symbol))
                        .setForegroundColor(ContextCompat.getColor(this@StatisticsActivity, R.color.colorHighLight)).into(binding.textView10)
                }
            }

            binding.textView3.text = MoneyUtils.formatRoundedWithSymbol(money, symbol)
            // Both bars use the sum of absolute values as their base. For example, expend -300 and
            // income 700 give a total of 1000, so the bars show 30 and 70.
            val total = abs(expend) + abs(income)
            // A zero side shows placeholder text, an empty primary bar and a full secondary bar,
            // so the track still looks complete.
            if (expend == 0.0) {
                binding.textView6.text = "暂无"
                binding.progressBar.secondaryProgress = 100
                binding.progressBar.progress = 0
            } else {
                binding.textView6.text = MoneyUtils.formatRoundedWithSymbol(expend, symbol)
                // Example: expend 4 and income 996 give 0.4, which truncates to 0. The next lines
                // then show 1, so a non-zero side always has a visible sliver.
                val p = (abs(expend) / total * 100).toInt()
                binding.progressBar.secondaryProgress = 0
                binding.progressBar.progress = if (p == 0) 1 else p
            }
            if (income == 0.0) {
                binding.textView7.text = "暂无"
                binding.progressBar1.secondaryProgress = 100
                binding.progressBar1.progress = 0
            } else {
                binding.textView7.text = MoneyUtils.formatRoundedWithSymbol(income, symbol)
                val p = (abs(income) / total * 100).toInt()
                binding.progressBar1.secondaryProgress = 0
                binding.progressBar1.progress = if (p == 0) 1 else p
            }

            binding.textView13.text =
                MoneyUtils.formatRoundedAmountWithSymbol(averageMoney, symbol)
            binding.textView14.text = "${bookCount}笔"

            // The trend chart receives the full trend list together with the peak value and its
            // index, so the chart can mark the peak.
            binding.recyclerView.setData(trendList, mostMoney, mostPosition)
            loading = false

            binding.pieView.setData(pieList)

            // The adapter's previous totalMoney is read before it is overwritten with
            // cateMostMoney. That previous value is the one passed into the CategoryItem below.
            val totalMoney = categoryAdapter.totalMoney
            categoryAdapter.totalMoney = cateMostMoney
            // The "more" footer is added only when there are more than three rows, and only once,
            // because footerCount is checked first. With three rows or fewer it is removed.
            if (categoryList.size > 3) {
                if (categoryAdapter.footerCount <= 0) {
                    categoryAdapter.addFooterView(bindingFooter.root)
                }
                // matchesModel compares the previously bound period with the model's period. If
                // the period changed while the list was expanded, the list collapses and the
                // footer label and icon are reset.
                if (footerExpanded && !matchesModel(year, num, timeType)) {
                    // 在展开中切换，重置
                    footerExpanded = false
                    bindingFooter.textView.text = "查看更多"
                    bindingFooter.imageView.setImageResource(R.mipmap.ic_more_close)
                }
            } else {
                categoryAdapter.removeFooterView(bindingFooter.root)
            }
            // The expansion flag decides whether the full list or only its first three rows goes
            // to the diff update.
            if (footerExpanded) {
                categoryAdapter.setDiffList(CategoryItem(categoryList, cateMostMoney, totalMoney), true)
            } else {
                categoryAdapter.setDiffList(
                    CategoryItem(categoryList.firstThree(), cateMostMoney, totalMoney),
                    true
                )
            }
            // The same footer and collapse rules as for the category list, applied to the detail
            // list and its own flag.
            if (detailedList.size > 3) {
                if (detailAdapter.footerCount <= 0) {
                    detailAdapter.addFooterView(bindingFooterDetail.root)
                }
                if (footerDetailExpanded && !matchesModel(year, num, timeType)) {
                    // 在展开中切换，重置
                    footerDetailExpanded = false
                    bindingFooterDetail.textView.text = "查看更多"
                    bindingFooterDetail.imageView.setImageResource(R.mipmap.ic_more_close)
                }
            } else {
                detailAdapter.removeFooterView(bindingFooterDetail.root)
            }
            if (footerDetailExpanded) {
                detailAdapter.setDiffList(BillListWrapper(detailedList), true)
            } else {
                detailAdapter.setDiffList(BillListWrapper(detailedList.firstThree()), true)
            }

            // Recording the period only here means the next call compares against the period that
            // was actually bound with data.
            this@StatisticsActivity.year = model.year
            this@StatisticsActivity.num = model.num
            this@StatisticsActivity.timeType = model.timeType
        }
    }

    /**
     * Checks whether a period equals the model's current year, num and timeType. The default
     * timeType of 0 makes a two-argument call test for a month.
     */
    private fun matchesModel(year: Int, num: Int, timeType: Int = 0): Boolean {
        val model = viewModel.getBillModel()
        if (timeType != model.timeType) return false
        return year == model.year && num == model.num
    }

    /**
     * A null or empty receiver gives a new empty list, and a list of three or fewer is returned as
     * is. A longer list is copied into a new three-element list, e.g. [a,b,c,d] gives [a,b,c].
     */
    fun <T> List<T>?.firstThree(): List<T> {
        if (this.isNullOrEmpty()) return mutableListOf()
        if (this.size <= 3) return this
        val newList = mutableListOf<T>()
        var i = 0
        while (i < this.size && i < 3) {
            newList.add(this[i])
            i++
        }
        return newList
    }

    /**
     * The listener and the initial selection are built from the stored period only when the popup
     * is first created. Later calls only show it again.
     */
    fun showCalendarPopup() {
        if (calendarPopup == null) {
            calendarPopup = CalendarPopup2.create(this)
            val listener = object : DateSelectListener {
                override fun onDateSelected(
                    select: Int,
                    year: Int,
                    num: Int,
                    weekNum: Int,
                    startMills: Long,
                    endMills: Long,
                    isFromClick: Boolean
                ) {
                    // The popup's select codes: 1 loads a month, 2 loads a whole year with num 0
                    // and timeType 2, and 3 loads the week that contains startMills. Each case
                    // returns early when that period is already the model's period, so no request
                    // is repeated.
                    when (select) {
                        1 -> {
                            if (matchesModel(year, num)) return
                            loading = true
                            viewModel.loadStatistics(year, num)
                        }
                        2 -> {
                            if (matchesModel(year, 0, 2)) return
                            loading = true
                            viewModel.loadStatistics(year, 0, 2)
                        }
                        3 -> {
                            // The week number is derived from the calendar date of the range
                            // start, using the user's first day of the week. The year passed on is
                            // the start date's calendar year.
                            val calendar0 = Calendar.getInstance().apply {
                                timeInMillis = startMills
                            }
                            val week = DateUtils2.getWeekOfYear(
                                CalendarUtil.getYear(calendar0),
                                CalendarUtil.getMonth(calendar0),
                                CalendarUtil.getDay(calendar0)
                            , UserSession.startDay())
                            if (matchesModel(CalendarUtil.getYear(calendar0), week, 1)) return
                            loading = true
                            viewModel.loadStatistics(CalendarUtil.getYear(calendar0), week, 1)
                        }
                    }
                }
            }
            // The popup's selection codes differ from timeType: week becomes 0 with a start–end
            // range, month becomes 1 with year and num, and year becomes 2 with only the year.
            when (timeType) {
                1 -> {
                    val start = DateUtils2.weekStart(year, num, UserSession.startDay())
                    val end = DateUtils2.weekEnd(year, num, UserSession.startDay())
                    calendarPopup!!.setSelection(0, startTime = start, endTime = end)
                        .setOnDateSelectListener(listener)
                }
                0 -> {
                    calendarPopup!!.setSelection(1, year, num).setOnDateSelectListener(listener)
                }
                else -> {
                    calendarPopup!!.setSelection(2, year).setOnDateSelectListener(listener)
                }
            }
        }
        calendarPopup!!.show()
    }

    /**
     * Sets up listeners, adapters, headers and footers before subscribing to the statistics, so
     * the first emission finds every binding ready.
     */
    override fun initViews() {
        super.initViews()
        // The keys match the ones written by start in the companion. Missing extras give 0.
        year = intent.getIntExtra("YEAR", 0)
        num = intent.getIntExtra("NUMBER", 0)
        timeType = intent.getIntExtra("TYPE", 0)

        binding.exit.setOnClickListener(ClickUtils.clickListener { finish() })

        binding.tvSelectedRangeDesc.setOnClickListener(ClickUtils.clickListener {
            showCalendarPopup()
        })

        // One listener serves both tabs. It calls switchType only when the tapped side differs
        // from the model's type, where true means income, so tapping the active tab does nothing.
        val onTabClickListener = ClickUtils.clickListener {
            val model = viewModel.getBillModel()
            when (it.id) {
                R.id.incomeTv -> {
                    if (!model.type)
                        viewModel.switchType(true)
                }
                R.id.expenseTv -> {
                    if (model.type)
                        viewModel.switchType(false)
                }
            }
        }
        binding.expenseTv.setOnClickListener(onTabClickListener)
        binding.incomeTv.setOnClickListener(onTabClickListener)

        // 去记账
        binding.tvGoNewBill.setOnClickListener(ClickUtils.clickListener {
            BillEditActivity.start(this, source = "统计")
        })

        // 分类
        binding.categoryRv.layoutManager = LinearLayoutManager(this)
        binding.categoryRv.isNestedScrollingEnabled = false
        (binding.categoryRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The header is inflated with the RecyclerView as its parent but not attached, so the
        // adapter can add it itself. Its title is rewritten by bindStatistics whenever the type
        // changes.
        bindingHeader = StatisticsTitleBinding.inflate(layoutInflater, binding.categoryRv, false)
        bindingHeader.textView.text = "支出类目排行"
        categoryAdapter.addHeaderView(bindingHeader.root)
            .setOnItemClickListener(object : ItemClickListener<StatisticsCategory> {

                override fun onItemClick(
                    itemView: View,
                    t: StatisticsCategory,
                    position: Int
                ) {
                    val model = viewModel.getBillModel()
                    CateStatisticsActivity.start(
                        this@StatisticsActivity,
                        t.cateId,
                        t.cateTitle,
                        model
                    )
                }

            })
        // The category footer switches between the full list and the first three rows. It sets the
        // adapter list directly and does not go through bindStatistics.
        bindingFooter = FooterStatisticsMoreBinding.inflate(layoutInflater, binding.categoryRv, false)
        bindingFooter.root.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Collapsing and expanding here use the statistics currently held by the view
                // model. Expanding with a null value passes null to the adapter.
                if (footerExpanded) {
                    footerExpanded = false
                    categoryAdapter.setList(viewModel.getStatistics().value?.categoryList.firstThree())
                    bindingFooter.textView.text = "查看更多"
                    bindingFooter.imageView.setImageResource(R.mipmap.ic_more_close)
                } else {
                    footerExpanded = true
                    categoryAdapter.setList(viewModel.getStatistics().value?.categoryList)
                    bindingFooter.textView.text = "收起"
                    bindingFooter.imageView.setImageResource(R.mipmap.ic_more_open)
                }

            }
        })
        binding.categoryRv.adapter = categoryAdapter

        // 明细统计
        binding.detailedRv.layoutManager = LinearLayoutManager(this)
        binding.detailedRv.isNestedScrollingEnabled = false
        (binding.detailedRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        bindingHeaderDetail = StatisticsTitleBinding.inflate(layoutInflater, binding.detailedRv, false)
        bindingHeaderDetail.textView.text = "支出明细排行"
        detailAdapter.addHeaderView(bindingHeaderDetail.root)
        bindingFooterDetail = FooterStatisticsMoreBinding.inflate(layoutInflater, binding.detailedRv, false)
        // The detail footer does the same as the category footer but uses replaceData. It reads
        // the list the view model currently holds.
        bindingFooterDetail.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (footerDetailExpanded) {
                    footerDetailExpanded = false
                    detailAdapter.replaceData(viewModel.getStatistics().value?.detailedList.firstThree())
                    bindingFooterDetail.textView.text = "查看更多"
                    bindingFooterDetail.imageView.setImageResource(R.mipmap.ic_more_close)
                } else {
                    footerDetailExpanded = true
                    detailAdapter.replaceData(viewModel.getStatistics().value?.detailedList)
                    bindingFooterDetail.textView.text = "收起"
                    bindingFooterDetail.imageView.setImageResource(R.mipmap.ic_more_open)
                }

            }
        })
        binding.detailedRv.adapter = detailAdapter

        // Each emission first toggles between content and empty views by isHasData, with null
        // treated as empty, and then binds. bindStatistics still receives null, so the labels stay
        // correct.
        viewModel.getStatistics().observe(this, Observer {
            if (it != null && it.isHasData) {
                showContent(true)
            } else {
                showContent(false)
            }
            bindStatistics(it)
        })
        // allBook is set on the model before the first load request.
        viewModel.getBillModel().allBook = true
        // A period from the intent is used only when both year and num are non-zero. Otherwise the
        // current month loads. Calendar.MONTH counts from 0, hence the +1, so March loads as num
        // 3.
        if (year != 0 && num != 0) {
            viewModel.loadStatistics(year, num, timeType)
        } else {
            val calendar = CalendarProvider.now()
            viewModel.loadStatistics(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        }
        // Fills the titles straight away from the model's state, before any statistics arrive.
        bindStatistics(null)
    }

    /**
     * Must run before initViews, since every binding access there depends on this inflation.
     */
    override fun initBinding() {
        binding = ActivityStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // The refresh is posted through a view with a 100 ms delay, so it runs on the main thread
        // after onResume returns.
        binding.expenseTv.postDelayed({
            viewModel.refresh()
        }, 100)
    }

    companion object {

        const val CURRENT_POSITION_EXTRA = "CURRENT_POSITION"
        const val HIDE_EXTRA = "HIDE"

        /**
         * Writes the period under the keys that initViews reads. All defaults are 0, which makes
         * the activity load the current month.
         */
        fun start(
            context: Context,
            year: Int = 0,
            num: Int = 0,
            timeType: Int = 0
        ) {
            val intent = Intent(context, StatisticsActivity::class.java).apply {
                putExtra("YEAR", year)
                putExtra("NUMBER", num)
                putExtra("TYPE", timeType)
            }
            context.startActivity(intent)
        }

    }


}

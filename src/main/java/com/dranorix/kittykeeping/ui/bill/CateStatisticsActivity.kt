/*
 * Shows one bill category's totals, average, trend chart and matching bills for a chosen month,
 * week or year. The activity is opened through start, which passes the category id, title and a
 * BillModel; initViews checks them, builds the header and adapter, observes cateStatisticsLiveData
 * and seeds the query from the model. The query state (type, timeType, year, num) lives in
 * viewModel.cateStatisticsQueryModel, where timeType 0 is month, 1 is week and any other value is
 * year. onResume reloads statistics every time, and the calendar popup changes the query only when
 * a different range is picked.
 */
package com.dranorix.kittykeeping.ui.bill

import app.widget.recycler.base.holder.ItemViewHolder
import recycler.adapter.listener.ItemBindListener
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BillAdapter
import app.ui.binding.ActivityCateStatisticsBinding
import app.ui.binding.HeaderCateStatisticsBinding
import app.model.BillListWrapper
import app.di.item.EmptyItem
import app.listener.DateSelectListener
import app.util.CalendarUtil
import app.util.ClickUtils
import app.util.DateUtils2
import app.util.MoneyUtils
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.CateStatisticsModel
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillModel
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.evretec.library.recyclerview.layout.SwipeItemLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import app.util.UserSession

@AndroidEntryPoint
class CateStatisticsActivity : Hilt_CateStatisticsActivity() {

    companion object {
        private const val ID = "ID"
        private const val TYPE = "TYPE"
        private const val ENTITY = "ENTITY"
        /**
         * Does nothing when context or model is null; the three extras are read back under the
         * same keys in initViews.
         */
        fun start(
            context: Context?,
            cateId: Long,
            cateTitle: String,
            model: BillModel?
        ) {
            if (context != null && model != null) {
                val intent = Intent(context, CateStatisticsActivity::class.java)
                intent.putExtra(ID, cateId)
                intent.putExtra(TYPE, cateTitle)
                intent.putExtra(ENTITY, model)
                context.startActivity(intent)
            }
        }
    }

    private lateinit var binding: ActivityCateStatisticsBinding

    val viewModel: BillViewModel by viewModels()
    private var cateId: Long = 0
    private var cateTitle: String = ""
    private lateinit var bindingHeader: HeaderCateStatisticsBinding
    private var calendarPopup: CalendarPopup2? = null
    /**
     * Formats week bounds in the range label, so a week is shown as two month.day values joined by
     * a dash.
     */
    private val dateFormat = SimpleDateFormat("MM.dd")
    private val adapter = BillAdapter()

    /**
     * 判断当前统计时间范围与上次查询的范围是否相同
     */
    private fun isSameTimeRange(year: Int, num: Int, timeType: Int = 0): Boolean {
        // timeType defaults to 0 (month), so the month branch of the popup listener compares only
        // against month queries, while the week and year branches pass 1 and 2 explicitly.
        val model = viewModel.cateStatisticsQueryModel
        return timeType == model.timeType && year == model.year && num == model.num
    }

    /**
     * Set to true before each new range is queried and back to false once updateHeader receives
     * statistics.
     */
    private var isFirstLoad = true

    /**
     * With a null argument, only the range labels and income/expense wording are refreshed;
     * amounts and chart keep their previous values, which is how the header is first drawn before
     * data arrives.
     */
    private fun updateHeader(statisticsModel: CateStatisticsModel? = null) {
        val cateStatisticsModel = viewModel.cateStatisticsQueryModel
        // The query's type flag selects the wording, with true giving income and false giving
        // expense, for both the total and the average label.
        bindingHeader.textView1.text =
            "${cateTitle}类目下已${if (cateStatisticsModel.type) "收入" else "支出"}"
        bindingHeader.textView3.text =
            "平均每次${if (!cateStatisticsModel.type) "支出" else "收入"}"
        when (cateStatisticsModel.timeType) {
            1 -> {
                // Week bounds depend on UserSession.startDay(), so the same year and week number
                // can map to different dates for different users.
                val startDate =
                    dateFormat.format(DateUtils2.weekStart(cateStatisticsModel.year, cateStatisticsModel.num, UserSession.startDay()))
                val endDate =
                    dateFormat.format(DateUtils2.weekEnd(cateStatisticsModel.year, cateStatisticsModel.num, UserSession.startDay()))
                binding.tvSelectedRangeDesc.text = "$startDate-$endDate" + "的账目统计"
                bindingHeader.textView.text =
                    "${cateStatisticsModel.year}年" + "第${cateStatisticsModel.num}周"
            }

            // For months num is the month number and goes into both the clickable range label and
            // the header title.
            0 -> {
                binding.tvSelectedRangeDesc.text =
                    "${cateStatisticsModel.year}年${cateStatisticsModel.num}月" + "的账目统计"
                bindingHeader.textView.text = "${cateStatisticsModel.year}年${cateStatisticsModel.num}月"
            }

            else -> {
                binding.tvSelectedRangeDesc.text = "${cateStatisticsModel.year}年" + "的账目统计"
                bindingHeader.textView.text = "${cateStatisticsModel.year}年"
            }
        }

        statisticsModel?.let {
            bindingHeader.textView2.text = MoneyUtils.formatRoundedWithSymbol(
                it.money,
                it.symbol
            )
            bindingHeader.textView4.text = MoneyUtils.formatRoundedWithSymbol(
                it.averageMoney,
                it.symbol
            )
            bindingHeader.lineChart.setData(
                it.trendList,
                it.mostMoney,
                it.maxPosition
            )

            isFirstLoad = false
        }
    }


    /**
     * The popup is created once, and its initial selection is set only at creation, so later query
     * changes are not pushed back into it. Its selection codes differ from timeType: month selects
     * 1, week 0, year 2.
     */
    private fun showCalendarPopup() {
        if (calendarPopup == null) {
            calendarPopup = CalendarPopup2.create(this)
            val model = viewModel.cateStatisticsQueryModel
            when (model.timeType) {
                0 -> calendarPopup!!.setSelection(
                    1,
                    model.year,
                    model.num
                )

                1 -> calendarPopup!!.setSelection(
                    0,
                    startTime = DateUtils2.weekStart(model.year, model.num, UserSession.startDay()),
                    endTime = DateUtils2.weekEnd(model.year, model.num, UserSession.startDay())
                )

                else -> calendarPopup!!.setSelection(
                    2,
                    model.year
                )
            }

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
                    // The listener's type 3 is a week, 1 a month and 2 a year; any other type is
                    // ignored.
                    when (type) {
                        3 -> {
                            val startCalendar = Calendar.getInstance().also {
                                it.timeInMillis = start
                            }
                            // Year and week number are taken from the selected week's start day,
                            // using the same start-day setting as the header's week bounds.
                            val yearOfWeek = CalendarUtil.getYear(startCalendar)
                            val monthOfWeek = CalendarUtil.getMonth(startCalendar)
                            val dayOfWeek = CalendarUtil.getDay(startCalendar)
                            val week = DateUtils2.getWeekOfYear(yearOfWeek, monthOfWeek, dayOfWeek, UserSession.startDay())
                            val weekTimeType = 1

                            // Returning early when the range matches the current query avoids
                            // resetting isFirstLoad and issuing a duplicate query.
                            if (isSameTimeRange(yearOfWeek, week, weekTimeType)) return
                            isFirstLoad = true
                            viewModel.updateCateQuery(
                                yearOfWeek,
                                week,
                                weekTimeType,
                                cateId
                            )
                        }

                        1 -> {
                            if (isSameTimeRange(year, month)) return
                            isFirstLoad = true
                            viewModel.updateCateQuery(
                                year,
                                month,
                                0,
                                cateId
                            )
                        }

                        2 -> {
                            // A year query always stores num as 0, which is also what the
                            // comparison uses.
                            if (isSameTimeRange(year, 0, 2)) return
                            isFirstLoad = true
                            viewModel.updateCateQuery(
                                year,
                                0,
                                2,
                                cateId
                            )
                        }
                    }
                }
            })
        }
        calendarPopup!!.show()
    }

    override fun initViews() {
        super.initViews()
        // A missing id reads as 0 and a missing title as empty; either, or a missing model, fails
        // the check below and finishes before any view is wired.
        cateId = intent.getLongExtra(ID, 0)
        cateTitle = intent.getStringExtra(TYPE) ?: ""
        val model = intent.getParcelableExtra<BillModel>(ENTITY)
        if (cateId <= 0 || cateTitle.isEmpty() || model == null) {
            finish()
            return
        }

        binding.ivBack.setOnClickListener(ClickUtils.clickListener { finish() })
        binding.tvSelectedRangeDesc.setOnClickListener(ClickUtils.clickListener { showCalendarPopup() })
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Inflated against the RecyclerView for layout params but not attached; the adapter adds
        // it as its header row.
        bindingHeader = HeaderCateStatisticsBinding.inflate(
            layoutInflater,
            binding.recyclerView,
            false
        )
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.addOnItemTouchListener(
            SwipeItemLayout.OnSwipeItemTouchListener(
                this
            )
        )
        val clickListener = View.OnClickListener {
            BillEditActivity.start(this@CateStatisticsActivity, source = "分类统计")
        }

        adapter.setUseEmpty(true)
            .addHeaderView(bindingHeader.root)
            .setOnItemBindListener(object : ItemBindListener<BillData> {
                override fun onBind(
                    holder: ItemViewHolder,
                    item: BillData?,
                    position: Int
                ) {
                    // textView5 in each row deletes that bill, then reloads the category
                    // statistics so totals, chart and list reflect the deletion.
                    holder.setOnClickListener(
                        R.id.textView5, View.OnClickListener {
                            if (item != null) {
                                viewModel.deleteBill(item) {
                                    viewModel.loadCateStatistics(cateId)
                                }
                            }
                        }
                    )
                }
            })
            .setEmptyItem(
                EmptyItem::class.java,
                "抱歉当前时间没有${cateTitle}类目的账单哦喵~",
                clickListener
            )
        binding.recyclerView.adapter = this.adapter


        // Each emission refreshes the header first, then diffs the bill list; a null item is
        // wrapped as BillListWrapper(null).
        viewModel.cateStatisticsLiveData.observe(this, Observer { item ->
            updateHeader(item)
            // When setDiffList reports an empty list, the empty row is set again with the
            // category's message and the new-bill action.
            if (adapter.setDiffList(
                    BillListWrapper(item?.bills),
                    true
                )
            ) {
                adapter.setEmptyItem(
                    EmptyItem::class.java,
                    "抱歉当前时间没有${cateTitle}类目的账单哦喵~",
                    clickListener
                )
            }
        })
        // The query must be seeded from the passed model before updateHeader, which reads
        // cateStatisticsQueryModel for its labels.
        viewModel.copyCateQuery(model)
        updateHeader()
    }

    /**
     * binding is lateinit and initViews uses it, so this inflation has to happen first.
     */
    override fun initBinding() {
        binding = ActivityCateStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means bills added in BillEditActivity or changed elsewhere
        // appear when the user returns.
        viewModel.loadCateStatistics(cateId)
    }
}

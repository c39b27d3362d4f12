/*
 * Shows the bills of one month or one week, lets the user pick another period from a calendar
 * popup, and deletes a bill when its row's textView5 is clicked. The fields year, month and type
 * are the shared state: the launch intent fills them in initViews, the popup's listener rewrites
 * them, and every reload passes them to BillViewModel.loadBillsForDate. Loaded bills come back
 * through billDataLiveData, whose observer diffs them into the adapter. The binding has to be
 * inflated by initBinding before initViews or updateTitle read it.
 */
package com.dranorix.kittykeeping.ui.budget

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.ui.bill.BillViewModel
import com.evretec.library.recyclerview.layout.SwipeItemLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.base.BaseActivity
import app.model.BillListWrapper
import app.di.item.EmptyItem
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.bill.BillData
import recycler.adapter.listener.ItemBindListener
import app.listener.DateSelectListener
import app.ui.adapter.BillAdapter
import app.ui.binding.BudgetBillListBinding
import app.util.ClickUtils
import app.util.DateUtils2
import app.util.CalendarUtil.getDay
import app.util.CalendarUtil.getMonth
import app.util.CalendarUtil.getYear
import java.text.SimpleDateFormat
import java.util.Calendar
import app.util.UserSession

@AndroidEntryPoint
class BudgetBillListActivity : Hilt_BudgetBillListActivity() {

    companion object Launcher {
        /**
         * A null context starts nothing. With type 0, num is a month number; with type 1 it is a
         * week-of-year number. The extra keys must match the ones read at the end of initViews.
         */
        fun start(context: Context?, year: Int, num: Int, type: Int) {
            context?.run {
                val intent = Intent(this, BudgetBillListActivity::class.java)
                intent.putExtra("YEAR", year)
                intent.putExtra("NUMBER", num)
                intent.putExtra("TYPE", type)
                startActivity(intent)
            }
        }
    }

    private lateinit var binding: BudgetBillListBinding

    val viewModel: BillViewModel by viewModels()
    /**
     * Formats the week's start and end millis as month and day, so the week title reads like
     * "03.04-03.10".
     */
    private val dateFormat = SimpleDateFormat("MM.dd")
    private var year = 0
    /**
     * Holds a month number in month mode and a week number in week mode, as the launcher's num
     * does.
     */
    private var month = 0
    /**
     * 0 means month and 1 means week, the same codes loadBillsForDate receives.
     */
    private var type = 0

    private fun updateTitle(year: Int, num: Int, type: Int) {
        // type 0: month, otherwise week
        if (type == 0) {
            binding.tvSelectedRangeDesc.text = "${year}年${num}月的账目明细"
        } else {
            // Both bounds use UserSession.startDay(), so the shown week begins on the user's
            // chosen first weekday.
            val weekBegin = dateFormat.format(DateUtils2.weekStart(year, num, UserSession.startDay()))
            val weekEnd = dateFormat.format(DateUtils2.weekEnd(year, num, UserSession.startDay()))
            binding.tvSelectedRangeDesc.text = "${weekBegin}-${weekEnd}的账目明细"
        }
    }

    /**
     * The popup is built on first access and then cached, so its initial selection reflects the
     * fields at that moment only. Later picks change year, month and type, but they do not rebuild
     * the popup.
     */
    private var calendarPopup: CalendarPopup2? = null
        get() {
            if (field == null) {
                val popup = CalendarPopup2.create(this)
                // Only the fields of the current mode are meaningful, so the month is 0 in week
                // mode and both week bounds are 0L in month mode.
                val selectedMonth = if (type == 0) {
                    month
                } else 0
                val weekBegin = if (type == 1) {
                    DateUtils2.weekStart(year, month, UserSession.startDay())
                } else 0L
                val weekEnd = if (type == 1) {
                    DateUtils2.weekEnd(year, month, UserSession.startDay())
                } else 0L
                // The popup's page types are 1 for a month and 0 for a range of days (the week).
                field = popup.setSelection(
                    if (type == 0) 1 else 0,
                    year,
                    selectedMonth,
                    weekBegin,
                    weekEnd
                )
                    .setOnDateSelectListener(object : DateSelectListener {
                        override fun onDateSelected(
                            type: Int,
                            year: Int,
                            month: Int,
                            day: Int,
                            start: Long,
                            end: Long,
                            isClick: Boolean
                        ) {
                            // popup type 1: a month was picked, 3: a week was picked
                            when (type) {
                                1 -> {
                                    // The listener's parameters shadow the activity's fields, so
                                    // the qualified this@ receiver is needed to assign them.
                                    this@BudgetBillListActivity.year = year
                                    this@BudgetBillListActivity.month = month
                                    this@BudgetBillListActivity.type = 0
                                    updateTitle(year, month, 0)
                                    viewModel.loadBillsForDate(
                                        year,
                                        month,
                                        0
                                    )
                                }
                                3 -> {
                                    // In week mode, the picked range is turned back into a year
                                    // and a week number from its start millis, using the same
                                    // first weekday as updateTitle.
                                    val calendar = Calendar.getInstance()
                                    calendar.timeInMillis = start
                                    val num = DateUtils2.getWeekOfYear(
                                        getYear(calendar),
                                        getMonth(calendar),
                                        getDay(calendar)
                                    , UserSession.startDay())
                                    this@BudgetBillListActivity.year = getYear(calendar)
                                    // The week number is stored in month because type 1 marks it
                                    // as a week.
                                    this@BudgetBillListActivity.month = num
                                    this@BudgetBillListActivity.type = 1
                                    updateTitle(getYear(calendar), num, 1)
                                    viewModel.loadBillsForDate(
                                        getYear(calendar),
                                        num,
                                        1
                                    )
                                }
                            }
                        }
                    })
            }
            return field
        }

    private fun showCalendarPopup() {
        calendarPopup?.run {
            show()
        }
    }

    /**
     * Created along with the activity and attached to the RecyclerView in initViews.
     */
    private val adapter = BillAdapter()

    override fun initViews() {
        super.initViews()
        binding.exitButton.setOnClickListener(
            ClickUtils.clickListener {
                finish()
            }
        )
        binding.tvSelectedRangeDesc.setOnClickListener(
            ClickUtils.clickListener {
                showCalendarPopup()
            }
        )

        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BudgetBillListActivity)
            // Lets rows built with SwipeItemLayout respond to swipe gestures inside the list.
            addOnItemTouchListener(
                SwipeItemLayout.OnSwipeItemTouchListener(this@BudgetBillListActivity)
            )
            adapter = this@BudgetBillListActivity.adapter
        }

        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.header_bill_title, binding.recyclerView, false)
        val header = headerView.findViewById<TextView>(R.id.textView)
        header.text = "支出记录"
        // Adds the "支出记录" header and sets the empty-state message that shows when the period has
        // no bills.
        adapter.addHeaderView(headerView)
            .setHeaderFooterEmpty(true, false)
            .setOnItemBindListener(object : ItemBindListener<BillData> {
              override fun onBind(holder: ItemViewHolder, data: BillData?, position: Int) {
                // Each bound row's textView5 deletes that bill, and a null item does nothing. The
                // callback reloads with the year, month and type current when it runs, so the list
                // follows any period change made meanwhile.
                holder.setOnClickListener(
                    R.id.textView5,
                    View.OnClickListener {
                        if (data != null) {
                            viewModel.deleteBill(data) {
                                viewModel.loadBillsForDate(year, month, type)
                            }
                        }
                    }
                )
              }
            })
            .setUseEmpty(true)
            .setEmptyItem(EmptyItem::class.java, "抱歉当前时间没有账单哦喵~")

        // Each emission hides the loading indicator and diffs the wrapped list into the adapter.
        // When setDiffList returns true, the empty item is set again.
        viewModel.billDataLiveData.observe(this, Observer {
            hideLoading()
            val update = adapter.setDiffList(BillListWrapper(it), true)
            if (update) {
                adapter.setEmptyItem(EmptyItem::class.java, "抱歉当前时间没有账单哦喵~")
            }
        })

        // A missing extra reads as 0, which means month mode with year 0 and month 0. The first
        // load is left to onResume, which runs after this.
        year = intent.getIntExtra("YEAR", 0)
        month = intent.getIntExtra("NUMBER", 0)
        type = intent.getIntExtra("TYPE", 0)
        updateTitle(year, month, type)
    }

    override fun initBinding() {
        // Has to run before initViews, because lateinit binding is read there and in updateTitle.
        binding = BudgetBillListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Loads again on every resume, so the list refreshes after returning from another screen,
        // using whatever period the fields hold at that point.
        viewModel.loadBillsForDate(year, month, type)
    }
}

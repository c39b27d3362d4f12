/*
 * Shows the bills of one period, under a header that sums up the balance, expense and income.
 * bindView reads the period from the fragment arguments, wires the header clicks and a delete
 * action on each bill row, then observes the view model shared by the host activity. Each emission
 * resets the header labels and replaces the list, then either shows an empty row or fills the
 * summary, and may schedule a one-time guide overlay. The calendar popup sends a new query to the
 * same view model, skipping any selection equal to the current one. resumed follows
 * onResume/onPause, and both guides show only while it is true.
 */
package com.dranorix.kittykeeping.ui.bill

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bx.adsdk.AppConfig
import app.ui.adapter.BillAdapter
import app.model.BillListWrapper
import com.bx.adsdk.ExtendListener
import app.util.CalendarUtil
import app.util.ClickUtils
import app.util.DateUtils2
import app.di.item.EmptyItem
import app.ui.binding.FragmentBillListBinding
import app.ui.guide.builder.GuideBuilder
import app.ui.guide.highlight.GuideHighlightRect
import app.ui.guide.bubble.GuideTextBubble
import app.ui.binding.HeaderBillListBinding
import recycler.adapter.listener.ItemBindListener
import app.util.MoneyUtils
import app.widget.recycler.base.holder.ItemViewHolder
import app.util.DensityUtils
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.EmptyData
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillListData
import com.dranorix.kittykeeping.layoutmanager.ScrollLinearLayoutManager
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.ui.activity.book.BillBookListActivity
import com.dranorix.kittykeeping.ui.bill.search.BillSearchActivity
import com.evretec.library.recyclerview.layout.SwipeItemLayout
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.math.abs

@AndroidEntryPoint
class BillListFragment : Hilt_BillListFragment() {

    private lateinit var binding: FragmentBillListBinding
    /**
     * Inflated in bindView; onResume reads it, so bindView must have run before the first resume.
     */
    private lateinit var bindingHeader: HeaderBillListBinding
    /**
     * Set only by onResume and onPause; the guide methods return early while it is false.
     */
    private var resumed: Boolean = false // 标记fragment是否处于前台
    /**
     * Created on the first showCalendarPopup call and reused by later calls, keeping its listener.
     */
    private var calendarPopup: CalendarPopup2? = null

    /**
     * The single adapter of the list; bindView registers the BillData binding and the header on
     * it.
     */
    private val adapter = BillAdapter()
    lateinit var viewModel: BillViewModel

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's layoutInflater rather than the inflater parameter.
        binding = FragmentBillListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        // The host must be a BillActivity, so every fragment of that activity shares one view
        // model.
        viewModel = (activity as BillActivity).billViewModel
        // Missing arguments read as 0, which sends bindView to the current-month query below.
        val year = arguments?.getInt("YEAR", 0) ?: 0
        val num = arguments?.getInt("NUMBER", 0) ?: 0
        val timeType = arguments?.getInt("TYPE", 0) ?: 0

        // This manager can switch scrolling off, which the item guide does while it waits for
        // layout.
        val linearLayoutManager = ScrollLinearLayoutManager(activity)
        binding.recyclerView.layoutManager = linearLayoutManager
        // Inflated against the RecyclerView for its layout params but not attached; addHeader
        // below puts it in the list.
        bindingHeader = HeaderBillListBinding.inflate(layoutInflater, binding.recyclerView, false)
        new_click()

        binding.refreshLayout.setOnRefreshListener {
            // The spinner is stopped in the callback, unless the fragment is being removed by
            // then.
            viewModel.requestRefresh {
                if (isRemoving) return@requestRefresh
                binding.refreshLayout.isRefreshing = false
            }
        }
        item_click()

        // The new-feature badge shows until the calendar icon is tapped once, because the click
        // stores the flag.
        bindingHeader.calendarNewIcon.visibility = if (!AppConfig.isCalendarNewClicked()) View.VISIBLE else View.GONE
        bindingHeader.imageView6.setOnClickListener {
            MobclickAgent.onEvent(context, "mm_detail_item_click", "日历视图")
            AppConfig.setCalendarNewClicked(true)
            BillCalendarActivity.start(activity)
        }
        bindingHeader.firstText.setOnClickListener {
            MobclickAgent.onEvent(context, "mm_detail_item_click", "账本选择")
            BillBookListActivity.start(activity)
        }

        val emptyClick = View.OnClickListener { v ->
            MobclickAgent.onEvent(v.context, "mm_detail_item_click", "新建")
            BillEditActivity.start(activity, true, null, "明细")
        }

        // The delete button of a row deletes that bill, then reloads so the list and summary
        // reflect it; a null item is ignored.
        val billAdapter = adapter.register<BillData>(object : ItemBindListener<BillData> {
            override fun onBind(holder: ItemViewHolder, item: BillData?, position: Int) {
                holder.setOnClick(R.id.textView5, View.OnClickListener {
                    item?.let { it ->
                        viewModel.deleteItem(it) { viewModel.reload() }
                    }
                })
            }
        }).setHeaderAttached(true)
        billAdapter.addHeader(bindingHeader.root)

        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Lets rows be swiped open, which exposes the delete button bound above.
        binding.recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(activity))
        binding.recyclerView.adapter = adapter

        viewModel.billLiveData().observe(this) {
            updateHeaderLabels()
            // A true result is handled as an empty period: an empty row with the current book name
            // and a create action is shown.
            var removeHeader = adapter.updateItems(BillListWrapper(it?.bills), true)
            if (removeHeader) {
                adapter.setEmptyItem(EmptyItem::class.java, EmptyData("抱歉当前时间没有账单哦喵~", AppConfig.currentBook().name), emptyClick)
                adapter.notifyDataSetChanged()
                if (!AppConfig.isBookGuideShown()) {
                    // The 300 ms delay lets the list lay out first, because showBookGuide needs
                    // the view at position 0.
                    binding.recyclerView.postDelayed({
                        showBookGuide()
                    }, 300)
                }
            } else {
                updateSummary(it)
                if (!AppConfig.isItemGuideShown() && resumed) {
                    // Scrolling is frozen during the delay so the row at position 2, which the
                    // item guide highlights, stays in place.
                    linearLayoutManager.setScrollEnabled(false)
                    binding.recyclerView.postDelayed({
                        linearLayoutManager.setScrollEnabled(true)
                        showItemGuide()
                    }, 300)
                } else if (!AppConfig.isBookGuideShown()) {
                    binding.recyclerView.postDelayed({
                        showBookGuide()
                    }, 300)
                }
            }
        }

        // Both arguments must be nonzero to be used, except num for a year query, which is 0.
        // Otherwise the current month is queried, with Calendar's 0-based month shifted to 1–12.
        if (year != 0 && (num != 0 || timeType == 2)) {
            viewModel.query(year, num, timeType, true)
        } else {
            val calendar = Calendar.getInstance()
            // Example: in March, Calendar.MONTH is 2, so the query is the current year, month 3,
            // with time type 0.
            viewModel.query(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 0, true)
        }
        // Sets the labels at once, before the first emission reaches the observer.
        updateHeaderLabels()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The book name and the list are refreshed on every resume, so changes made in other
        // screens appear on return.
        bindingHeader.firstText.text = AppConfig.currentBook().name
        viewModel.reload()
    }

    private fun new_click() {
        bindingHeader.layEdit.setOnClickListener(ClickUtils.clickListener { v ->
            MobclickAgent.onEvent(context, "mm_detail_item_click", "新建")
            BillEditActivity.start(activity, true, null, "明细")
        })
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    private fun item_click() {
        bindingHeader.layoutSearch.setOnClickListener {
            MobclickAgent.onEvent(context, "mm_detail_item_click", "搜索")
            BillSearchActivity.start(activity)
        }
    }

    /**
     * A null result leaves the header as it was. A zero amount shows grey text and a full
     * secondary bar. Any other amount fills its bar by its share of the total of both amounts.
     */
    private fun updateSummary(data: BillListData?) {
        data?.let {
            bindingHeader.thirdText.text = MoneyUtils.formatMoney(data.money, data.symbol)
            // Absolute values keep the signs of the amounts from cancelling in the total. Example:
            // expense -300 and income 100 give 400, so the bars show 75 and 25.
            val sum = abs(data.expend) + abs(data.income)
            if (data.expend == 0.0) {
                bindingHeader.sixthText.setTextColor(Color.parseColor("#888888"))
                bindingHeader.sixthText.text = "暂无"
                bindingHeader.progressBar.secondaryProgress = 100
                bindingHeader.progressBar.progress = 0
            } else {
                bindingHeader.sixthText.setTextColor(Color.parseColor("#000000"))
                bindingHeader.sixthText.text = MoneyUtils.formatMoney(data.expend, data.symbol)
                val percent: Int = (abs(data.expend) / sum * 100).toInt()
                bindingHeader.progressBar.secondaryProgress = 0
                // A share truncated to 0 is shown as 1, so a nonzero amount still shows a bar.
                // Example: expense 1 against income 500 gives 0.19, which becomes 0 and is then
                // shown as 1.
                bindingHeader.progressBar.progress = if (percent == 0) 1 else percent
            }
            if (data.income == 0.0) {
                bindingHeader.seventhText.setTextColor(Color.parseColor("#888888"))
                bindingHeader.seventhText.text = "暂无"
                bindingHeader.secondProgressBar.secondaryProgress = 100
                bindingHeader.secondProgressBar.progress = 0
            } else {
                bindingHeader.seventhText.setTextColor(Color.parseColor("#000000"))
                bindingHeader.seventhText.text = MoneyUtils.formatMoney(data.income, data.symbol)
                val percent: Int = (abs(data.income) / sum * 100).toInt()
                bindingHeader.secondProgressBar.secondaryProgress = 0
                bindingHeader.secondProgressBar.progress = if (percent == 0) 1 else percent
            }
        }
    }

    private fun updateHeaderLabels() {
        // Called before the labels on every emission and in bindView.
        viewModel.setMode(0)
        // Time type 0 labels the month, 1 the week, and any other value the year.
        when (viewModel.model().timeType) {
            0 -> {
                bindingHeader.secondText.text = "本月结余"
                bindingHeader.fourthText.text = "本月支出"
                bindingHeader.fifthText.text = "本月收入"
            }
            1 -> {
                bindingHeader.secondText.text = "本周结余"
                bindingHeader.fourthText.text = "本周支出"
                bindingHeader.fifthText.text = "本周收入"
            }
            else -> {
                bindingHeader.secondText.text = "本年结余"
                bindingHeader.fourthText.text = "本年支出"
                bindingHeader.fifthText.text = "本年收入"
            }
        }
    }

    /**
     * Compares with the view model's current query. The default time type 0 covers month
     * selections.
     */
    private fun isCurrentQuery(year: Int, num: Int, timeType: Int = 0): Boolean {
        val model = viewModel.model()
        return timeType == model.timeType && year == model.year && num == model.num
    }

    /**
     * 显示日历选择器
     */
    fun showCalendarPopup() {
        MobclickAgent.onEvent(context, "mm_detail_item_click", "日期选择")
        if (calendarPopup == null) {
            calendarPopup = CalendarPopup2.create(this.requireActivity())
            // 选择监听器
            calendarPopup!!.setCalendarSelectListener(object : ExtendListener {
                override fun onMonthSelected(year: Int, month: Int, switchMode: Int) {
                    // 隐藏日历
                    if (switchMode == 2) {
                        // Only switch mode 2 closes the popup; in other modes it stays open while
                        // the query runs.
                        calendarPopup?.dismiss()
                    }
                    if (isCurrentQuery(year, month)) {
                        return
                    }
                    viewModel.query(year, month)
                }

                override fun onRangeSelected(rangeStartYear: Int, rangeStartMonth: Int, rangeStartDay: Int, rangeEndYear: Int, rangeEndMonth: Int, rangeEndDay: Int, switchMode: Int) {
                    // 隐藏日历
                    if (switchMode == 2) {
                        calendarPopup?.dismiss()
                    }
                    // A range is queried as time type 1, keyed by the day of the year of its
                    // start, so two ranges starting on the same day count as the same query.
                    val dayOfYear = DateUtils2.dayOfYear(rangeStartYear, rangeStartMonth, rangeStartDay)
                    if (isCurrentQuery(rangeStartYear, dayOfYear, 1)) {
                        return
                    }
                    viewModel.query(rangeStartYear, dayOfYear, 1)
                }

                override fun onYearSelected(year: Int, switchMode: Int) {
                    // 隐藏日历
                    if (switchMode == 2) {
                        calendarPopup?.dismiss()
                    }
                    if (isCurrentQuery(year, 0, 2)) {
                        return
                    }
                    // A year is queried with num 0 and time type 2, matching the year case
                    // accepted by bindView.
                    viewModel.query(year, 0, 2)
                }
            })
        }
        // Shows the popup on every call, whether it was just created or reused.
        calendarPopup!!.show()

    }

    private fun showItemGuide() {
        if (!resumed) return
        if (AppConfig.isItemGuideShown()) return

        val recyclerView = binding.recyclerView
        // If no view is laid out at position 2, it returns before setting the flag, so a later
        // emission can try again.
        val target = recyclerView.layoutManager?.findViewByPosition(2) ?: return
        // The flag is stored before the guide shows, so the guide is not repeated even if it is
        // dismissed at once.
        AppConfig.setItemGuideShown(true)
        GuideBuilder().setTargetView(target)
            .setHighlight(GuideHighlightRect())
            .setHighlightShape(2)
            .setAlpha(191)
            .addComponent(GuideTextBubble(resources.getString(R.string.bill_list_calendar_guide)))
            .setOnGuideListener(object : GuideBuilder.OnGuideListener {
                override fun onShown() {}
                override fun onDismiss() {
                    // Dismissing the item guide leads into the book guide, which still checks its
                    // own flag.
                    showBookGuide()
                }
            })
            .build()
            .show(activity)
    }

    private fun showBookGuide() {
        if (!resumed) return
        if (AppConfig.isBookGuideShown()) return

        val recyclerView = binding.recyclerView
        val layoutManager = recyclerView.layoutManager ?: return
        // The book guide highlights the text view inside the view at position 0. If that view is
        // missing it returns without setting the flag, so a later emission can retry.
        val firstItem = layoutManager.findViewByPosition(0) ?: return
        val textView = firstItem.findViewById<TextView?>(R.id.textView) ?: return

        val text = resources.getString(R.string.bill_list_book_guide_two)
        val textWidth = textView.width
        val textHeight = textView.height

        // Adds 8 dp of padding around the highlight. Touches outside the guide are blocked, and
        // the guide closes on its own.
        GuideBuilder().setTargetView(textView)
            .setHighlightShape(2)
            .setHighlight(GuideHighlightRect())
            .setPadding(DensityUtils.dp2px(requireContext(), 8))
            .setOutsideTouchable(false)
            .setAutoDismiss(true)
            .setAlpha(191)
            .addComponent(GuideTextBubble(text))
            .build()
            .show(activity)
        // Stored only after the guide was built and shown.
        AppConfig.setBookGuideShown(true)
    }
}

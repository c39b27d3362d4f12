/*
 * Shows the bills of one period (month, week or year) in a RecyclerView whose header holds the
 * book name, the balance, expense and income totals with share bars, and buttons for search,
 * calendar view, book list and new bill. bindView wires the header and adapter, observes the
 * BillViewModel owned by the host BillActivity, and starts the first query from the
 * YEAR/NUMBER/TYPE arguments or else the current month. Each list emission refreshes the header
 * labels, then either the empty item or the summary, and may schedule one-time guide overlays. The
 * resumed flag, true between onResume and onPause, gates those guides, and onResume also reloads
 * the list and the book name.
 */
package app.bill.list

import app.util.logEventWithUser
import com.dranorix.kittykeeping.KittyFragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.adapter.BillAdapter
import app.ui.binding.FragmentBillListBinding
import app.ui.binding.HeaderBillListBinding
import app.widget.recycler.base.holder.ItemViewHolder
import recycler.adapter.listener.ItemBindListener
import app.util.CalendarProvider
import app.util.CalendarUtil
import app.util.ClickUtils
import app.util.DensityUtils
import app.util.MoneyUtils
import app.util.UserSession
import app.model.BillListWrapper
import app.di.item.EmptyItem
import app.listener.DateSelectListener
import com.dranorix.kittykeeping.data.model.EmptyData
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillListData
import com.dranorix.kittykeeping.layoutmanager.ScrollLinearLayoutManager
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.ui.activity.book.BillBookListActivity
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.ui.bill.BillCalendarActivity
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.ui.bill.BillViewModel
import com.dranorix.kittykeeping.ui.bill.search.BillSearchActivity
import com.evretec.library.recyclerview.layout.SwipeItemLayout
import com.umeng.analytics.MobclickAgent
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.guide.builder.GuideBuilder
import app.ui.guide.bubble.GuideTextBubble
import app.ui.guide.highlight.GuideHighlightRect
import java.util.Calendar
import kotlin.math.abs
import app.util.DateUtils2

@AndroidEntryPoint
class BillListFragment : KittyFragment() {
    private lateinit var binding: FragmentBillListBinding
    private lateinit var bindingHeader: HeaderBillListBinding
    /**
     * Shared with the host activity and assigned in bindView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BillViewModel
    /**
     * Created once per fragment instance; bindView configures it and attaches it to the
     * RecyclerView.
     */
    private val listAdapter = BillAdapter()
    /**
     * Built lazily on the first showDatePicker call and then reused, so the listener registered at
     * creation stays for the fragment's lifetime.
     */
    private var datePopup: CalendarPopup2? = null

    /**
     * Both guide methods return early while this is false, so an overlay scheduled with
     * postDelayed is dropped if the fragment pauses before it runs.
     */
    private var resumed = false

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBillListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        // Throws ClassCastException if the host activity is not a BillActivity.
        viewModel = (activity as BillActivity).billViewModel

        // Missing arguments or keys give 0, which the check further down treats as "no period
        // given".
        val year = arguments?.getInt("YEAR", 0) ?: 0
        val num = arguments?.getInt("NUMBER", 0) ?: 0
        val timeType = arguments?.getInt("TYPE", 0) ?: 0

        val layoutManager = ScrollLinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager

        bindingHeader = HeaderBillListBinding.inflate(layoutInflater, binding.recyclerView, false)
        bindingHeader.newBillText.setOnClickListener(ClickUtils.clickListener {
            MobclickAgent.onEvent(context, "mm_detail_item_click", "新建")
            BillEditActivity.start(
                activity,
                source = "明细"
            )
        })
        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.initialize {
                    // 超出了生命周期
                    if (isRemoving) {
                        return@initialize;
                    }
                    binding.refreshLayout.isRefreshing = false
                }
            }
        })
        bindingHeader.searchIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MobclickAgent.onEvent(context, "mm_detail_item_click", "搜索")
                BillSearchActivity.start(activity)
            }
        })
        bindingHeader.calendarNewIcon.visibility =
            if (UserSession.isCalendarViewClicked()) View.GONE else View.VISIBLE
        bindingHeader.calendarIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MobclickAgent.onEvent(context, "mm_detail_item_click", "日历视图")
                UserSession.setCalendarViewClicked(true)
                bindingHeader.calendarNewIcon.visibility = View.GONE
                BillCalendarActivity.start(activity)
            }
        })
        bindingHeader.firstText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MobclickAgent.onEvent(context, "mm_detail_item_click", "账本选择")
                BillBookListActivity.start(activity, "明细页");
            }
        })

        // Passed to the empty item so the empty state can also start bill creation; unlike the
        // header button it is not wrapped by ClickUtils and assumes a non-null view.
        val newBillListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                MobclickAgent.onEvent(v!!.context, "mm_detail_item_click", "新建")
                BillEditActivity.start(
                    activity,
                    source = "明细"
                )
            }
        }
        // Binds a delete action on each row's textView5; once the delete completes, loadBillList
        // re-queries and the result comes back through the observer below.
        var itemBindListener: ItemBindListener<BillData> = object : ItemBindListener<BillData> {
            override fun onBind(holder: ItemViewHolder, item: BillData?, position: Int) {
                holder.setOnClickListener(R.id.textView5, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        item?.let {
                            viewModel.deleteBill(it) {
                                viewModel.loadBillList()
                            }
                        }
                    }
                })
            }
        }

        // setUseEmpty(true) lets the adapter show the empty item set in the observer when the list
        // has no bills.
        val adapter = listAdapter.setOnItemBindListener(itemBindListener).setUseEmpty(true)

        adapter.addHeaderView(bindingHeader.root)

        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // Routes touch events on the list to the SwipeItemLayout rows.
        binding.recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(activity))
        binding.recyclerView.adapter = listAdapter

        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.billListLiveData.observe(viewLifecycleOwner, object : Observer<BillListData?> {
            override fun onChanged(data: BillListData?) {
                // Runs first because the query's timeType may have changed since the last
                // emission.
                updateTitles()
                // When setDiffList returns true the list is treated as empty and the empty-state item is
                // shown, together with the current book name and a create-bill listener.
                if (listAdapter.setDiffList(BillListWrapper(data?.bills), true)) {
                    val emptyDescription = "抱歉当前时间没有账单哦喵~"
                    listAdapter.setEmptyItem(
                        EmptyItem::class.java, EmptyData(
                            emptyDescription,
                            UserSession.currentBillBook().name
                        ), newBillListener
                    )
                    // A full refresh so the empty item just set is drawn.
                    listAdapter.notifyDataSetChanged()

                    if (!UserSession.isBookGuideShown())
                        binding.recyclerView.postDelayed(object : Runnable {
                            override fun run() {
                                showBookGuide()
                            }
                        }, 300)
                } else {
                    updateSummary(data)
                    // The calendar guide comes first, and only while resumed; scrolling is locked
                    // for the 300 ms wait so the row at position 2 that the guide targets does not
                    // move, then unlocked just before showing. The book guide then follows from
                    // that guide's onDismiss.
                    if (!UserSession.isCalendarGuideShown() && resumed) {
                        layoutManager.setScrollEnabled(false)
                        binding.recyclerView.postDelayed(object : Runnable {
                            override fun run() {
                                layoutManager.setScrollEnabled(true)
                                showCalendarGuide()
                            }
                        }, 300)
                    } else if (!UserSession.isBookGuideShown())
                        binding.recyclerView.postDelayed(object : Runnable {
                            override fun run() {
                                showBookGuide()
                            }
                        }, 300)
                }
            }
        })
        // Both values must be non-zero; for example NUMBER 0 with any YEAR falls back to the
        // current month.
        if (year != 0 && num != 0) {
            viewModel.updateBillListQuery(year, num, timeType, isCreate = true)
        } else {
            val builder = CalendarProvider.now()
            // 初始化，获取数据
            viewModel.updateBillListQuery(builder.get(Calendar.YEAR), builder.get(Calendar.MONTH) + 1, isCreate = true)
        }

        // Sets the header labels right away instead of waiting for the first emission.
        updateTitles()
    }

    /**
     * Compares with the query currently held by the view model; the default timeType 0 makes it a
     * month check. The date picker uses it to skip reloading the period already shown.
     */
    private fun matchesBill(year: Int, num: Int, timeType: Int = 0): Boolean = with(viewModel.billListQueryModel) {
        this.timeType == timeType && year == this.year && num == this.num
    }

    private fun showCalendarGuide() {
        if (!resumed)
            return
        if (UserSession.isCalendarGuideShown())
            return
        val manager = binding.recyclerView.layoutManager ?: return
        // If no view is laid out at position 2 (for example a short list), it returns before
        // setting the shown flag, so a later emission can try again.
        val item = manager.findViewByPosition(2) ?: return
        // Marked before showing, so further emissions during the guide do not stack another
        // overlay.
        UserSession.setCalendarGuideShown(true)
        GuideBuilder()
            .setTargetView(item)
            .setHighlight(GuideHighlightRect())
            .setHighlightShape(2)
            .setAlpha(191)
            .addComponent(GuideTextBubble(resources.getString(R.string.bill_list_calendar_guide)))
            .setOnGuideListener(object : GuideBuilder.OnGuideListener {
                override fun onShown() {
                }

                override fun onDismiss() {
                    // Chains the book guide after this one closes; showBookGuide checks its own
                    // flag and the resumed state again.
                    showBookGuide()
                }
            })
            .build()
            .show(activity)
    }

    private fun showBookGuide() {
        if (!resumed)
            return
        if (UserSession.isBookGuideShown())
            return
        val manager = binding.recyclerView.layoutManager ?: return
        // Position 0 is the empty row (setEmptyItem) that replaces the header, whose textView is the book name the guide
        // points at.
        val item = manager.findViewByPosition(0) ?: return

        // If the row has no such view, it returns without setting the flag below.
        val textView = item.findViewById<TextView>(R.id.textView) ?: return

        GuideBuilder()
            .setTargetView(textView)
            .setHighlightShape(2)
            .setHighlight(GuideHighlightRect())
            .setPadding(DensityUtils.dp2px(requireContext(), 8))
            .setOutsideTouchable(false)
            .setAutoDismiss(true)
            .setAlpha(191)
            .addComponent(
                GuideTextBubble(resources.getString(R.string.bill_list_book_guide_two))
            )
            .build()
            .show(activity)
        // Only reached when a target view was found, so a guide that never appeared is not marked
        // as shown.
        UserSession.setBookGuideShown(true)
    }

    private fun updateSummary(data: BillListData?) {
        if (data == null)
            return
        bindingHeader.thirdText.text = MoneyUtils.formatRoundedWithSymbol(data.money, data.symbol)
        // Shared denominator for both bars, with abs so that signs do not cancel: expend -300 and
        // income 100 give all 400, so the expense bar is 75 and the income bar 25.
        val all = abs(data.expend) + abs(data.income)
        var percent: Int

        // An exact zero shows grey placeholder text and fills only the secondary track, so the bar
        // shows no expense share.
        if (data.expend == 0.0) {
            bindingHeader.sixthText.setTextColor(Color.parseColor("#888888"))
            bindingHeader.sixthText.text = "暂无"
            bindingHeader.progressBar.secondaryProgress = 100
            bindingHeader.progressBar.progress = 0
        } else {
            bindingHeader.sixthText.setTextColor(Color.parseColor("#000000"))
            bindingHeader.sixthText.text = MoneyUtils.formatRoundedWithSymbol(data.expend, data.symbol)
            percent = (abs(data.expend) / all * 100).toInt()
            bindingHeader.progressBar.secondaryProgress = 0
            // A non-zero share that truncates to 0 is raised to 1 so it stays visible: expend 1
            // with income 999 gives 1/1000*100 = 0.1, which becomes 0 and is shown as 1.
            bindingHeader.progressBar.progress = if (percent == 0) 1 else percent
        }

        if (data.income == 0.0) {
            bindingHeader.seventhText.setTextColor(Color.parseColor("#888888"))
            bindingHeader.seventhText.text = "暂无"
            bindingHeader.secondProgressBar.secondaryProgress = 100
            bindingHeader.secondProgressBar.progress = 0
        } else {
            bindingHeader.seventhText.setTextColor(Color.parseColor("#000000"))
            bindingHeader.seventhText.text = MoneyUtils.formatRoundedWithSymbol(data.income, data.symbol)
            // Same rule as the expense bar, using the same total.
            percent = (abs(data.income) / all * 100).toInt()
            bindingHeader.secondProgressBar.secondaryProgress = 0
            bindingHeader.secondProgressBar.progress = if (percent == 0) 1 else percent
        }
    }

    private fun updateTitles() {
        // selectPosition(0) is called on every title update, which includes each list emission.
        viewModel.selectPosition(0)
        // timeType 0 selects month labels and 1 week labels; any other value, such as the 2 sent
        // for year queries, selects year labels.
        when (viewModel.billListQueryModel.timeType) {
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

    fun showDatePicker() {
        MobclickAgent.onEvent(context, "mm_detail_item_click", "日期选择")

        if (datePopup == null) {
            datePopup = CalendarPopup2.create(requireActivity())
            // Popup type 1 maps to a month query (timeType 0, num = month), 2 to a year query
            // (timeType 2, num 0) and 3 to a week query (timeType 1, num = week of year); the
            // analytics label uses the same mapping.
            datePopup?.setOnDateSelectListener(object : DateSelectListener {
                override fun onDateSelected(
                    type: Int,
                    year: Int,
                    month: Int,
                    day: Int,
                    start: Long,
                    end: Long,
                    isClick: Boolean
                ) {
                    context.logEventWithUser("mm_billlist_date_select",
                        mutableMapOf("way" to (if ((type == 3)) "周" else if (type == 1) "月" else "年"))
                    )

                    when (type) {
                        1 -> {
                            // Returns without a query when the picked period equals the current
                            // one, so no reload happens.
                            if (matchesBill(year, month))
                                return
                            viewModel.updateBillListQuery(year, month);
                        }
                        2 -> {
                            if (matchesBill(year, 0, 2))
                                return
                            viewModel.updateBillListQuery(year, 0,2);
                        }
                        3 -> {
                            // The week is taken from the start millis and numbered with the user's
                            // start day; the query uses the calendar year of that start date.
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = start
                            val n = DateUtils2.getWeekOfYear(CalendarUtil.getYear(calendar), CalendarUtil.getMonth(calendar), CalendarUtil.getDay(calendar), UserSession.startDay())
                            if (matchesBill(CalendarUtil.getYear(calendar), n, 1))
                                return
                            viewModel.updateBillListQuery(CalendarUtil.getYear(calendar), n,1);
                        }
                    }
                }
            })
        }
        // Shows the popup that was either just created or reused from an earlier call.
        datePopup?.show()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Re-read on each resume, so a book switched in the book list opened from firstText is
        // shown; loadBillList then re-queries for that book.
        bindingHeader.firstText.text = UserSession.currentBillBook().name
        viewModel.loadBillList()
    }
}

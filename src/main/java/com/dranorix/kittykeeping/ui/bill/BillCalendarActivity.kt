/*
 * Shows a month calendar marked with per-day income and expense totals, plus the bills of the
 * selected day, for one or more chosen bill books. The mutable calendar field holds the selected
 * date and drives both queries: loadBills asks the view model for the month's day totals, which
 * return through monthDays() into loadSchemes, while loadMonthBills asks for the selected day's
 * bills, which return through dayBills() into the adapter. billBooks and currency filter both
 * queries, and a mix of currencies goes through a rates picker before reloading. onResume reloads
 * both and runs the trial countdown for non-VIP users, closing the screen after the final trial
 * dialog is dismissed.
 */
package com.dranorix.kittykeeping.ui.bill

import app.widget.recycler.base.holder.ItemViewHolder
import recycler.adapter.listener.ItemBindListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BillAdapter
import app.ui.binding.ActivityBillCalendarBinding
import app.ui.binding.BillCalendarHeaderBinding
import app.model.BillListWrapper
import app.di.item.EmptyItem
import app.ui.dialog.BaseDialogFragment
import app.ui.dialog.CurrencyPickerDialog
import app.core.common.util.AppSettings
import app.util.UserSession
import app.util.CalendarUtil
import app.util.ClickUtils
import app.util.DateUtils2
import com.contrarywind.view.WheelView
import com.haibin.calendarview.CalendarView
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.bill.BillCalendarEntity
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.viewmodel.activity.BillCalendarViewModel
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.dialog.BillBookChoicesCalendarDialog
import com.dranorix.kittykeeping.ui.dialog.VipHintDialog
import com.evretec.library.recyclerview.layout.SwipeItemLayout
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class BillCalendarActivity : Hilt_BillCalendarActivity() {

    val viewModel: BillCalendarViewModel by viewModels()
    private lateinit var binding: ActivityBillCalendarBinding
    /**
     * Starts from the current bill book's currency; refreshBillBookTitle and the currency picker
     * overwrite it, and every query passes it to the view model.
     */
    private var currency = UserSession.currentBillBook().currency
    /**
     * The selected bill books, first seeded with the current book and replaced wholesale by the
     * book chooser dialog.
     */
    private var billBooks: List<BillBook> = mutableListOf(UserSession.currentBillBook())
    /**
     * Assigned in initTimePicker, which initViews runs before the month label's click listener
     * that uses it.
     */
    private lateinit var timePicker: TimePickerView
    private val adapter = BillAdapter()
    /**
     * The selected date. Month changes reset it to the 1st, and day taps set year, month and day;
     * bill creation uses its time as well.
     */
    private var calendar = Calendar.getInstance()

    companion object {
        fun start(activity: Context?) {
            if (activity == null) return
            activity.startActivity(Intent(activity, BillCalendarActivity::class.java))
        }
    }

    override fun initBinding() {
        binding = ActivityBillCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()

        // The header label is built from the zero-based Calendar month plus one, so March shows as
        // "3月".
        binding.exitIcon.setOnClickListener(ClickUtils.clickListener { finish() })
        binding.tvMonth.text = calendar.get(Calendar.YEAR).toString() + "年" +
                (calendar.get(Calendar.MONTH) + 1) + "月"
        // Called without needLoad, so a single book only sets the title and currency here; the
        // first queries run in onResume.
        refreshBillBookTitle()
        initTimePicker()
        adapter.setOnItemBindListener(object : ItemBindListener<BillData> {
            override fun onBind(holder: ItemViewHolder, bill: BillData?, position: Int) {
                // The view with id textView5 in each row deletes that bill. On success both the
                // month totals and the day list reload, so the calendar marker and the list stay
                // in step.
                holder.setOnClickListener(R.id.textView5, View.OnClickListener {
                    bill?.let { it1 ->
                        viewModel.deleteBill(it1) {
                            loadMonthBills()
                            loadBills()
                        }
                    }
                })
            }
        }).setUseEmpty(true)

        binding.rlvBill.layoutManager = LinearLayoutManager(this)
        binding.rlvBill.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
        binding.rlvBill.adapter = adapter

        // Group header above the bill list, with a button for a new bill
        val decoration: PowerfulStickyDecoration = PowerfulStickyDecoration.Builder.init(object : PowerGroupListener {
            // Every group gets the same header layout, and getGroupName returns "" for every
            // position, so the list shows a single header over all rows.
            override fun getGroupView(position: Int): View {
                val bind = BillCalendarHeaderBinding.inflate(layoutInflater)
                return bind.root
            }

            override fun getGroupName(position: Int): String = ""
        })
            .setOnClickListener { position, viewId ->
                when(viewId) {
                    R.id.tv_new_bill -> {
                        MobclickAgent.onEvent(this@BillCalendarActivity,"mm_calenderview_stat",
                            "新建账单")
                        // Passes the selected day's time, so a new bill defaults to the date
                        // picked in the calendar, with the time of day the calendar field
                        // currently holds.
                        BillEditActivity.start(this@BillCalendarActivity, time = calendar.timeInMillis, source = "日历视图")
                    }
                }
            }
            .setGroupBackground(Color.WHITE)
            .build()
        binding.rlvBill.addItemDecoration(decoration)

        binding.tvBillBook.setOnClickListener {
            // The dialog starts from the current selection. After a choice,
            // refreshBillBookTitle(true) makes sure the new selection is queried at once.
            BillBookChoicesCalendarDialog.newInstance(billBooks, object : BillBookChoicesCalendarDialog.Callback {
                override fun onBillBooksSelected(list: List<BillBook>) {
                    MobclickAgent.onEvent(this@BillCalendarActivity,"mm_calenderview_stat",
                        "切换账本")
                    billBooks = list
                    refreshBillBookTitle(true)
                }
            }).showAllowingStateLoss(supportFragmentManager)
        }

        viewModel.dayBills().observe(this, Observer {
            // The empty placeholder is set and the list redrawn only when setDiffList returns
            // true.
            if (adapter.setDiffList(BillListWrapper(it?.bills), true))
            {
                adapter.setEmptyItem(EmptyItem::class.java, "当前选择日期没有账单记录")
                adapter.notifyDataSetChanged()
            }
        })

        // The view model does not echo back which month it loaded. The year and month read from
        // the calendar field at delivery time are the ones the markers get drawn for.
        viewModel.monthDays().observe(this, Observer { entities->
            loadSchemes(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, entities)
        })

        // Each rates emission opens a fresh picker. Selecting a rate only stores its short name;
        // the reload waits for dismissal, so closing the dialog without a choice still reloads
        // with the previous currency.
        viewModel.rates().observe(this, Observer { rates ->
            CurrencyPickerDialog.newInstance(rates, object : CurrencyPickerDialog.CurrencySelectListener {
                override fun onCurrencySelected(rate: ExchangeRate) {
                    currency = rate.shortName
                }
            }).setDismissListener(object : BaseDialogFragment.DismissListener {
                override fun onDismissed(d: BaseDialogFragment) {
                    // 选择完成，刷新账单记录
                    loadBills()
                    loadMonthBills()
                }
            }).showAllowingStateLoss(supportFragmentManager)
        })

        val today = Calendar.getInstance()
        // Allows dates from 1 January 2015 up to the same day five years after today; the view
        // takes 1-based months, hence the +1.
        binding.calendarView.setRange(2015, 1, 1, today.get(Calendar.YEAR)+5, today.get(Calendar.MONTH)+1, today.get(Calendar.DAY_OF_MONTH))
        binding.calendarView.scrollToCurrent()

        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvMonth.text = year.toString() + "年" + month.toString() + "月"
            // Calendar months are zero-based, while the view reports 1 to 12. Every conversion
            // here adds or subtracts one to match. The day becomes the 1st, so a selected 31st
            // can't roll the calendar into the month after.
            calendar.set(year, month - 1, 1)
            loadBills()
        }

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(cal: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // The library calendar reports month 1 to 12, so the -1 converts it back to
                // Calendar's zero-based month. Only the day's bills reload here; month totals
                // reload on month change.
                calendar.set(Calendar.YEAR, cal.year)
                calendar.set(Calendar.MONTH, cal.month-1)
                calendar.set(Calendar.DAY_OF_MONTH, cal.day)
                loadMonthBills()
            }

            override fun onCalendarOutOfRange(cal: com.haibin.calendarview.Calendar) { }
        })

        // Arrow buttons page the calendar view with animation; the month change listener then
        // updates the label and reloads the totals.
        binding.monthLeftIcon.setOnClickListener { binding.calendarView.scrollToPre(true) }
        binding.monthRightIcon.setOnClickListener { binding.calendarView.scrollToNext(true) }
        binding.tvMonth.setOnClickListener {
            if (timePicker != null && !timePicker.isShowing()) {
                // Opens the year-month picker at the currently selected date.
                timePicker.setDate(calendar)
                timePicker.show(binding.root)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadBills()
        loadMonthBills()
        // VIP users skip the trial and the label is cleared. Everyone else gets a seven-day trial
        // counted from the first visit.
        if (!UserSession.isVip()) {
            if(AppSettings.getTrialStartTime() == 0L) {
                // 第一次进入，记录进入的时间，作为试用的基准
                AppSettings.setTrialStartTime(System.currentTimeMillis())
            }
            // Whole elapsed days are truncated by integer division. For example, 2.5 days after
            // the start gives 7 - 2 = 5 remaining; at 7 or more days it is 0 or below and the end
            // branch runs.
            val remaining = 7 - (System.currentTimeMillis() - AppSettings.getTrialStartTime()) / (24L * 60 * 60 * 1000)
            if (remaining > 0) {
                val remainingDays = "*试用剩余${remaining}天"
                binding.tvExperience.text = remainingDays

                // The remaining-days dialog shows only once ever, while the expired dialog shows
                // on every resume, and dismissing it closes the screen.
                if (!AppSettings.isTrialHintShown()) {
                    // 显示一次试用期信息
                    showVipDialog(false, remainingDays)
                    AppSettings.setTrialHintShown(true)
                }
            } else {
                showVipDialog(true, "免费试用期已结束")
            }
        } else {
            binding.tvExperience.text = ""
        }
    }

    /**
     * Despite its name, this requests the per-day totals for the whole month of the calendar
     * field. The month is passed 1-based and the chosen book ids get 0 appended.
     */
    private fun loadBills() {
        val ids = mutableListOf<Long>()
        billBooks.forEach { ids.add(it.id) }
        ids.add(0)
        viewModel.loadMonthDays(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            ids,
            currency
        )
    }

    /**
     * Despite its name, this requests the bills between the start and end of the selected day
     * only, with the same book id list and currency as loadBills.
     */
    fun loadMonthBills() {
        val start = DateUtils2.startOfDay(calendar.timeInMillis)
        val end = DateUtils2.endOfDay(calendar.timeInMillis)
        val ids = mutableListOf<Long>()
        billBooks.forEach { ids.add(it.id) }
        ids.add(0)
        viewModel.loadDayBills(start, end, ids, currency)
    }

    fun refreshBillBookTitle(needLoad: Boolean = false) {
        // An empty selection leaves the title, currency and data as they were.
        if (billBooks.isEmpty()) return
        if (billBooks.size == 1) {
            binding.tvBillBook.text = billBooks[0].name
            currency = billBooks[0].currency
            if (needLoad) {
                loadBills()
                loadMonthBills()
            }
        } else {
            MobclickAgent.onEvent(this,"mm_calenderview_stat","多选账本")
            // With several books the title shows the first book's name followed by a suffix, and
            // the distinct currencies are collected in first-seen order.
            binding.tvBillBook.text = billBooks[0].name + "等账本"
            val currencies = mutableListOf<String>()
            billBooks.forEach {
                if (!currencies.contains(it.currency))
                    currencies.add(it.currency)
            }
            // When every selected book shares one currency, it is used directly. Mixed currencies
            // go to the view model, which drives the picker dialog observed on rates(); the loads then
            // run when that dialog is dismissed.
            if (currencies.size == 1) {
                currency = currencies[0]
                loadBills()
                loadMonthBills()
            } else {
                viewModel.loadRates(currencies, currency)
            }
        }
    }

    /**
     * Builds one marker per day, keyed by the library calendar's string form so a day is never
     * marked twice. Days with data come first, grey defaults fill the rest, then today is
     * recoloured.
     */
    private fun loadSchemes(y: Int, m: Int, entities: List<BillCalendarEntity>?) {
        val today = Calendar.getInstance()
        val schemeMap: MutableMap<String, com.haibin.calendarview.Calendar> = HashMap()
        if (!entities.isNullOrEmpty()) {
            for (entity in entities) {
                // Up to two fraction digits with trailing zeros dropped and no grouping. For
                // example 12.50 becomes "12.5" and 100 becomes "100", giving marker text such as
                // "12.5*100".
                val format1 = DecimalFormat("##########.##")
                val income = format1.format(BigDecimal(entity.income))
                val expenditure = format1.format(BigDecimal(entity.exp))
                val scheme = createScheme(y, m, entity.day, Color.parseColor("#FFF9E7"), "$income*$expenditure")
                schemeMap[scheme.toString()] = scheme
            }
        }
        // For the current month only days up to today get a default marker. For example, if today
        // is the 10th, days 1 to 10 are marked. Any other month marks days 1 to 31.
        val monthDays = if (y == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH)+1)
            today.get(Calendar.DAY_OF_MONTH) else 31
        for (day in 1..monthDays) {
            val defaultScheme = createScheme(y, m, day, Color.parseColor("#F5F5F5"))
            if (schemeMap[defaultScheme.toString()] == null)
                schemeMap[defaultScheme.toString()] = defaultScheme
        }
        val todayScheme = createScheme(today.get(Calendar.YEAR), today.get(Calendar.MONTH)+1, today.get(Calendar.DAY_OF_MONTH),
            Color.parseColor("#FEDEE8"))
        // Today keeps the text of any marker already in the map, such as "default" or its totals,
        // but takes the pink colour. When today is not in this month's map its text becomes null.
        todayScheme.scheme = schemeMap[todayScheme.toString()]?.scheme
        schemeMap[todayScheme.toString()] = todayScheme
        // Old markers are cleared first so that days from a previous query or book selection don't
        // linger.
        binding.calendarView.clearSchemeDate()
        binding.calendarView.setSchemeDate(schemeMap)
    }

    /**
     * Takes a 1-based month, matching the library calendar, and uses "default" as the text for
     * days without totals.
     */
    private fun createScheme(y: Int, m: Int, d: Int, schemeColor: Int, scheme: String = "default"): com.haibin.calendarview.Calendar {
        val b = com.haibin.calendarview.Calendar()
        b.year = y
        b.month = m
        b.day = d
        b.schemeColor = schemeColor
        b.scheme = scheme
        return b
    }

    private fun initTimePicker() {
        val currentTime = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Month 0 is January in Calendar, so the picker's range starts on 1 January 2015, like the
        // calendar view's range.
        startDate.set(2015, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(
            CalendarUtil.getYear(endDate) + 5,
            CalendarUtil.getMonth(endDate) - 1, CalendarUtil.getDay(endDate)
        )

        //时间选择器
        val builder: TimePickerBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            // Only year and month are chosen, so the calendar view scrolls to day 1 of that month.
            override fun onTimeSelect(date: Date?, v: View) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                binding.calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, 1)
            }
        })
            .setLayoutRes(R.layout.dialog_time_picker, object : CustomListener {
                override fun customLayout(v: View) {
                    val tvConfirm: ImageView = v.findViewById(R.id.iv_confirm)
                    val tvCancel: ImageView = v.findViewById(R.id.iv_cancel)
                    tvConfirm.setOnClickListener {
                        // returnData delivers the wheel's current date to onTimeSelect before the
                        // picker is dismissed.
                        timePicker.returnData()
                        timePicker.dismiss()
                    }
                    tvCancel.setOnClickListener { timePicker.dismiss() }
                }
            }).setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", "", "", "", "")
            .setDividerColor(-0x333334)
            .setTextColorCenter(Color.parseColor("#1B2620"))
            .setTextColorOut(Color.parseColor("#9A9A9A"))
            .setContentTextSize(19)
            .setTextXOffset(40, 40, 40, 0, 0, 0)
            .setDate(currentTime)
            .isCenterLabel(true)
            .setDividerType(WheelView.DividerType.FILL)


        // The picker is attached to this screen's root view and can be cancelled by tapping
        // outside it.
        timePicker = builder.setDecorView(binding.root)
            .setItemVisibleCount(7)
            .setRangDate(startDate, endDate)
            .setOutSideCancelable(true)
            .setBgColor(0)
            .build()
    }

    private fun showVipDialog(end: Boolean, content: String) {
        // The second argument is chosen by whether the trial has ended, and the analytics event
        // below records which dialog was shown.
        VipHintDialog
            .create(getString(R.string.vip_calendar_hint), if (end) 5 else 4, content)
            .setDismissListener(object : BaseDialog.DismissListener {
                override fun onDismissed(d: BaseDialog) {
                    // Only the expired dialog closes the screen when dismissed, so the calendar
                    // stays unusable after the trial ends.
                    if (end) this@BillCalendarActivity.finish()
                }
            })
            .showAllowingStateLoss(supportFragmentManager)
        MobclickAgent.onEvent(this@BillCalendarActivity,"mm_calenderview_vippop_stat",
            if (end) "展示" else "试用期_展示")
    }
}

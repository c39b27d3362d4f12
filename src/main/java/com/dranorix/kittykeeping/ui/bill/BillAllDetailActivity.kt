/*
 * Shows the bills for a chosen period, grouped by day, and lets the user switch the period between
 * a date range, a month or a year through a calendar popup. The three Calendar objects in
 * shownDates hold the period: entries 0 and 1 bound the range, and entry 2 anchors month and year
 * mode. shownType records which mode is active. Each selection changes these calendars in place,
 * refreshes the header through shownSelectedTxt and asks the view model to load bills. The view
 * model's bills LiveData then either diffs grouped rows into the adapter or shows the empty view.
 */
package com.dranorix.kittykeeping.ui.bill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IntRange
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calendar.view.CalendarHelper
import com.bx.adsdk.ExtendListener
import com.dranorix.kittykeeping.adapter.BillListAdapter
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.diff.BillRecordDiffUtil
import com.dranorix.kittykeeping.popup.CalendarPopup2
import app.util.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import com.youqi.miaomiao.R
import app.ui.binding.ActivityBillAllDetailBinding
import android.view.ViewGroup
import java.util.Calendar

@AndroidEntryPoint
class BillAllDetailActivity : Hilt_BillAllDetailActivity() {
    /**
     * The first child of the content view exists only once a layout has been set, so this must
     * first be read after super.onCreate, as onCreate does.
     */
    private val binding by lazy { ActivityBillAllDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    private val vmLazy by lazy {
        ViewModelProviders.of(this).get(BillAllDetailViewModel::class.java)
    }

    private val vm: BillAllDetailViewModel
        get() = vmLazy

    val adapter = BillListAdapter(arrayListOf())

    /**
     * Built once on first access; later code mutates these three objects with set() rather than
     * replacing them, so every read of shownDates sees the latest selection.
     */
    private val shownDatesLazy: Lazy<List<Calendar>> = lazy {
        val today = Calendar.getInstance()
        // first and last day of the current week, then today
        val scope = CalendarHelper.getWeekDates(today)
        arrayOf(scope[0], scope[6], today).asList()
    }

    val shownDates: List<Calendar>
        get() = shownDatesLazy.value

    val shownSelectedTxt: MutableLiveData<String> = MutableLiveData("")

    private var calendarPopup2: CalendarPopup2? = null

    var editPos: Int = -1

    /**
     * Chooses which shownDates entries the popup preselects and which pair is passed to loadBills.
     */
    @IntRange(from = 0L, to = 2L)
    //    0：范围，1：月，2：年
    var shownType = 0

    companion object {

        const val yearMonthKey = "KEY_YEAR_MONTH"

        fun start(context: Context) {
            context.startActivity(Intent(context, BillAllDetailActivity::class.java))
        }

        /**
         * yearMonth must hold at least two elements, year then one-based month, because onCreate
         * reads indexes 0 and 1 whenever the array is non-empty.
         */
        fun startWithYearMonth(context: Context, yearMonth: IntArray) {
            val intent = Intent(context, BillAllDetailActivity::class.java)
            intent.putExtra(yearMonthKey, yearMonth)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_bill_all_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the activity was opened through start(), which leads to the current-week range
        // below.
        val yearMonth = intent.getIntArrayExtra(yearMonthKey)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSelectedRangeDesc.setOnClickListener {
            showDatePop()
        }

        shownSelectedTxt.observe(this, Observer {
            binding.tvSelectedRangeDesc.text = it
        })
        // The header starts as the week range and is replaced below if a month was passed in.
        shownSelectedTxt.value = getSelectedRangeDesc(0)


        binding.tvGoNewBill.setOnClickListener {
            BillEditActivity.start(this)
        }

        binding.tvNewBill.setOnClickListener {
            BillEditActivity.start(this)
        }

        binding.rvBills.layoutManager = LinearLayoutManager(this)
        binding.rvBills.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position -> }
        // The list is not edited here; rows change only when vm.bills emits again.
        adapter.onDeleteListener = { _, item ->
            vm.deleteBill(item)
        }
        adapter.onEditListener = { position, item ->
            editPos = position
            BillEditActivity.start(this, item.localId)
        }

        // When the list is null or empty, the empty view is shown and the adapter's rows are cleared.
        vm.bills.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                binding.llEmpty.visibility = View.GONE
                // Rows are diffed against adapter.data, so the adapter gets incremental updates
                // instead of a full reset.
                val days = getBillsByDay(it).toList()
                adapter.setNewDiffData(DiffUtil.calculateDiff(
                    BillRecordDiffUtil(days, adapter.data)
                ), days)
            } else {
                binding.llEmpty.visibility = View.VISIBLE
                adapter.setNewData(null)
            }
        })

        if (yearMonth != null && yearMonth.isNotEmpty()) {
            val year2 = yearMonth[0]
            val month2 = yearMonth[1]
            // shownDates[2] is both the month and the year anchor; it is set to the month's first
            // day, so today's day of month can't roll it into the next month. MONTH is zero-based,
            // so a passed month of 3 is stored as 2.
            shownDates[2].set(year2, month2 - 1, 1)
            shownType = 1
            shownSelectedTxt.value = getSelectedRangeDesc(1)
            vm.loadBills(shownDates[2], shownDates[2], shownType)
        } else {
            // shownType is not passed here, so the view model's default for that parameter
            // applies.
            vm.loadBills(shownDates[0], shownDates[1])
        }
    }

    /**
     * The parameter shadows the property, so callers pass the mode they are switching to. For
     * example, with MONTH 3 in shownDates[2], mode 1 shows month 4. Values outside 0..2 fall back
     * to the year text.
     */
    fun getSelectedRangeDesc(shownType: Int): String =
        when (shownType) {
            0 -> "${DateUtils.format(shownDates[0].timeInMillis)}——${DateUtils.format(shownDates[1].timeInMillis)}的明细"
            1 -> "${shownDates[2][Calendar.YEAR]}.${shownDates[2][Calendar.MONTH] + 1}月的明细"
            2 -> "${shownDates[2][Calendar.YEAR]}年的明细"
            else -> "${shownDates[2][Calendar.YEAR]}年的明细"
        }

    /**
     * A new popup is created on every tap. Selection and listener setup are posted so they run
     * after show() has been handled.
     */
    private fun showDatePop() {
        calendarPopup2 = CalendarPopup2.create(this)
        calendarPopup2!!.show()

        calendarPopup2!!.post {
            // Month and year modes preselect shownDates[2] as both start and end, while range mode
            // uses entries 0 and 1.
            if (shownType != 0) {
                calendarPopup2!!.setSelection(shownType, startTime = shownDates[2].timeInMillis, endTime = shownDates[2].timeInMillis)
            } else {
                calendarPopup2!!.setSelection(shownType, startTime = shownDates[0].timeInMillis, endTime = shownDates[1].timeInMillis)
            }

            calendarPopup2!!.kcev.listener = object : ExtendListener {
                override fun onRangeSelected(sY: Int, sM: Int, sD: Int, eY: Int, eM: Int, eD: Int, flag: Int) {
                    // The popup reports one-based months and Calendar's are zero-based, hence the
                    // minus one. Only the date fields change, and time of day stays as it was when
                    // the list was built.
                    shownDates[0].set(sY, sM - 1, sD)
                    shownDates[1].set(eY, eM - 1, eD)

                    // The mode is passed explicitly, so setting the header before updating
                    // shownType gives the same text.
                    shownSelectedTxt.value = getSelectedRangeDesc(0)
                    shownType = 0
                    vm.loadBills(shownDates[0], shownDates[1], shownType)
                    // Only flag 2 closes the popup, after a 600 ms delay; other flags leave it
                    // open for further picking.
                    calendarPopup2?.let { popup ->
                        if (flag == 2) {
                            popup.postDelayed({ popup.dismiss() }, 600)
                        }
                    }
                }

                override fun onMonthSelected(y: Int, m: Int, flag: Int) {
                    // Day 1 keeps the anchor inside the chosen month whatever day it held before.
                    shownDates[2].set(y, m - 1, 1)
                    shownType = 1
                    shownSelectedTxt.value = getSelectedRangeDesc(1)
                    vm.loadBills(shownDates[2], shownDates[2], shownType)
                    if (flag == 2) {
                        calendarPopup2?.let { popup ->
                            popup.postDelayed({ popup.dismiss() }, 600)
                        }
                    }
                }

                override fun onYearSelected(y: Int, flag: Int) {
                    // Only YEAR changes; month and day are kept from the previous anchor, which
                    // year mode passes as both bounds.
                    shownDates[2].set(Calendar.YEAR, y)
                    shownSelectedTxt.value = getSelectedRangeDesc(2)
                    shownType = 2
                    vm.loadBills(shownDates[2], shownDates[2], shownType)
                    if (flag == 2) {
                        calendarPopup2?.let { popup ->
                            popup.postDelayed({ popup.dismiss() }, 600)
                        }
                    }
                }
            }
        }
    }

    /**
     * 数据按照日期分组
     */
    private fun getBillsByDay(data: List<Bill>): LinkedHashMap<String, MutableList<Bill>> {
        // Insertion order is kept, so the order of data decides the group order. For example,
        // bills on days A, B, A give A with the first and third bills, then B with the second.
        val dateIndexChecker = LinkedHashMap<String, MutableList<Bill>>()
        data.forEach {
            val dateString = DateUtils.format(it.day)
            if (!dateIndexChecker.containsKey(dateString)) dateIndexChecker[dateString] = arrayListOf()
            dateIndexChecker[dateString]?.add(it)
        }
        return dateIndexChecker
    }
}

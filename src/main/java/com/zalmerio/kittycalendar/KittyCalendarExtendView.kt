/*
 * Combines three calendar pages in a ViewPager, with a tab indicator and a title flanked by
 * previous and next arrows. Index 0 is a week-range calendar, index 1 a YearViewPager whose
 * callbacks report months, and index 2 a WrapGridRecyclerView whose callbacks report years. Taps,
 * arrow presses and page switches all end in calls on the single ExtendListener, and page switches
 * always pass 1 as the type or itemMode. The arrows call the current page's IYearView scroll
 * methods and copy its title into tvDateStr. flagSwitch carries arrow state from a click into the
 * range callback, and showPage lets callers jump to a page and preset its selection.
 */
package com.zalmerio.kittycalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.viewpager.widget.ViewPager
import com.bx.adsdk.CalendarParams
import app.util.CalendarUtil
import com.bx.adsdk.ExamplePagerAdapter
import com.bx.adsdk.ExtendListener
import com.bx.adsdk.IYearView
import com.bx.adsdk.TitleNavigatorAdapter
import com.bx.adsdk.YearMonth
import com.example.kittycalendar.R
import com.haibin.calendarview.CalendarView
import java.util.Calendar
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class KittyCalendarExtendView : FrameLayout {

    /**
     * initViews finds all five views in the inflated layout, so they can be used only after a
     * constructor has finished.
     */
    lateinit var magicIndicator: MagicIndicator
    lateinit var viewPager : ViewPager
    lateinit var ivCalendarLeft: ImageView
    lateinit var ivCalendarRight: ImageView
    lateinit var tvDateStr: TextView
    /**
     * Every call site checks this for null, so events raised while it is unset are dropped.
     */
    var listener: ExtendListener? = null

    //是否已首次进入年份页
    var firstInYear = false

    //0状态正常 1上一个 2下一个
    var flagSwitch = 0

    /**
     * These hold the last month tapped on page 1 and the last year tapped on page 2. They are null
     * until a tap and are reset by showPage, and while null a page switch falls back to the start
     * of that page's params.
     */
    private var lastMonthSelected: YearMonth? = null
    private var lastYearSelected: Int? = null

    //初始化几个
    var maxCount = 3

    /**
     * Instances created in code keep maxCount at 3.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val ta = context.obtainStyledAttributes(attributeSet,
            R.styleable.KittyCalendarExtendView, 0, 0)
        // maxCount is read before initViews because initViews passes its value to
        // TitleNavigatorAdapter once, so changing maxCount later does not reach the adapter.
        ta.getInteger(R.styleable.KittyCalendarExtendView_max_count, 3).also { maxCount = it}
        ta.recycle()
        initViews()
    }

    private fun initViews() {
        // With attachToRoot set to true, the layout's views become children of this FrameLayout,
        // so findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.view_kitty_calendar_extend, this, true)
        magicIndicator = findViewById(R.id.magicIndicator)
        viewPager = findViewById(R.id.viewPager)
        ivCalendarLeft = findViewById(R.id.ivCalendarLeft)
        ivCalendarRight = findViewById(R.id.ivCalendarRight)
        tvDateStr = findViewById(R.id.tvDateStr)

        //初始化日历
        val today = CalendarUtil.toCalendarDay(Calendar.getInstance())
        //设置初始化日期
        val monthStr = if (today.month >= 10) today.month.toString() else "0" + today.month
        // One-digit months are padded with a zero: month 3 shows as "03", while month 11 stays
        // "11".
        tvDateStr.text = today.year.toString() + "年 " + monthStr + "月"
        // The list is force-unwrapped, and the week is preselected only when it holds exactly 7
        // days, running from list[0] to list[6].
        val list = CalendarUtil.getWeek(today)
        //日历
        val week = KittyCalendarView(context)
        // The week page cannot be swiped between months and is set up for range selection, drawn
        // by SimpleRangeMonthView.
        week.calendarView.setMonthViewScrollable(false)
        week.calendarView.setMonthView(SimpleRangeMonthView::class.java)
        week.calendarView.setSelectRangeMode()
        if (list!!.size == 7) {
            week.selectDateRange(list[0].year, list[0].month, list[0].day, list[6].year, list[6].month, list[6].day)
        }
        //这里设置一个自带的选中回调
        week.calendarView.setOnCalendarSelectListener(CalendarSelectListener())
        // flagSwitch 0 reports type 2, while the 1 or 2 left by an arrow click reports type 1; for
        // example, a left click sets 1, so the next callback reports 1. The flag is cleared here,
        // so only one callback uses an arrow press.
        week.setOnCalendarRangeSelectListener { startYear, startMonth, startDay, endYear, endMonth, endDay ->
            val type = if (flagSwitch == 0) 2 else 1
            flagSwitch = 0
            if (listener != null) {
                listener!!.onRangeSelected(startYear, startMonth, startDay, endYear, endMonth, endDay, type)
            }
        }
        week.hideToolbar()

        //年
        val year = YearViewPager(context)
        // Both ends start at today's year and month, and showPage with type 1 rebuilds them.
        year.setup(CalendarParams(YearMonth(today.year, today.month), YearMonth(today.year, today.month)))
        year.setOnMonthSelectedListener(object : GridRecyclerView.OnMonthSelectedListener {
            override fun onMonthSelected(year: Int, month: Int, itemMode: Int) { //选择月份回调
                // The month is kept so that returning to this page reports the same month again.
                lastMonthSelected = YearMonth(year, month)
                if (listener != null) {
                    listener!!.onMonthSelected(year, month, itemMode)
                }
                tvDateStr.text = year.toString() + "年"
            }
        })

        //月
        val month = WrapGridRecyclerView(context)
        // The params match page 1's but add orientation = 1. Their start year is the fallback when
        // page 2 is shown.
        month.setup(CalendarParams(YearMonth(today.year, today.month), YearMonth(today.year, today.month), orientation = 1))
        month.setOnMonthSelectedListener(object : GridRecyclerView.OnMonthSelectedListener { //选择年份回调
            override fun onMonthSelected(year: Int, month: Int, itemMode: Int) {
                // Only the year is kept and reported; the month argument is ignored.
                lastYearSelected = year
                if (listener != null) {
                    listener!!.onYearSelected(year, itemMode)
                }
            }
        })

        //待适配的
        val data = ArrayList<View>()
        // This order fixes the indices that the arrows, onPageSelected and showPage rely on.
        data.add(week)
        data.add(year)
        data.add(month)

        val adapter = ExamplePagerAdapter(data)

        ivCalendarLeft.setOnClickListener {
            // The cast assumes every page implements IYearView.
            val mIYearView = adapter.getViews()[viewPager.currentItem] as IYearView
            if (mIYearView is KittyCalendarView) {
                // The flag is set before scrolling, so a range callback raised by the scroll
                // reports type 1.
                flagSwitch = 1
            }
            mIYearView.scrollToPrevious()
            // The title is compared before tvDateStr is updated. If the scroll changed the title,
            // flagSwitch returns to 0 on any page, so a later range callback reports type 2.
            if (tvDateStr.text != mIYearView.getTitle()) {
                flagSwitch = 0
            }
            tvDateStr.text = mIYearView.getTitle()
        }

        // This mirrors the left arrow, using scrollToNext and flag value 2.
        ivCalendarRight.setOnClickListener {
            val mIYearView = adapter.getViews()[viewPager.currentItem] as IYearView
            if (mIYearView is KittyCalendarView) {
                flagSwitch = 2
            }
            mIYearView.scrollToNext()
            if (tvDateStr.text != mIYearView.getTitle()) {
                flagSwitch = 0
            }
            tvDateStr.text = mIYearView.getTitle()
        }

        //magicIndicator
        val commonNavigator = CommonNavigator(context)
        // The tabs come from TitleNavigatorAdapter, built on this viewPager with maxCount. The
        // listener below forwards scroll events to magicIndicator by hand.
        val titleNavigatorAdapter = TitleNavigatorAdapter(viewPager, maxCount)
        commonNavigator.adapter = titleNavigatorAdapter
        magicIndicator.navigator = commonNavigator
        //viewPager
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Each switch reports the page's current selection again with type 1. Page 0 reports
            // its week range only if one is set, page 1 the last tapped month or its params start,
            // and page 2 the last tapped year or its start year.
            override fun onPageSelected(position: Int) { //即选中切换
                magicIndicator.onPageSelected(position)
                val mIYearView = adapter.getViews()[position] as IYearView
                when (position) {
                    0 -> {
                        val selectedRange = week.currentSelected
                        if (listener != null && selectedRange != null) {
                            listener!!.onRangeSelected(selectedRange.startYear, selectedRange.startMonth, selectedRange.startDay, selectedRange.endYear, selectedRange.endMonth, selectedRange.endDay, 1)
                        }
                    }

                    1 -> if (listener != null) {
                        val selectedMonth = lastMonthSelected ?: year.params.start
                        listener!!.onMonthSelected(selectedMonth.year, selectedMonth.month, 1)
                    }

                    2 -> if (listener != null) {
                        listener!!.onYearSelected(lastYearSelected ?: month.params.start.year, 1)
                    }
                }
                // The title of the page now shown replaces any text set by a tap on another page.
                tvDateStr.text = mIYearView.getTitle()
                // Page 2 scrolls to its current position only on the first switch to it, because
                // firstInYear is set here and never cleared.
                if (mIYearView is WrapGridRecyclerView) {
                    if (!firstInYear) {
                        mIYearView.scrollToCurrent()
                        firstInYear = true
                    }
                }
            }
        })
    }

    /**
     * c1, c2: 起止日期; type: 要显示的页面
     */
    fun showPage(c1: Calendar, c2: Calendar, @IntRange(from = 0, to = 2) type: Int) {
        // Setting currentItem first fires onPageSelected, which reports the page's old selection.
        // The new range or params are applied only after that; a week range set here is reported
        // to the listener as a tap's is (type 2), so callers set the listener after showPage.
        viewPager.currentItem = type
        // c2 is used only for the week range; pages 1 and 2 take their year and month from c1
        // alone.
        when (type) {
            0 -> {
                // The adapter is cast and force-unwrapped, so this needs the adapter that
                // initViews sets.
                val adapter = viewPager.adapter as ExamplePagerAdapter?
                val view = adapter!!.getViews()[0] as KittyCalendarView
                val start = CalendarUtil.toCalendarDay(c1)
                view.calendarView.setSelectCalendarRange(start, CalendarUtil.toCalendarDay(c2))
                tvDateStr.text = start.year.toString() + "年 " + start!!.month + "月"
            }

            1 -> {
                val adapter = viewPager.adapter as ExamplePagerAdapter?
                val viewPager = adapter!!.getViews()[1] as YearViewPager
                val yearSelect = c1.get(Calendar.YEAR)
                // Calendar.MONTH counts from zero, so adding 1 turns MONTH 0 into month 1.
                val monthSelect = c1.get(Calendar.MONTH) + 1
                viewPager.setup(CalendarParams(YearMonth(yearSelect, monthSelect),YearMonth(yearSelect, monthSelect)))
                // Clearing this makes the next page-1 report use the new params start rather than
                // an older tap.
                lastMonthSelected = null
                tvDateStr.text = yearSelect.toString() + "年"
            }

            2 -> {
                val adapter = viewPager.adapter as ExamplePagerAdapter?
                val recycler = adapter!!.getViews()[2] as WrapGridRecyclerView
                val yearSelect = c1.get(Calendar.YEAR)
                val monthSelect = c1.get(Calendar.MONTH) + 1
                recycler.setup(CalendarParams(YearMonth(yearSelect, monthSelect),YearMonth(yearSelect, monthSelect),
                    orientation = 1) )
                // Clearing this makes the next page-2 report use the new start year.
                lastYearSelected = null
                tvDateStr.text = yearSelect.toString() + "年"
            }
        }
    }

    /**
     * This is installed on the week page's CalendarView, and both overrides have empty bodies, so
     * single-day select and out-of-range events cause no action here.
     */
    internal class CalendarSelectListener : CalendarView.OnCalendarSelectListener {

        override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

        }

        override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {

        }
    }
}

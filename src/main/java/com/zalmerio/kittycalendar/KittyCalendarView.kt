/*
 * Wraps a CalendarView with a toolbar of two arrows and a year-month label, and exposes it through
 * IYearView. Outside range-select mode the arrows page months and a pager listener keeps the label
 * in step. In range-select mode the arrows move a seven-day selection by a week, and the two
 * range-state helpers report when that week crosses a month edge. In that case secondClickAtStart
 * and secondClickAtEnd let the first click only page the month. The listener setters turn the
 * library's Calendar objects into plain year, month and day integers.
 */
package com.zalmerio.kittycalendar

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.haibin.calendarview.Calendar
import app.util.CalendarUtil
import com.bx.adsdk.IYearView
import com.bx.adsdk.SelectedDateRange
import com.example.kittycalendar.R
import com.haibin.calendarview.CalendarView

class KittyCalendarView : FrameLayout, IYearView {

    lateinit var ivCalendarLeft: ImageView
    lateinit var ivCalendarRight: ImageView
    lateinit var tvDateStr: TextView
    lateinit var calendarView: CalendarView
    lateinit var calendarToolbar: LinearLayout

    /**
     * Each flag is set by a first arrow click on a week that crosses a month edge: End by
     * scrollToNext, Start by scrollToPrevious. The other paths that reach the end of either scroll
     * method reset both flags.
     */
    var secondClickAtStart: Boolean = false
    var secondClickAtEnd: Boolean = false

    /**
     * Only selectDateRange writes this; arrow moves and the range listener leave it unchanged.
     */
    var currentSelected: SelectedDateRange? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    private fun initViews() {
        // With attachToRoot true, inflate returns this FrameLayout, so the lookups below search
        // the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_kitty_calendar, this, true)

        calendarToolbar = view.findViewById(R.id.calendarToolbar)
        ivCalendarLeft = view.findViewById(R.id.ivCalendarLeft)
        ivCalendarRight = view.findViewById(R.id.ivCalendarRight)
        tvDateStr = view.findViewById(R.id.tvDateStr)
        calendarView = view.findViewById(R.id.calendarView)
        // Moves the pager to today's month before the first label is read from the pager position
        // below.
        calendarView.scrollToCurrent()

        // The pager listener is only added outside range-select mode, so in the other mode the label is
        // refreshed only by the arrow buttons.
        if (!calendarView.isRangeSelectMode()) {
            calendarView.monthViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    updateDateText()
                }
            })
        }

        tvDateStr.text = getDateYearMonthStr()

        ivCalendarLeft.setOnClickListener {
            scrollToPrevious()
            updateDateText()
        }

        ivCalendarRight.setOnClickListener {
            scrollToNext()
            updateDateText()
        }
    }

    private fun getDateYearMonthStr(): String {
        // Month pager pages are counted from January 2018
        val month = ((calendarView.monthViewPager.currentItem) % 12) + 1
        // Example: currentItem 14 gives month 14 % 12 + 1 = 3 and year 2018 + 14 / 12 = 2019, so
        // the label reads "2019年 03月".
        val year = 2018 + (calendarView.monthViewPager.currentItem) / 12

        val monthStr = if (month >= 10) {
            month.toString()
        } else {
            "0$month"
        }

        return SpannableStringBuilder().append(year.toString())
            .append("年 ")
            .append(monthStr)
            .append("月")
            .toString()
    }

    private fun updateDateText() {
        tvDateStr.text = getTitle()
    }

    fun hideToolbar() {
        calendarToolbar.visibility = View.GONE
    }

    override fun scrollToNext() {
        if (!calendarView.isRangeSelectMode()) {
            calendarView.scrollToNext(true)
        } else {
            // A non-empty selection must hold at least seven days, since entries 0 and 6 are read
            // as the week's bounds. An empty one returns before the flags are reset, so they keep
            // their values.
            val weekRange = calendarView.selectCalendarRange
            if (weekRange.isEmpty()) {
                return
            }
            val weekStart = weekRange[0]
            val weekEnd = weekRange[6]

            // State 2 means the day before the last shown 1st lies inside the week but is not its
            // last day. State 1 means it is the week's last day, so the pager advances together
            // with the seven-day shift below.
            val rangeState = getPrevWeekRangeState(weekStart, weekEnd, calendarView.currentMonthCalendars)
            // With a week split across months, the first click only pages to the next month and
            // sets secondClickAtEnd; the second click moves the selection by a week and clears
            // both flags.
            if (rangeState == 2 && !secondClickAtEnd) {
                secondClickAtEnd = true
                calendarView.scrollToNext(true)
                secondClickAtStart = false
                return
            } else {
                if (rangeState == 1) {
                    calendarView.scrollToNext(true)
                }

                val newStart = CalendarUtil.addDays(weekRange[0], 7)
                val newEnd = CalendarUtil.addDays(weekRange[6], 7)

                calendarView.setSelectCalendarRange(newStart, newEnd)
            }
        }

        secondClickAtStart = false
        secondClickAtEnd = false
    }

    override fun scrollToPrevious() {
        if (!calendarView.isRangeSelectMode()) {
            calendarView.scrollToPre(true)
        } else {
            val weekRange = calendarView.selectCalendarRange
            if (weekRange.isEmpty()) {
                return
            }
            val weekStart = weekRange[0]
            val weekEnd = weekRange[6]

            // State 2 means the first shown 1st lies inside the week after its start, so the first
            // click only pages back and sets secondClickAtStart. State 1 means the week begins on
            // that 1st, so the pager goes back along with the selection.
            val rangeState = getNextWeekRangeState(weekStart, weekEnd, calendarView.currentMonthCalendars)
            if (rangeState == 2) {
                if (!secondClickAtStart) {
                    secondClickAtStart = true
                    calendarView.scrollToPre(true)
                    secondClickAtEnd = false
                    return
                }
            } else {
                if (rangeState == 1) {
                    calendarView.scrollToPre(true)
                }

                // Moving both ends by seven days keeps the selection one week long.
                val newStart = CalendarUtil.addDays(weekRange[0], -7)
                val newEnd = CalendarUtil.addDays(weekRange[6], -7)

                calendarView.setSelectCalendarRange(newStart, newEnd)
            }
        }

        secondClickAtStart = false
        secondClickAtEnd = false
    }

    override fun getTitle(): String =
            getDateYearMonthStr()

    /**
     * Takes the first entry whose day is 1 and returns 2 when isInRange places it in the week but
     * it differs from weekStart, 1 when it is in range and equals weekStart, and 0 when there is
     * no such entry or it is out of range. Example: with March 1 shown, a week of Feb 26 to Mar 3
     * gives 2.
     */
    fun getNextWeekRangeState(weekStart: Calendar, weekEnd: Calendar, shownDays: List<Calendar>): Int {
        var firstDay: Calendar? = null
        for (day in shownDays) {
            if (day?.day == 1) {
                firstDay = day
                break
            }
        }
        if (firstDay == null) {
            return 0
        }

        val isInRange = CalendarUtil.isInRange(firstDay, weekStart, weekEnd)

        if (isInRange && firstDay.compareDateTo(weekStart) != 0) {
            return 2
        }

        if (isInRange) {
            return 1
        }

        return 0
    }

    /**
     * The loop runs over the whole list, so the last entry whose day is 1 wins, and it steps back
     * one day to the end of the month before. Returns 2 when that day is in range but not weekEnd,
     * 1 when it equals weekEnd, and 0 otherwise. Example: if Mar 1, 2024 is the last 1st, lastDay
     * is Feb 29.
     */
    fun getPrevWeekRangeState(weekStart: Calendar, weekEnd: Calendar, shownDays: List<Calendar>): Int {
        var lastDay: Calendar? = null
        for (day in shownDays) {
            if (day.day == 1) {
                lastDay = CalendarUtil.addDays(day, -1)
            }
        }
        if (lastDay == null) {
            return 0
        }

        val isInRange = CalendarUtil.isInRange(lastDay, weekStart, weekEnd)

        if (isInRange) {
            if (lastDay.compareDateTo(weekEnd) != 0) {
                return 2
            }
        }

        if (isInRange) {
            return 1
        }

        return 0
    }

    fun selectDate(year: Int, month: Int, day: Int) {
        calendarView.scrollToCalendar(year, month, day)
    }

    fun selectDateRange(startYear: Int, startMonth: Int, startDay: Int, endYear: Int, endMonth: Int, endDay: Int) {
        // Kept so the chosen range stays available after the call; the calendar itself is set by
        // setSelectCalendarRange.
        currentSelected = SelectedDateRange(
            startYear, startMonth, startDay, endYear, endMonth, endDay
        )

        calendarView.setSelectCalendarRange(startYear, startMonth, startDay, endYear, endMonth, endDay)
    }

    /**
     * The callback fires only when the library reports the end of a selection that holds exactly
     * seven days. It receives the first and last day's year, month and day, and out-of-range
     * events are ignored.
     */
    fun setOnCalendarRangeSelectListener(callback: (Int, Int, Int, Int, Int, Int) -> Unit) {
        calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
                if (calendarView.selectCalendarRange.size == 7) {
                    if (isEnd) {
                        val start = calendarView.selectCalendarRange[0]
                        val end = calendarView.selectCalendarRange[6]
                        callback(
                            start.year, start.month, start.day,
                            end.year, end.month, end.day
                        )
                    }
                }
            }

            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
            }
        })
    }

    fun setOnCalendarSelectListener(selectedCallback: (Int, Int, Int) -> Unit) {
        calendarView.setOnCalendarSelectListener(SelectCallbackAdapter(selectedCallback))
    }

}

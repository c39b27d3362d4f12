/*
 * Date-range picker built on the haibin CalendarView. bindView() limits the view to dates from the
 * start of 2015 to five years past today, scrolls to the end of the initial range and pre-selects
 * that range. The range comes from START_CALENDAR and END_CALENDAR in the arguments, and each
 * bound falls back to the current week's bound from DateUtils2. When a range is completed, its
 * first and last days go to listener, and rangeSelected marks every report after the first as a
 * reselect. The arrows page the view, and month changes rewrite the title.
 */
package app.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranorix.kittykeeping.KittyFragment
import app.listener.DateSelectListener
import app.ui.binding.CalendarWeekBinding
import app.util.CalendarUtil
import app.util.DateUtils2
import app.util.TimeProvider
import app.util.UserSession
import com.haibin.calendarview.CalendarView
import java.util.Calendar

class CalendarWeekFragment : KittyFragment() {

    private lateinit var binding: CalendarWeekBinding

    private var rangeSelected: Boolean = false

    private var listener: DateSelectListener? = null

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalendarWeekBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        val now = TimeProvider.now()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        // Both week bounds use CalendarUtil's year and week number for today together with
        // UserSession.startDay(), so they shift with that setting.
        val weekBegin =
            DateUtils2.weekStart(CalendarUtil.getYear(calendar), CalendarUtil.getWeek(calendar), UserSession.startDay())
        val weekEnd = DateUtils2.weekEnd(CalendarUtil.getYear(calendar), CalendarUtil.getWeek(calendar), UserSession.startDay())
        // A value of 0L counts as absent and each bound falls back on its own, so passing only an
        // end keeps the current week's start.
        var start = arguments?.getLong("START_CALENDAR", 0L) ?: 0L
        var end = arguments?.getLong("END_CALENDAR", 0L) ?: 0L
        // Fall back to the current week when no range was passed in
        if (start == 0L) {
            start = weekBegin
        }
        if (end == 0L) {
            end = weekEnd
        }
        val startCalendar = Calendar.getInstance().apply { timeInMillis = start }
        val endCalendar = Calendar.getInstance().apply { timeInMillis = end }
        // The upper limit keeps today's month and day in year Y + 5. For example, a current year
        // of Y allows selection through the same date in Y + 5.
        binding.calendarView.setRange(
            2015,
            1,
            1,
            calendar.get(Calendar.YEAR) + 5,
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE)
        )
        binding.calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                binding.tvDate.text = "$year" + "年" + "$month" + "月"
            }

        })

        binding.calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {}

            override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}

            override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean) {
                // Calls with isEnd false are ignored, so only a completed range is reported.
                if (calendar == null || !isEnd) {
                    return
                }
                // The times come from the first and last entries of selectCalendarRange, not from
                // the calendar argument.
                val selectRange = binding.calendarView.selectCalendarRange
                listener?.let {
                    it.onDateSelected(
                        3,
                        startTime = selectRange[0].timeInMillis,
                        endTime = selectRange[selectRange.size - 1].timeInMillis,
                        reselect = rangeSelected
                    )
                }
                // reselect was read before this flip, so the first completed range reports false
                // and every later one reports true.
                if (!rangeSelected) {
                    rangeSelected = true
                }
            }

        })
        binding.ivLeft.setOnClickListener { binding.calendarView.scrollToPre(true) }
        binding.ivRight.setOnClickListener { binding.calendarView.scrollToNext(true) }
        // Scrolling targets the end date, so a range spanning two months opens on the month
        // holding its last day.
        binding.calendarView.scrollToCalendar(
            CalendarUtil.getYear(endCalendar),
            CalendarUtil.getMonth(endCalendar),
            CalendarUtil.getDay(endCalendar)
        )
        binding.calendarView.setSelectCalendarRange(
            CalendarUtil.getYear(startCalendar),
            CalendarUtil.getMonth(startCalendar),
            CalendarUtil.getDay(startCalendar),
            CalendarUtil.getYear(endCalendar),
            CalendarUtil.getMonth(endCalendar),
            CalendarUtil.getDay(endCalendar)
        )
    }

    fun withListener(listener: DateSelectListener): CalendarWeekFragment {
        this.listener = listener
        return this
    }
}

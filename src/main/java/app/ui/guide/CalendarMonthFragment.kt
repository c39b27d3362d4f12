/*
 * Twelve-month picker grid for one year. bindView() reads YEAR and MONTH from the arguments,
 * falling back to today's year and month, marks the selected and current months on the adapter,
 * and fills a three-column grid through loadYear(). Taps move the selection and report it to
 * callback. The arrow buttons re-read the year from the title text and page one year at a time.
 * getCurrentYear() and getCurrentMonth() return whatever adapter.selectedMonth holds.
 */
package app.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dranorix.kittykeeping.KittyFragment
import app.callback.SelectCallback
import app.ui.adapter.CalendarMonthAdapter
import app.ui.binding.CalendarMonthBinding
import app.util.TimeProvider
import com.dranorix.kittykeeping.data.model.CalendarMonthEntity
import lib.adapter.listener.ItemClickListener
import java.util.Calendar

class CalendarMonthFragment : KittyFragment() {

    private lateinit var binding: CalendarMonthBinding

    val adapter = CalendarMonthAdapter()
    var callback: SelectCallback<CalendarMonthEntity>? = null

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalendarMonthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        val year = arguments?.getInt("YEAR", 0) ?: 0
        val month = arguments?.getInt("MONTH", 0) ?: 0
        val now = TimeProvider.now()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        val yearNow = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added to match the 1..12 months that loadYear()
        // builds. For example, March gives 2 + 1 = 3.
        val monthNow = calendar.get(Calendar.MONTH) + 1

        // A missing Bundle or key reads as 0, and YEAR and MONTH are used only when both are
        // positive.
        if (year > 0 && month > 0) {
            adapter.selectedMonth = CalendarMonthEntity(year, month)
            loadYear(year)
        }else {
            adapter.selectedMonth = CalendarMonthEntity(yearNow, monthNow)
            loadYear(yearNow)
        }
        adapter.todayMonth = CalendarMonthEntity(yearNow, monthNow)

        binding.rlvCalendar.layoutManager = GridLayoutManager(context, 3)
        binding.rlvCalendar.adapter = adapter
        adapter.setOnItemClickListener(object : ItemClickListener<CalendarMonthEntity> {
            override fun onItemClick(view: View, item: CalendarMonthEntity, position: Int) {
                // Tapping the month already selected skips the refresh but still invokes callback,
                // so repeated taps are reported repeatedly.
                if (adapter.selectedMonth != item) {
                    adapter.selectedMonth = item
                    // The new cell is checked before the old one is cleared, and selectedPosition
                    // is updated last, because the unChecked refresh still needs the previous
                    // position.
                    adapter.refreshItem(position, "checked")
                    adapter.refreshItem(adapter.selectedPosition, "unChecked")
                    adapter.selectedPosition = position
                }
                callback?.onSelected(item, position)
            }
        })

        // The title shows the year followed by a one-character unit, which is cut off before parsing
        binding.ivLeft.setOnClickListener {
            val year = runCatching { binding.tvDate.text.toString().trim().let { it.substring(0, it.length - 1) }.toInt() }.getOrNull() ?: return@setOnClickListener
            // Paging stops at 2015 on the left and at 2026, or the current year if that is later,
            // on the right.
            if (year > 2015) loadYear(year - 1)
        }

        // For example, the title "2025年" parses to 2025, and since 2025 < maxOf(2026, yearNow) the
        // grid moves to 2026. A title that fails to parse leaves the grid unchanged.
        binding.ivRight.setOnClickListener {
            val year = runCatching { binding.tvDate.text.toString().trim().let { it.substring(0, it.length - 1) }.toInt() }.getOrNull() ?: return@setOnClickListener
            if (year < maxOf(2026, yearNow)) loadYear(year + 1)
        }
    }

    /**
     * Replaces the list with months 1 to 12 of startYear and rewrites the title that the arrows
     * parse. selectedMonth is left as it is, so paging does not change getCurrentYear() or
     * getCurrentMonth().
     */
    fun loadYear(startYear: Int) {
        binding.tvDate.text = "${startYear}年"
        val years = mutableListOf<CalendarMonthEntity>()
        for (i in 1..12) {
            years.add(CalendarMonthEntity(startYear, i))
        }
        adapter.setList(years)
    }

    fun getCurrentMonth(): Int = adapter.selectedMonth.month

    fun getCurrentYear(): Int = adapter.selectedMonth.year

    fun withCallback(callBack: SelectCallback<CalendarMonthEntity>): CalendarMonthFragment {
        callback = callBack
        return this
    }
}

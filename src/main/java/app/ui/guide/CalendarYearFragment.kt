package app.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dranorix.kittykeeping.KittyFragment
import app.callback.SelectCallback
import app.ui.adapter.CalendarYearAdapter
import app.ui.binding.CalendarMonthBinding
import app.util.TimeProvider
import lib.adapter.listener.ItemClickListener
import java.util.Calendar

/**
 * Year picker grid backed by a year list starting at 2015.
 */
class CalendarYearFragment : KittyFragment() {

    private lateinit var binding: CalendarMonthBinding

    val adapter = CalendarYearAdapter()

    var callback: SelectCallback<Int>? = null

    override fun bindView(v: View) {
        super.bindView(v)
        val year = arguments?.getInt("YEAR", 0) ?: 0
        val temp = mutableListOf<Int>()
        val now = TimeProvider.now()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        val currentYear = calendar.get(Calendar.YEAR)

        // Entries from 2015 through 2026, or through the current year if that is later.
        for (i in 0..maxOf(11, currentYear - 2015)) {
            temp.add(2015 + i)
        }
        // selectedIndex holds a year value, not a list position. A YEAR argument of 0 falls back
        // to the current year.
        adapter.selectedIndex = if (year == 0) currentYear else year
        binding.tvDate.text = adapter.selectedIndex.toString() + "年"
        adapter.todayIndex = currentYear
        adapter.setList(temp)
        binding.rlvCalendar.layoutManager = GridLayoutManager(context, 3)
        binding.rlvCalendar.adapter = adapter
        adapter.setOnItemClickListener(object : ItemClickListener<Int> {
            override fun onItemClick(view: View, item: Int, position: Int) {
                // Unlike the month grid, this compares positions. Re-tapping the selected year
                // still fires the callback.
                if (position != adapter.selectedPosition) {
                    adapter.selectedIndex = item
                    adapter.refreshItem(position, "checked")
                    adapter.refreshItem(adapter.selectedPosition, "unChecked")
                    adapter.selectedPosition = position
                }
                callback?.onSelected(item, position)
            }

        })
        // The arrows step through the year list and wrap around at both ends
        binding.ivLeft.setOnClickListener {
            // This wraps around the list. From position 0, position becomes temp.size, so the last
            // year in the list is selected.
            val position = if (adapter.selectedPosition == 0) temp.size else adapter.selectedPosition
            adapter.selectedIndex = temp[position - 1]
            adapter.refreshItem(position - 1, "checked")
            // This must run before selectedPosition is overwritten, so the old cell is unchecked.
            adapter.refreshItem(adapter.selectedPosition, "unChecked")
            adapter.selectedPosition = position - 1
            // Arrow moves update the header but never call the callback; getSelectedYear still
            // sees them.
            binding.tvDate.text = adapter.selectedIndex.toString() + "年"
        }
        binding.ivRight.setOnClickListener {
            // This wraps around the list. From the last index, position becomes -1, so 2015 at
            // index 0 is selected.
            val position = if (adapter.selectedPosition == temp.size - 1) -1 else adapter.selectedPosition
            adapter.selectedIndex = temp[position + 1]
            adapter.refreshItem(position + 1, "checked")
            adapter.refreshItem(adapter.selectedPosition, "unChecked")
            adapter.selectedPosition = position + 1
            binding.tvDate.text = adapter.selectedIndex.toString() + "年"
        }
    }

    /**
     * Returns the year itself, not its index.
     */
    fun getSelectedYear(): Int = adapter.selectedIndex

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalendarMonthBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun withCallback(callBack: SelectCallback<Int>?): CalendarYearFragment {
        callback = callBack
        return this
    }
}

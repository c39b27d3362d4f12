package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import lib.adapter.listener.ItemClickListener
import app.ui.adapter.YearAdapter
import app.ui.binding.DialogTimeYearsBinding
import org.joda.time.DateTime

class TimeYearsDialog: BaseDialogFragment() {
    private lateinit var binding: DialogTimeYearsBinding
    private var year = 0

    override fun setView(inflater: LayoutInflater, container: ViewGroup?,
                         savedInstanceState: Bundle?): View {
        binding = DialogTimeYearsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        val adapter = YearAdapter()
        // Default highlight is index 4, which is 2019 in the list from 2015; the loop below
        // replaces it when the year passed to create() falls in that range.
        adapter.selectedPosition = 4
        adapter.setItemClickListener(object : ItemClickListener<RewardYear?> {
            override fun onItemClick(view: View, item: RewardYear?, position: Int) {
                val data = adapter.getItem(position)
                // Future years carry isAvailableValue false and are ignored, so the dialog stays
                // open.
                if (data == null || !data.isAvailableValue) return
                val p = adapter.selectedPosition
                // Redraws the previous and the tapped cell. selectedPosition is not changed here,
                // and the dialog is dismissed right after.
                adapter.notifyItemChanged(p)
                adapter.notifyItemChanged(position)
                listener?.onYearSelected(data.yearValue)
                dismissAllowingStateLoss()
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        val today = DateTime.now()
        val years = ArrayList<RewardYear>()
        var x = 0
        // The range runs from 2015 to 2026, or to this year if that is later, so x gives each
        // year's adapter index: 2015 is 0 and 2026 is 11.
        for (y in 2015..maxOf(2026, today.year)) {
            // 未来的年份不可选
            val available = y <= today.year
            // A year outside the range leaves the default highlight in place.
            if (year == y) {
                adapter.selectedPosition = x
            }
            years.add(RewardYear(y, available))
            x++
        }
        adapter.setItems(years)
    }

    override fun getWidth(): Int {
        // -1 is ViewGroup.LayoutParams.MATCH_PARSELF for width; the dialog fills the screen so
        // outsideView can take taps.
        return -1
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // Consumes touches that land on contentView or outsideView and passes all others on.
        return isTouchView(binding.contentView, event) || isTouchView(binding.outsideView, event)
    }

    interface YearSelectListener {
        fun onYearSelected(year: Int)
    }

    /**
     * Set only through create() and not kept across recreation, so after a rebuild a chosen year
     * reaches no one.
     */
    private var listener: YearSelectListener? = null

    companion object Factory {
        fun create(year: Int, selectYearListener: YearSelectListener): TimeYearsDialog {
            val fragment = TimeYearsDialog()
            fragment.year = year
            fragment.listener = selectYearListener
            return fragment
        }
    }
}

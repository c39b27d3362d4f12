package com.dranorix.kittykeeping.ui.activity.timedbill

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callback.SelectCallback
import app.ui.binding.TimedBillTimeBinding
import app.ui.dialog.BaseDialogFragment
import com.dranorix.kittykeeping.data.model.MonthOrigin
import com.dranorix.kittykeeping.ui.fragment.DayFragment
import com.dranorix.kittykeeping.ui.fragment.MonthFragment
import com.dranorix.kittykeeping.ui.fragment.WeekFragment

/**
 * When a recurring bill repeats: the day, week and month pages (repeat types 2, 0 and 1); each pick is
 * reported at once as a [MonthOrigin] (its type and day), and switching pages reports that page's pick.
 */
class TimedBillTimeDialog : BaseDialogFragment() {

    private lateinit var binding: TimedBillTimeBinding
    private var type = 2
    private var day = 0
    private var callback: SelectCallback<MonthOrigin>? = null
    private val pages = arrayOfNulls<Fragment>(3)

    companion object {
        /** Opens on the page of [type], with [day] chosen there. */
        fun newInstance(type: Int, day: Int, callback: SelectCallback<MonthOrigin>): TimedBillTimeDialog {
            return TimedBillTimeDialog().also {
                it.type = type
                it.day = day
                it.callback = callback
            }
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = TimedBillTimeBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun bindView(view: View?) {
        // a dialog the system restored has no one to report to
        val callback = callback ?: return dismissAllowingStateLoss()
        // page order: day (2), week (0), month (1); a page other than the bill's own starts with nothing chosen
        binding.timePager.isUserInputEnabled = false
        binding.timePager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3

            override fun createFragment(position: Int): Fragment {
                val page = when (position) {
                    0 -> DayFragment(if (type == 2) day else Int.MAX_VALUE, callback)
                    1 -> WeekFragment(if (type == 0) day else -1, callback)
                    else -> MonthFragment(if (type == 1) day else -1, callback)
                }
                pages[position] = page
                return page
            }
        }
        val pageOfType = when (type) { 0 -> 1; 1 -> 2; else -> 0 }
        binding.timePager.setCurrentItem(pageOfType, false)
        when (pageOfType) {
            0 -> binding.dayButton.isChecked = true
            1 -> binding.weekButton.isChecked = true
            else -> binding.monthButton.isChecked = true
        }
        binding.titleGroup.setOnCheckedChangeListener { _, checkedId ->
            val page = when (checkedId) {
                binding.weekButton.id -> 1
                binding.monthButton.id -> 2
                else -> 0
            }
            binding.timePager.setCurrentItem(page, false)
            when (val shown = pages[page]) {
                is DayFragment -> shown.dispatchSelected()
                is WeekFragment -> shown.dispatchSelection()
                is MonthFragment -> shown.dispatchSelection()
            }
        }
    }
}

/*
 * Shows a full-screen grid of years, three per row, and reports the chosen year through
 * YearSelectListener. newInstance stores the starting year and the listener on the instance.
 * bindView then builds twelve entries, from seven years before the current year to four after, and
 * only years up to the current one are available. Tapping an available cell reports its year and
 * closes the dialog. The previous and next buttons move the highlight, report the new year and
 * leave the dialog open.
 */
package com.dranorix.kittykeeping.ui.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import org.joda.time.DateTime
import app.ui.binding.DialogTimeYearsBinding
import org.joda.time.LocalDate
import lib.adapter.listener.ItemClickListener
import app.ui.adapter.YearAdapter
import app.ui.dialog.RewardYear
import com.dranorix.kittykeeping.ui.dialog.BaseDialog

class TimeYearsDialog : BaseDialog() {

    interface YearSelectListener {
        fun onYearSelected(year: Int)
    }

    companion object {

        fun newInstance(year: Int, selectYearListener: TimeYearsDialog.YearSelectListener): TimeYearsDialog {
            val dialog = TimeYearsDialog()
            dialog.selectedYear = year
            dialog.yearListener = selectYearListener
            return dialog
        }
    }

    private lateinit var binding: DialogTimeYearsBinding
    /**
     * Stays 0 unless newInstance sets it; a year outside the built range leaves the highlight at
     * the default index.
     */
    private var selectedYear: Int = 0
    private var yearListener: TimeYearsDialog.YearSelectListener? = null

    override fun onTouch(event: MotionEvent): Boolean {
        // A touch counts as handled when it falls inside either the content layout or the header
        // layout.
        return isTouchView(binding.contentLayout, event) || isTouchView(binding.headerLayout, event)
    }

    override fun bindView(v: View?) {
        val adapter = YearAdapter()
        // Default highlight, kept only when selectedYear is not one of the listed years.
        adapter.selectedPosition = 4
        adapter.setOnItemClickListener(object : ItemClickListener<RewardYear> {
            override fun onItemClick(v: View, model: RewardYear, pos: Int) {
                val name = adapter.getItemOrNull(pos)
                name?.let {
                    if (it.available) {//可选中的
                        // Redraws the old highlighted cell and the tapped cell just before the
                        // listener is called and the dialog closes.
                        adapter.notifyItemChanged(adapter.selectedPosition)
                        adapter.notifyItemChanged(pos)
                        yearListener?.onYearSelected(it.year)

                        dismissAllowingStateLoss()
                    }
                }
            }
        })
        val rv = binding.recyclerView
        rv.layoutManager = GridLayoutManager(requireContext(),3)
        rv.adapter = adapter

        val now = DateTime.now()
        val curYear = now.year
        // With current year Y the list holds Y-7 through Y+4, twelve entries; Y sits at index 7,
        // and indices 8 to 11 are unavailable.
        val rangeStart = curYear - 7
        val rangeEnd = curYear + 4//四年后
        val timeList = ArrayList<RewardYear>()
        var i = 0
        var selected = 0
        for (year in IntRange(rangeStart, rangeEnd)) {
            val selectable = year <= curYear
            // A match moves the highlight to that index, so for selectedYear Y-2 the highlight
            // starts at index 5.
            if (selectedYear == year) {
                selected = i
                adapter.selectedPosition = selected
            }
            timeList.add(RewardYear(year, selectable))
            i++
        }
        adapter.setList(timeList)

        binding.previousButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                var pos = adapter.itemCount
                pos = adapter.selectedPosition - 1
                // Stepping back from index 0 wraps to the last entry, a future year, so the
                // availability check below then sends it to index 4.
                if (pos < 0) {
                    pos = adapter.itemCount - 1
                }
                val selectable = (adapter.getItemOrNull(pos))?.available == true
                if (!selectable) {
                    pos = 4
                }
                val oldSelectedIndex = adapter.selectedPosition
                adapter.selectedPosition = pos
                // Both the old and the new cell are redrawn so the highlight visibly moves.
                adapter.notifyItemChanged(oldSelectedIndex)
                adapter.notifyItemChanged(pos)
                // If the item is missing, the year from LocalDate.now().year is sent instead.
                yearListener?.onYearSelected((adapter.getItemOrNull(pos))?.year ?: LocalDate.now().year)
            }

        })

        binding.nextButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                var pos = adapter.itemCount
                pos = adapter.selectedPosition + 1
                // Going past the last entry wraps to 0, and stepping forward from index 7 (the
                // current year) reaches unavailable index 8, which also resets to 0.
                if (pos >= adapter.itemCount) {
                    pos = 0
                }
                val selectable = (adapter.getItemOrNull(pos))?.available == true
                if (!selectable) {
                    pos = 0 //回到几年前
                }
                val oldSelectedIndex = adapter.selectedPosition
                adapter.selectedPosition = pos
                adapter.notifyItemChanged(oldSelectedIndex)
                adapter.notifyItemChanged(pos)
                // The year is reported on every press, not only when the dialog closes.
                yearListener?.onYearSelected((adapter.getItemOrNull(pos))?.year ?: LocalDate.now().year)
            }

        })
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so onTouch and bindView throw if they run before this inflation.
        binding = DialogTimeYearsBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Both dimensions are MATCH_PARENT, so the dialog window fills the screen.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


}

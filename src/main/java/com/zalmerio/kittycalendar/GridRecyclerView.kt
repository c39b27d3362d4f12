/*
 * A RecyclerView laid out as a three-column grid that shows a YearViewAdapter and implements
 * IYearView. It shares one CalendarParams object with the adapter. Clicks and the scroll methods
 * write the new selection into that object, then redraw the whole adapter so that bindItem reads
 * it. They also report the change to mListener and, when the position moved, call the animation
 * callback with the new and old positions. Either bindParams or initMonths must run first, because
 * params is lateinit and both fill the list.
 */
package com.zalmerio.kittycalendar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bx.adsdk.CalendarParams
import com.bx.adsdk.IYearView
import com.bx.adsdk.YearMonth

class GridRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs), IYearView {
    private val yearAdapter: YearViewAdapter =
        YearViewAdapter(context)
    var mListener: OnMonthSelectedListener?=null
    lateinit var params: CalendarParams
    /**
     * The last position reported, passed to the animation callback as its second argument.
     */
    var lastPost = 0
    var onAmination: ((Int, Int) -> Unit)? = null
    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = yearAdapter
        yearAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(position: Int, itemId: Long) {
                // getItem returns null for a position outside the list, so such a click changes
                // nothing.
                yearAdapter.getItem(position)?.let { item ->
                    // remember the previous selection before switching
                    params.lastSelected.year = params.selected.year
                    params.lastSelected.month = params.selected.month
                    params.selected.year = item.year
                    params.selected.month = item.month
                    // A full redraw is used because both the old and the new selected cells change
                    // how they look.
                    yearAdapter.notifyDataSetChanged()
                    if (position != lastPost) {
                        onAmination?.invoke(position, lastPost)
                    }
                    lastPost = position
                    // A click passes switchMode 2, while the scroll methods use the default of 1.
                    mListener?.onMonthSelected(item.year, item.month, 2)
                }
            }
        })

    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindParams(param: CalendarParams,position:Int) {
        this.params = param
        yearAdapter.params = param
        // Items are added only while the list is empty, so a later call with a different position
        // redraws the existing months and does not replace them.
        if (yearAdapter.items.isEmpty()) {
            for (i in 1..12) {
                // The position is an offset from startYear: with startYear 2020 and position 3,
                // this adds months 1 to 12 of 2023.
                yearAdapter.addItem(YearMonth(params.startYear + position, i))
            }
        } else {
            yearAdapter.notifyDataSetChanged()
        }
    }

    override fun scrollToNext() {
        // wrap around to the first year after the last one
        if (params.selected.year + 1 >= params.yearCount + params.startYear) {
            params.selected.year = params.startYear
        } else {
            params.selected.year = params.selected.year + 1
        }
        yearAdapter.notifyDataSetChanged()
        // The year's index in the list that initMonths builds, with one entry per year starting at
        // startYear.
        val pos = params.selected.year - params.startYear
        if (pos != lastPost) {
            onAmination?.invoke(pos, lastPost)
        }
        lastPost = pos
        mListener?.onMonthSelected(params.selected.year, params.selected.month)
    }

    override fun scrollToPrevious() {
        // wrap around to the last year before the first one
        if (params.selected.year - 1 < params.startYear) {
            // With the same example, moving back from 2020 goes to 2020 + 5 - 1 = 2024.
            params.selected.year = params.startYear + params.yearCount - 1
        } else {
            params.selected.year = params.selected.year - 1
        }
        yearAdapter.notifyDataSetChanged()
        val pos = params.selected.year - params.startYear
        if (pos != lastPost) {
            onAmination?.invoke(pos, lastPost)
        }
        lastPost = pos
        mListener?.onMonthSelected(params.selected.year, params.selected.month)
    }

    override fun getTitle(): String {
        return "${params.selected.year}年"
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initMonths(param: CalendarParams) {
        this.params = param
        yearAdapter.params = param
        if (yearAdapter.items.isEmpty()) {
            for (i in 0..<params.yearCount) {
                // Month 0 is used here because each entry stands for a whole year.
                yearAdapter.addItem(YearMonth(params.startYear + i, 0))
            }
        } else {
            yearAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    interface OnMonthSelectedListener {
        fun onMonthSelected(year: Int, month: Int, switchMode: Int = 1)

    }

    fun setOnAnimationListener(onItemCallback: (Int, Int) -> Unit) {
        onAmination = onItemCallback
    }
}

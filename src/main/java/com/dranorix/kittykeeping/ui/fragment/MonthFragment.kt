/*
 * Shows the day numbers 1 to 31 as a three-column grid with at most one selected cell, and reports
 * the choice through callback. bindView builds the 31 items and marks the one equal to day. A tap
 * on an unselected cell moves the selection and calls the callback right away. dispatchSelection
 * later sends whatever is selected again.
 */
package com.dranorix.kittykeeping.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FragmentTimeChooseBinding
import app.callback.SelectCallback
import app.ui.adapter.MonthOriginAdapter
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.KittyFragment
import com.dranorix.kittykeeping.data.model.MonthOrigin
import com.evretec.library.recyclerview.decoration.GridItemDecoration

/**
 * A day of 0, or any value outside 1..31, leaves every cell unselected and selectedOrigin null.
 */
class MonthFragment(
    var day: Int = 0,
    var callback: SelectCallback<MonthOrigin>? = null
) : KittyFragment() {
    private lateinit var binding: FragmentTimeChooseBinding
    private var selectedOrigin: MonthOrigin? = null

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTimeChooseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindView(v: View) {
        super.bindView(v)
        val list = arrayListOf<MonthOrigin>()
        // For example, day = 15 builds 31 items, marks only the fifteenth and stores it in
        // selectedOrigin.
        for (i in 1..31) {
            if (i == day) {
                list.add(
                    MonthOrigin(i).apply {
                        this.isSelect = true
                        selectedOrigin = this
                    }
                )
            } else {
                list.add(MonthOrigin(i))
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager =  GridLayoutManager(this@MonthFragment.context,3)
            addItemDecoration(
                GridItemDecoration(this@MonthFragment.context)
                    .setGridSpacingDp(15f)
            )
        }
        val adapter = MonthOriginAdapter(list)
        adapter.setOnItemClickListener(object : ItemClickListener<MonthOrigin> {
            override fun onItemClick(view: View, t: MonthOrigin, i: Int) {
                // Tapping the cell that is already selected does nothing, so the callback fires
                // only when the selection changes.
                if (!t.isSelect!!) {
                    // Clears every selected flag before marking the tapped cell, which keeps a
                    // single selection. Two cells change, so the whole list is refreshed.
                    for (monthOrigin in adapter.data) {
                        if (monthOrigin?.isSelect!!) {
                            monthOrigin.isSelect = false
                        }
                    }
                    t.isSelect = true
                    selectedOrigin = t
                    adapter.notifyDataSetChanged()
                    callback?.onSelected(t, i)
                }
            }
        })
        binding.recyclerView.adapter = adapter
    }

    /**
     * Sends the current selection with position 0, whatever its real index. Nothing is sent if no
     * cell was ever selected.
     */
    fun dispatchSelection() {
        if (selectedOrigin != null) {
            callback?.onSelected(selectedOrigin!!, 0)
        }
    }
}

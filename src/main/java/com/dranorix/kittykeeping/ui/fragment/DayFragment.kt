/*
 * Shows a two-entry grid chooser (indices 0 and 1) under a hint line, keeps at most one
 * MonthOrigin selected, and reports choices through the optional SelectCallback. bindView builds
 * the list from the constructor's day and wires a click listener that moves the selection. The
 * selected field is shared between that listener and dispatchSelected, which resends the current
 * choice on demand. binding is assigned only in setView, so bindView depends on setView having run
 * first.
 */
package com.dranorix.kittykeeping.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.SelectCallback
import app.ui.adapter.MonthOriginAdapter
import app.ui.binding.FragmentTimeChooseDayBinding
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.KittyFragment
import com.dranorix.kittykeeping.data.model.MonthOrigin
import com.dranorix.kittykeeping.util.TextTool
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import android.graphics.Color

/**
 * day decides the preselected entry: a negative day selects index 0, 0 or 1 selects that index,
 * and the default Int.MAX_VALUE matches neither index, leaving selected null.
 */
class DayFragment(var day: Int = Int.MAX_VALUE, var callback: SelectCallback<MonthOrigin>? = null) : KittyFragment() {
    private lateinit var binding: FragmentTimeChooseDayBinding
    private var selected: MonthOrigin? = null

    override fun bindView(v: View) {
        super.bindView(v)
        val sb =
            TextTool.getBuilder("工作日").setForegroundColor(Color.parseColor("#F55A72")).append("指排除周末及法定节假日的剩余日期")
        sb.into(binding.hintText)

        val dataList = ArrayList<MonthOrigin>()
        for (i in 0..1) {
            // Example: day = -1 selects entry 0 and calls the callback with position 0 at once,
            // while day = 1 selects entry 1 without any callback; only the negative case reports
            // during setup.
            if (i == 0 && day < 0) {
                // no day given: select the first one and report it right away
                val tmp = MonthOrigin(i, 2)
                tmp.isSelect = true
                selected = tmp
                dataList.add(tmp)
                callback?.onSelected(tmp, 0)
            } else if (i == day) {
                val tmp = MonthOrigin(i, 2)
                tmp.isSelect = true
                selected = tmp
                dataList.add(tmp)
            } else dataList.add(MonthOrigin(i, 2))
        }

        binding.dayList.setHasFixedSize(true)
        binding.dayList.layoutManager = GridLayoutManager(context, 3)
        binding.dayList.addItemDecoration(
            GridItemDecoration(context)
                .setGridSpacingDp(15f)
        )
        val adapter = MonthOriginAdapter(dataList)
        adapter.setOnItemClickListener(object : ItemClickListener<MonthOrigin> {
            override fun onItemClick(view: View, item: MonthOrigin, position: Int) {
                // Tapping the entry that is already selected does nothing; otherwise every flag is
                // cleared first, so exactly one entry is selected afterwards.
                if (!item!!.isSelect!!) {
                    for (month in adapter.data) {
                        if (month?.isSelect!!) {
                            month?.isSelect = false
                        }
                    }
                    item.isSelect = true
                    // A full refresh is used because both the old and the new entry changed.
                    adapter.notifyDataSetChanged()
                    this@DayFragment.selected = item
                    callback?.onSelected(item, position)
                }
            }

        })

        binding.dayList.adapter = adapter

    }

    /**
     * Does nothing while no entry is selected; the position is passed as 0 whatever the item's
     * index in the list.
     */
    fun dispatchSelected() {
        selected?.let {
            callback?.onSelected(it, 0)
        }
    }


    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTimeChooseDayBinding.inflate(layoutInflater, container, false)

        return binding.root
    }
}

/*
 * Shows a three-column grid of eight choices: the values 1 to 7 followed by one extra item with
 * value 0. It keeps at most one selected and reports the choice through callback. bindView marks
 * the item whose value equals day, so the default of -1 leaves everything unselected. A tap on an
 * unselected cell moves the selection and calls the callback right away. dispatchSelection sends
 * the current selection again.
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

class WeekFragment(
    var day: Int = -1,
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
        // For example, day = 3 marks the third item, at index 2, and stores it in selectedOrigin.
        for (i in 1..7) {
            if (i == day) {
                list.add(
                    MonthOrigin(i, 0).apply {
                        this.isSelect = true
                        selectedOrigin = this
                    }
                )
            } else {
                list.add(MonthOrigin(i, 0))
            }
        }
        // The value-0 item is always appended last, at index 7. day == 0 is the only way to
        // preselect it.
        val monthOrigin = MonthOrigin(0, 0)
        if (day == 0) {
            monthOrigin.isSelect = true
            selectedOrigin = monthOrigin

        }
        list.add(monthOrigin)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@WeekFragment.context, 3)
            addItemDecoration(
                GridItemDecoration(this@WeekFragment.context)
                    .setGridSpacingDp(15f)
            )
        }
        val adapter = MonthOriginAdapter(list)
        adapter.setOnItemClickListener(object : ItemClickListener<MonthOrigin> {
            override fun onItemClick(view: View, t: MonthOrigin, i: Int) {
                // A tap on the selected cell is ignored. Otherwise every flag is cleared, the
                // tapped cell is marked, and the callback receives it with its adapter position.
                if (!t.isSelect!!) {
                    for (monthOrigin1 in adapter.data) {
                        if (monthOrigin1?.isSelect!!) {
                            monthOrigin1.isSelect = false

                        }
                    }
                    t.isSelect = true
                    adapter.notifyDataSetChanged()
                    selectedOrigin = t
                    callback?.onSelected(t, i)
                }
            }
        })
        binding.recyclerView.adapter = adapter
    }

    /**
     * Sends the current selection with position 0 rather than its index. Nothing is sent when day
     * matched no item and there has been no tap.
     */
    fun dispatchSelection() {
        if (selectedOrigin != null) {
            callback?.onSelected(selectedOrigin!!, 0)
        }
    }
}

/*
 * Bottom sheet that lists the plan cover names from the save_plan_cover string array in a
 * four-column grid, marks the current cover, and on tap passes the chosen name to the listener and
 * closes. The listener and current cover come only from newInstance. Without them, taps simply
 * dismiss and no cover is preselected.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.PlanCoverAdapter
import com.dranorix.kittykeeping.R
import app.ui.binding.DialogSavePlanCoverBinding
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import lib.adapter.listener.ItemClickListener

class SavePlanCoverDialog : BaseDialog() {
    private lateinit var binding: DialogSavePlanCoverBinding

    private var listener: PlanCoverListener? = null

    private var planIcon = ""

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSavePlanCoverBinding.inflate(inflater)
        return binding.root
    }

    override fun bindView(v: View?) {
        val adapter = PlanCoverAdapter()
        binding.rlvPlanCover.layoutManager = GridLayoutManager(context, 4)
        binding.rlvPlanCover.adapter = adapter
        val decoration = GridItemDecoration(context).setGridSpacingDp(14f).setIncludeLastDivider(true)
        binding.rlvPlanCover.addItemDecoration(decoration)
        val list = resources.getStringArray(R.array.save_plan_cover).toList()
        // indexOf gives -1 when planIcon, such as the empty default, is not in the array.
        val position = list.indexOf(planIcon)
        // Set before setList so the first binding of each item already sees the current selection.
        adapter.selectedCover = planIcon
        adapter.setList(list)
        binding.rlvPlanCover.scrollToPosition(position)
        adapter.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(view: View, data: String, position: Int) {
                // Updates the selection and refreshes the items with the "checked" payload before
                // notifying, so the listener receives exactly the tapped name.
                adapter.selectedCover = data
                adapter.refreshAllItems("checked")
                listener?.onIconSelected(data)
                // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
                // once the host's state is saved.
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * The sheet fills the screen width and grows only as tall as the grid needs.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    interface PlanCoverListener {
        fun onIconSelected(icon: String)
    }


    companion object {
        fun newInstance(planIcon: String, listener: PlanCoverListener): SavePlanCoverDialog {
            val dialog = SavePlanCoverDialog()
            dialog.listener = listener
            dialog.planIcon = planIcon
            return dialog
        }
    }
}

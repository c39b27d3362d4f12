/*
 * Bottom sheet that shows the remotely configured save plan templates in a horizontal list, sorted
 * by their order value. Tapping a template logs an analytics label chosen from its type, opens
 * CreateSavePlanActivity with that type and closes the dialog. Apart from the sort, the list is
 * shown as RemoteConfig returns it.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.SavePlanTypeAdapter
import app.util.DensityUtils
import app.util.RemoteConfig
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.data.model.save.PlanTypeEntity
import app.ui.binding.DialogSavePlanTypeBinding
import com.dranorix.kittykeeping.ui.activity.save.CreateSavePlanActivity
import com.umeng.analytics.MobclickAgent

class SavePlanTypeDialog : BaseDialog() {
    private lateinit var binding: DialogSavePlanTypeBinding
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSavePlanTypeBinding.inflate(inflater)
        return binding.root
    }

    override fun bindView(v: View?) {
        val adapter = SavePlanTypeAdapter()
        val list = RemoteConfig.getSavePlanTypes()
        // Sorting is skipped for null and for a single entry, where there is nothing to order;
        // sortWith reorders the returned list in place, so the list RemoteConfig handed back is
        // itself changed.
        if (list != null && list.size > 1) {
            list.sortWith(OrderComparator<PlanTypeEntity>())
        }

        binding.planTypeList.adapter = adapter
        // Puts 10dp between items and 22dp before the first and after the last, converted to
        // pixels for this context.
        val decoration = LinearItemDecoration(requireContext()).setDividerWidth(DensityUtils.dp2px(requireContext(), 10))
            .setLeftRightBorder(DensityUtils.dp2px(requireContext(), 22), DensityUtils.dp2px(requireContext(), 22))
        binding.planTypeList.addItemDecoration(decoration)
        binding.planTypeList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter.setList(list)
        adapter.setOnItemClickListener(object : ItemClickListener<PlanTypeEntity?> {
            override fun onItemClick(view: View, data: PlanTypeEntity?, position: Int) {
                // A null item is ignored and leaves the dialog open.
                data ?: return
                // Maps type to label: 0 to "365", 1 to "52", 2 to "12", 3 to the fixed-amount
                // label, and any other type, for example 4, to the free label.
                MobclickAgent.onEvent(activity, "mm_deposit_template_click", when (data.type) {
                    0 -> "365"
                    1 -> "52"
                    2 -> "12"
                    3 -> "定额"
                    else -> "自由"
                })
                CreateSavePlanActivity.start(activity, data.type)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * -1 is MATCH_PARENT and the -2 in getHeight is WRAP_CONTENT, so the sheet spans the width and
     * takes only the list's height.
     */
    override fun getWidth(): Int {
        return -1
    }

    override fun getHeight(): Int {
        return -2
    }


    companion object {
        fun newInstance(): SavePlanTypeDialog {
            val dialog = SavePlanTypeDialog()
            return dialog
        }
    }
}

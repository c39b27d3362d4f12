/*
 * A bottom-anchored, full-width dialog that lists the save-plan wishes from the save_plan_wishes
 * string array, marks the wish given to newInstance as selected and scrolls to it. Tapping a row
 * passes that wish to the listener and closes the dialog. The binding is inflated in setView and
 * only then used in bindView, and newInstance must set the listener and current wish before
 * bindView reads them.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DialogSavePlanCoverBinding
import app.ui.adapter.WishPlanAdapter
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.R

/**
 * 存钱计划心愿选择面板
 */
class SavePlanWishesDialog : BaseDialog() {

    private lateinit var binding: DialogSavePlanCoverBinding

    /**
     * The wish to highlight; it is matched against the array entries by exact string equality.
     */
    private var selectedWish: String = ""

    /**
     * Set only by newInstance; when null, a tap still closes the dialog but reports nothing.
     */
    private var listener: OnWishSelectedListener? = null

    override fun bindView(v: View?) {

        binding.tvTitle.text = "选择我的存钱心愿"

        // 心愿列表
        WishPlanAdapter().apply {
            binding.rlvPlanCover.layoutManager = LinearLayoutManager(requireContext())
            binding.rlvPlanCover.adapter = this
            binding.rlvPlanCover.addItemDecoration(LinearItemDecoration(requireContext()).setDividerWidthDp(17f))
        }.also {
            // The scroll index is taken from the same list the adapter receives, so it points at
            // the selected row; with entries [A, B, C] and selectedWish C, indexOf gives 2 and row
            // 2 is scrolled into view.
            val wishes = resources.getStringArray(R.array.save_plan_wishes).toMutableList()
            val wishIndex = wishes.indexOf(selectedWish)
            it.setSelected(selectedWish)
            it.setList(wishes)
            binding.rlvPlanCover.scrollToPosition(wishIndex)
            it.setOnItemClickListener(object : ItemClickListener<String> {
                override fun onItemClick(view: View, data: String, position: Int) {
                    // The listener is told first, then the dialog closes, so the caller gets the
                    // choice even though the dialog is going away.
                    listener?.onWishSelected(data)
                    dismissAllowingStateLoss()
                }
            })
        }

    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSavePlanCoverBinding.inflate(inflater)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun interface OnWishSelectedListener {
        fun onWishSelected(wish: String)
    }

    companion object {
        fun newInstance(name: String, listener: OnWishSelectedListener): SavePlanWishesDialog {
            return SavePlanWishesDialog().apply {
                this.listener = listener
                this.selectedWish = name
            }
        }
    }

}

/*
 * Single-choice list of payment methods. checkedPosition holds the chosen index and starts at 0. A
 * tap moves the choice by sending "unchecked" and "checked" payloads to the old and new rows, so
 * convertPayloads updates only their checkboxes. checkedItem reads the choice back. Rows whose
 * payMethodType is neither 0 nor 1 are hidden but keep their index.
 */
package app.ui.adapter

import android.view.View
import android.widget.CheckBox
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.PayWay
import com.youqi.miaomiao.R

class PayWayAdapter : QuickAdapter<PayWay>(R.layout.item_vip_pay_way) {

    /**
     * Not bounded against the data here; checkedItem returns null when it is out of range, for
     * example 0 with an empty list.
     */
    var checkedPosition = 0

    override fun convert(holder: ItemViewHolder, item: PayWay?, position: Int) {
        item ?: return
        // setOnItemClickListener returns the holder, so getView chains off it. The old row is
        // notified only while checkedPosition still lies within 0 until count.
        val checkBox = holder.setOnItemClickListener {
            if (checkedPosition == position) {
                return@setOnItemClickListener
            }
            val count = getItemCount()
            if (checkedPosition in 0 until count) {
                notifyItemChanged(checkedPosition, "unchecked")
            }
            notifyItemChanged(position, "checked")
            checkedPosition = position
        }.getView<CheckBox>(R.id.cb_choose)

        // A non-clickable checkbox does not take the tap, so the row listener handles it and
        // checkedPosition remains the only place the choice is stored.
        checkBox.isClickable = false
        checkBox.isChecked = checkedPosition == position

        if (item.payMethodType == 0) {
            holder.itemView.visibility = View.VISIBLE
            holder.setTextRes(R.id.tv_name, R.string.pay_alipay)
        } else if (item.payMethodType == 1) {
            holder.itemView.visibility = View.VISIBLE
            holder.setTextRes(R.id.tv_name, R.string.pay_wechat)
        } else {
            holder.itemView.visibility = View.GONE
        }
    }

    /**
     * If both payloads arrive in one batch, "checked" is tested first and takes precedence.
     */
    override fun convertPayloads(holder: ItemViewHolder, item: PayWay?, position: Int, payloads: MutableList<Any>) {
        super.convertPayloads(holder, item, position, payloads)
        val checkBox = holder.getView<CheckBox>(R.id.cb_choose)
        //部分更新
        if (payloads.contains("checked")) {
            checkBox.isChecked = true
        } else if (payloads.contains("unchecked")) {
            checkBox.isChecked = false
        }
    }

    val checkedItem: PayWay?
        get() {
            if (data.isNullOrEmpty()) {
                return null
            }
            val count = getItemCount()
            return if (checkedPosition in 0 until count) {
                data[checkedPosition]
            } else {
                null
            }
        }
}

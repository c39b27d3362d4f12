/*
 * Grid version of the cover picker that handles its own single selection. Tapping a cell stores
 * its name in selectedCover and refreshes every cell with the "checked" payload, so
 * convertPayloads repaints only the selection backgrounds.
 */
package app.ui.adapter

import android.view.View
import com.dranorix.kittykeeping.KittyApplication
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.GridAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 可单选的封面适配器
 */
class SelectableCoverAdapter : GridAdapter<String>(R.layout.item_plan_cover) {

    var selectedCover: String = ""

    override fun convertItem(holder: ItemViewHolder, item: String?, position: Int, remainder: Int) {
        // Null or empty names are padding cells kept INVISIBLE so they still take their grid slot.
        if (item.isNullOrEmpty()) {
            holder.itemView.visibility = View.INVISIBLE
        } else {
            holder.itemView.visibility = View.VISIBLE
            // A resource id of 0 means the name did not resolve, so the default cover is shown.
            // With no selection yet, the cell at position 0 becomes selected.
            val resId = KittyApplication.instance.getResId(item)
            if (resId != 0) {
                holder.setImageResource(R.id.iv_cover, resId)
            } else {
                holder.setImageResource(R.id.iv_cover, R.mipmap.savemoney_cover_qita)
            }

            if (selectedCover.isEmpty() && position == 0) {
                selectedCover = item
            }

            holder.setBackgroundResource(
                R.id.iv_cover,
                if (selectedCover == item) R.mipmap.ic_cover_select_bg else R.mipmap.ic_cover_normal_bg
            )
            holder.setOnItemClickListener(View.OnClickListener {
                selectedCover = item
                refreshAllItems("checked")
            })
        }
    }

    override fun convertPayloads(
        holder: ItemViewHolder,
        item: String?,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.contains("checked")) {
            holder.setBackgroundResource(
                R.id.iv_cover,
                if (selectedCover == item) R.mipmap.ic_cover_select_bg else R.mipmap.ic_cover_normal_bg
            )
        }
    }
}

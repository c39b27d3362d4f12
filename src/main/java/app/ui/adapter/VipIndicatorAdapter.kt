/*
 * Draws one indicator dot per VIP privilege and gives the dot at selectedPosition the selected
 * drawable. selectPosition moves the highlight with "unselect" and "select" payloads, so
 * convertPayloads redraws only the two rows involved.
 */
package app.ui.adapter

import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.VipPrivilege
import com.youqi.miaomiao.R

class VipIndicatorAdapter : QuickAdapter<VipPrivilege>(R.layout.item_vip_indicator) {

    private var selectedPosition =0

    fun selectPosition(position: Int) {
        // Positions outside the list are ignored. Choosing the current position again skips
        // "unselect" but still sends "select".
        if (position < 0 || position >= getItemCount()) return
        if (selectedPosition != position && selectedPosition in 0 until getItemCount()){
            notifyItemChanged(selectedPosition, "unselect")
        }
        notifyItemChanged(position, "select")
        selectedPosition = position
    }

    override fun convert(holder: ItemViewHolder, item: VipPrivilege?, position: Int) {
        if (position == selectedPosition) {
            holder.setImageResource(R.id.imageView, R.drawable.ic_pager_indicator_sel)
        } else {
            holder.setImageResource(R.id.imageView, R.drawable.ic_pager_indicator_nor)
        }
    }

    override fun convertPayloads(holder: ItemViewHolder,item: VipPrivilege?, position: Int, payloads: MutableList<Any>) {
        // "unselect" is tested first. If a row gets "select" and then "unselect" in one batch, for
        // example when the selection moves on again quickly, it ends up unselected.
        if (payloads.contains("unselect")) {
            holder.setImageResource(R.id.imageView, R.drawable.ic_pager_indicator_nor)
        } else if (payloads.contains("select")) {
            holder.setImageResource(R.id.imageView, R.drawable.ic_pager_indicator_sel)
        }
    }

}

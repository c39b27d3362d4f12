/*
 * Shows plan cover images looked up by resource name, falling back to a default cover when a name
 * resolves to 0, and gives the selected cover a distinct background. When nothing is selected,
 * binding position 0 selects its item. A "checked" payload repaints only the background. Nothing
 * in this adapter changes selectedCover after that first default.
 */
package app.ui.adapter

import com.dranorix.kittykeeping.KittyApplication
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 存钱计划封面适配器
 */
class PlanCoverAdapter : QuickAdapter<String>(R.layout.item_plan_cover) {
    var selectedCover: String = ""

    override fun convert(holder: ItemViewHolder, item: String?, position: Int) {
        item ?: return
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

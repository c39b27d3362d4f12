/*
 * Shows custom category icons, with one selected cell marked by a check overlay. selectPosition
 * moves the mark by sending "unchecked" to the old position and "checked" to the new one.
 * bindItemPayloads then toggles only that overlay instead of doing a full rebind. Icons are looked
 * up by name at runtime.
 */
package app.ui.adapter

import com.youqi.miaomiao.R
import lib.recyclerview.adapter.base.RemainderAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 自定义分类 Adapter
 */
class CustomCategoryAdapter : RemainderAdapter<String>(R.layout.item_cate_custom) {
    var selectedPosition = 0
    fun selectPosition(position: Int) {
        if (position != selectedPosition) {
            notifyItemRangeChanged(selectedPosition, 1, "unchecked")
            notifyItemRangeChanged(position, 1, "checked")
            // The index is updated only after both notifications, so the old position can still be
            // targeted with "unchecked" first.
            selectedPosition = position
        }
    }

    override fun bindItem(holder: ItemViewHolder, item: String?, position: Int, remainder: Int) {
        val resId = getCategoryIconRes(item)
        if (resId != 0) {
            holder.setImageResource(R.id.ivCategory, resId)
        } else {
            holder.setImageResource(R.id.ivCategory, R.drawable.records_default)
        }
        holder.setVisible(R.id.ivCategoryChecked, position == selectedPosition)
    }

    override fun bindItemPayloads(
        holder: ItemViewHolder,
        item: String?,
        position: Int,
        payloads: List<Any>,
        remainder: Int
    ) {
        if (payloads.contains("unchecked")) {
            holder.setVisible(R.id.ivCategoryChecked, false)
        } else if (payloads.contains("checked")) {
            holder.setVisible(R.id.ivCategoryChecked, true)
        }
    }

    /**
     * 获取分类ICON
     */
    private fun getCategoryIconRes(cateName: String?): Int {
        if (cateName.isNullOrEmpty()) {
            return 0
        }
        // Looks up "statistics_<name>" as a drawable; getIdentifier returns 0 when there is none,
        // and bindItem swaps that for records_default.
        return context.resources.getIdentifier(
            "statistics_" + cateName, "drawable",
            context.packageName
        )
    }

    fun getSelectedItem(): String? {
        return getItemOrNull(selectedPosition)
    }
}

/*
 * Shows categories in a grid and tracks one selected row. Optional page-column settings force each
 * cell's width so a fixed number of cells fit across the screen. selectPosition and
 * setSelectedCateId move the selection with "unchecked" and "checked" payloads, which
 * convertPayloads turns into toggling only the check mark. convert does the full binding: it hides
 * placeholders, shrinks the text by title length, sets the icon or a default, and shows the check
 * only on the selected row of nonzero type.
 */
package app.ui.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.dranorix.kittykeeping.data.model.Cate
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 类别条目显示
 */
class CategoryAdapter : QuickAdapter<Cate?>(R.layout.item_exp_inc) {
    // 选中的位置
    var selectedPosition = 0

    // A grid paged sideways shows pageColumn rows across screenWidth, itemSpacing apart (0: as laid out)
    private var pageColumn = 0
    private var screenWidth = 0
    private var itemSpacing = 0

    /**
     * Each setter returns the adapter so calls can be chained; the values apply from the next bind
     * on, not to rows already drawn.
     */
    fun setPageColumn(column: Int) = apply { pageColumn = column }

    fun setScreenWidth(width: Int) = apply { screenWidth = width }

    fun setItemSpacing(spacing: Int) = apply { itemSpacing = spacing }

    /** Selects the row of the category whose sxId is [cateId]; none found leaves the selection. */
    fun setSelectedCateId(cateId: Long) {
        // When sxIds repeat, the first match wins; a null item never matches.
        val index = data.indexOfFirst { it?.sxId == cateId }
        if (index >= 0) selectPosition(index)
    }

    fun selectPosition(position: Int) {
        // 相同则直接返回
        if (position == selectedPosition) return
        // Both notifications go out before selectedPosition is updated, while the old index is
        // still known, so the previous row gets "unchecked" and the new one "checked".
        notifyItemRangeChanged(selectedPosition, 1, "unchecked")
        notifyItemRangeChanged(position, 1, "checked")
        selectedPosition = position
    }

    /**
     * Null and empty (Cate.newEmptyItem) items are blank placeholders kept in the grid so later rows
     * stay aligned; they are hidden, not removed, to keep positions stable.
     */
    override fun convert(holder: ItemViewHolder, item: Cate?, position: Int) {
        if (pageColumn > 0) {
            // For example, screenWidth 1080, itemSpacing 20 and pageColumn 5 give (1080 - 20 * 6)
            // / 5 = 192 px per cell, which leaves one spacing before, between and after the cells.
            holder.itemView.layoutParams.width = (screenWidth - itemSpacing * (pageColumn + 1)) / pageColumn
        }
        if (item == null || item.itemType == Cate.EMPTY_CATE_VIEW) {
            // 中间占位空白 item
            holder.itemView.visibility = View.INVISIBLE
        } else {
            holder.itemView.visibility = View.VISIBLE
            val tvCategory = holder.getView<TextView>(R.id.tvCategory)
            // Titles of 2 to 6 characters step down from 12sp to 8sp; titles of any other length
            // leave the view's text size untouched.
            when {
                item.title.length == 2 -> {
                    tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                }
                item.title.length == 3 -> {
                    tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
                }
                item.title.length == 4 -> {
                    tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                }
                item.title.length == 5 -> {
                    tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F)
                }
                item.title.length == 6 -> {
                    tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F)
                }
            }
            holder.setText(R.id.tvCategory, item.title)
            if (item.iconResource != 0) {
                holder.setImageResource(R.id.ivCategory, item.iconResource)
            } else {
                holder.setImageResource(R.id.ivCategory, R.drawable.records_default)
            }
            // Items of type 0 never show the check mark, even at the selected position.
            if (item.type != 0) {
                val visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
                holder.setVisibility(R.id.ivCategoryChecked, visibility)
            } else {
                holder.setVisibility(R.id.ivCategoryChecked, View.INVISIBLE)
            }
        }
    }

    override fun convertPayloads(
        holder: ItemViewHolder,
        item: Cate?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // If both payloads are present, "unchecked" is applied and "checked" is ignored.
        if (payloads.contains("unchecked")) {
            // 局部更新
            holder.setVisibility(R.id.ivCategoryChecked, View.INVISIBLE)
        } else if (payloads.contains("checked")) {
            // 局部更新
            holder.setVisibility(R.id.ivCategoryChecked, View.VISIBLE)
        }
    }

    fun getSelectedCate(): Cate? {
        val cate = getItemOrNull(selectedPosition)
        // Returns null when the position is out of range, when it holds a null placeholder, or
        // when its type is neither 1 nor 2.
        return if (cate?.type == 1 || cate?.type == 2) cate else null
    }
}

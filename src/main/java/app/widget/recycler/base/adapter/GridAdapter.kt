package app.widget.recycler.base.adapter

import androidx.annotation.LayoutRes
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * A grid paged sideways (a horizontal GridLayoutManager whose span count is [setPageRow]): each page
 * shows pageRow rows of pageColumn cells across pageWidth, itemMargin apart. [toPageList] lays a
 * flat list out in the order the grid fills its columns, so each page reads row by row; the gaps
 * of the last page are null cells. A subclass fills a cell in [convertItem], with the cell's place
 * on its page.
 */
abstract class GridAdapter<T>(@LayoutRes layoutRes: Int) : QuickAdapter<T?>(layoutRes) {
    private var pageColumn = 1
    private var pageRow = 1
    private var pageWidth = 0
    private var itemMargin = 0

    fun setPageColumn(column: Int) = apply { pageColumn = column.coerceAtLeast(1) }

    fun setPageRow(row: Int) = apply { pageRow = row.coerceAtLeast(1) }

    fun setPageWidth(width: Int) = apply { pageWidth = width }

    fun setItemMargin(margin: Int) = apply { itemMargin = margin }

    /** [list] in the grid's filling order (down each column, then across), padded with nulls to whole pages. */
    fun toPageList(list: List<T>): MutableList<T?> {
        val pageSize = pageColumn * pageRow
        val pages = (list.size + pageSize - 1) / pageSize
        val paged = ArrayList<T?>(pages * pageSize)
        for (page in 0 until pages) {
            for (column in 0 until pageColumn) {
                for (row in 0 until pageRow) {
                    paged.add(list.getOrNull(page * pageSize + row * pageColumn + column))
                }
            }
        }
        return paged
    }

    final override fun convert(holder: ItemViewHolder, item: T?, position: Int) {
        if (pageWidth > 0) {
            holder.itemView.layoutParams.width = (pageWidth - itemMargin * (pageColumn - 1)) / pageColumn
        }
        convertItem(holder, item, position, position % (pageColumn * pageRow))
    }

    /** Fills the cell of [item] (null for a gap); [remainder] is the cell's place on its page. */
    abstract fun convertItem(holder: ItemViewHolder, item: T?, position: Int, remainder: Int)
}

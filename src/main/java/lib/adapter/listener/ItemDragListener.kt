package lib.adapter.listener

import app.widget.recycler.base.holder.ItemViewHolder

/**
 * A drag of a row of a QuickAdapter (drag enabled, see QuickAdapter.enableDrag): picked up, moved
 * over another row, put down. Positions are the rows' places among the items.
 */
interface ItemDragListener<T> {
    fun onItemDragStart(viewHolder: ItemViewHolder, item: T?, position: Int)

    fun onItemDragMoving(source: ItemViewHolder, fromPosition: Int, target: ItemViewHolder, toPosition: Int, item: T?)

    fun onItemDragEnd(viewHolder: ItemViewHolder, item: T?, position: Int)
}

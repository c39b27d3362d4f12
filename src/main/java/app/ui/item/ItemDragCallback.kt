/*
 * Connects a QuickAdapter to ItemTouchHelper so the helper can move rows; the adapter itself
 * applies each move. Movement flags and drops are allowed only on item rows. The adapter is told
 * when a drag starts, at each move and when the dragged row is released.
 */
package app.ui.item

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * Lets an ItemTouchHelper move a QuickAdapter's item rows by a long press while the adapter has
 * drag enabled; headers, footers and the empty row stay where they are.
 */
open class ItemDragCallback(private val adapter: QuickAdapter<*>) : ItemTouchHelper.Callback() {

    /** Whether the row at [adapterPosition] may be dragged, and dropped on. */
    protected open fun isDraggable(adapterPosition: Int): Boolean = adapter.isItemRow(adapterPosition)

    /**
     * Read again whenever a long press happens, so switching the adapter's isDragEnabled takes
     * effect without a new callback.
     */
    override fun isLongPressDragEnabled(): Boolean = adapter.isDragEnabled

    /**
     * Swiping is off, so onSwiped is never reached.
     */
    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A holder with no adapter position (NO_POSITION) goes to isDraggable like any other, so
        // whether it may move depends on how isItemRow treats it. A zero result means the row
        // cannot move at all.
        if (!isDraggable(viewHolder.bindingAdapterPosition)) return 0
        // Grid rows may move sideways as well as up and down, while other layouts are limited to
        // the two vertical directions.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        // No swipe directions are given, only drag directions.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Refusing a non-item target keeps a dragged row from passing headers, footers or the
        // empty row.
        if (!isDraggable(target.bindingAdapterPosition)) return false
        adapter.onItemDragMoving(viewHolder as ItemViewHolder, target as ItemViewHolder)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the start of a drag reaches the adapter; when a drag ends this is called with a
        // null holder, and that end is reported in clearView instead.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder is ItemViewHolder) {
            adapter.onItemDragStart(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Checked again at release, so a holder that is no longer an item row, or has no position,
        // does not get onItemDragEnd.
        if (adapter.isItemRow(viewHolder.bindingAdapterPosition)) {
            adapter.onItemDragEnd(viewHolder as ItemViewHolder)
        }
    }
}

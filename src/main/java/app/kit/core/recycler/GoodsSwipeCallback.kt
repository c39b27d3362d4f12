package app.kit.core.recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity

/**
 * Lets a list's goods be put in order by a long press and drag: only the goods still wanted
 * (status 1) move, and only among themselves; the bought section's header row and the bought goods
 * stay where they are.
 */
class GoodsSwipeCallback(private val adapter: QuickAdapter<GoodsEntity?>) : ItemTouchHelper.Callback() {

    private fun isWantRow(adapterPosition: Int): Boolean =
        adapter.isItemRow(adapterPosition) && adapter.data[adapterPosition - adapter.headerCount]?.status == 1

    override fun isLongPressDragEnabled(): Boolean = adapter.isDragEnabled

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (isWantRow(viewHolder.bindingAdapterPosition)) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (!isWantRow(target.bindingAdapterPosition)) return false
        adapter.onItemDragMoving(viewHolder as ItemViewHolder, target as ItemViewHolder)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder is ItemViewHolder) {
            adapter.onItemDragStart(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (adapter.isItemRow(viewHolder.bindingAdapterPosition)) {
            adapter.onItemDragEnd(viewHolder as ItemViewHolder)
        }
    }
}

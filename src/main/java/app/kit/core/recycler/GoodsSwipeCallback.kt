package app.kit.core.recycler

import app.ui.item.ItemDragCallback
import app.widget.recycler.base.adapter.QuickAdapter
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity

/**
 * Lets a list's goods be put in order by a long press and drag: only the goods still wanted
 * (status 1) move, and only among themselves; the bought section's header row and the bought goods
 * stay where they are.
 */
class GoodsSwipeCallback(private val adapter: QuickAdapter<GoodsEntity?>) : ItemDragCallback(adapter) {

    override fun isDraggable(adapterPosition: Int): Boolean =
        super.isDraggable(adapterPosition) && adapter.data[adapterPosition - adapter.headerCount]?.status == 1
}

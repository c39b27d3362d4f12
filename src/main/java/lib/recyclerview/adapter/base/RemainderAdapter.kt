package lib.recyclerview.adapter.base

import androidx.annotation.LayoutRes
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * A [QuickAdapter] for a grid of [spanCount] cells a row: each cell is bound with its remainder,
 * its position modulo the span count (the cell's place on its grid row).
 */
abstract class RemainderAdapter<T>(@LayoutRes layoutRes: Int) : QuickAdapter<T>(layoutRes) {

    var spanCount = 1

    abstract fun bindItem(holder: ItemViewHolder, item: T?, position: Int, remainder: Int)

    open fun bindItemPayloads(holder: ItemViewHolder, item: T?, position: Int, payloads: List<Any>, remainder: Int) {
    }

    final override fun convert(holder: ItemViewHolder, item: T?, position: Int) =
        bindItem(holder, item, position, position % spanCount)

    final override fun convertPayloads(holder: ItemViewHolder, item: T?, position: Int, payloads: MutableList<Any>) =
        bindItemPayloads(holder, item, position, payloads, position % spanCount)
}

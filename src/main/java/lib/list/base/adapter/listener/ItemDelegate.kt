package lib.list.base.adapter.listener

import app.widget.recycler.base.holder.ItemViewHolder

/**
 * What a screen adds to a list row after the adapter has filled it: its listeners and any
 * per-screen state.
 */
abstract class ItemDelegate<T> {
    abstract fun onBind(holder: ItemViewHolder, item: T?, position: Int)
}

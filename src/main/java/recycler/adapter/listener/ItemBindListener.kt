package recycler.adapter.listener

import app.widget.recycler.base.holder.ItemViewHolder

/** Told each time a row of an adapter is bound, after the adapter filled it. */
interface ItemBindListener<T> {
    fun onBind(holder: ItemViewHolder, data: T?, position: Int)
}

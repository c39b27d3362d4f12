package common.recyclerview.adapter

import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import app.widget.recycler.base.type.ItemLayoutSelector
import common.recyclerview.callback.ItemTypeProvider

/**
 * A quick adapter whose rows take the layout its [ItemTypeProvider] picks per item; a refresh
 * with a payload goes to [convertWithPayloads].
 */
abstract class BaseMultiTypeAdapter<T>(typeProvider: ItemTypeProvider<T>) :
    QuickAdapter<T>(ItemLayoutSelector<T> { item, position -> typeProvider.getItemViewType(item as T, position) }) {

    open fun convertWithPayloads(holder: ItemViewHolder, item: T, position: Int, payloads: MutableList<Any>) {
    }

    override fun convertPayloads(holder: ItemViewHolder, item: T?, position: Int, payloads: MutableList<Any>) {
        convertWithPayloads(holder, item as T, position, payloads)
    }
}

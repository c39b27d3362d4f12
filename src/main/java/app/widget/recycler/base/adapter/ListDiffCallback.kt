package app.widget.recycler.base.adapter

/**
 * A new list for QuickAdapter.setDiffList, with the rules that tell which of its rows are the rows
 * shown before ([areItemsTheSame]) and which of those need redrawing ([areContentsTheSame]).
 */
abstract class ListDiffCallback<T>(val newList: List<T>?) {
    open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

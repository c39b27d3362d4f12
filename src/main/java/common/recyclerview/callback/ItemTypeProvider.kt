package common.recyclerview.callback

/** Picks a row's layout (the layout id is its view type) from its item. */
interface ItemTypeProvider<T> {
    fun getItemViewType(model: T, position: Int): Int
}

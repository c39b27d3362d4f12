package app.widget.recycler.base.type

/**
 * Picks the row layout of an item of a QuickAdapter; the layout id is the row's view type.
 */
fun interface ItemLayoutSelector<T> {
    fun getLayoutId(item: T?, position: Int): Int
}

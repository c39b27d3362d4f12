package lib.adapter.listener

import android.view.View

/**
 * A click on a row of a QuickAdapter, with the row's item and position.
 */
fun interface ItemClickListener<T> {
    fun onItemClick(view: View, item: T, position: Int)
}

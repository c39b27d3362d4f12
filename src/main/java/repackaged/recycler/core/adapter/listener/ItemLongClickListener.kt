package repackaged.recycler.core.adapter.listener

import android.view.View

/** A long press on a row of a QuickAdapter; returns whether it consumed the press. */
interface ItemLongClickListener<T> {
    fun onItemLongClick(view: View, item: T, position: Int): Boolean
}

package com.bx.adsdk

import android.view.View

/** A tap on one row of a list: the row's view, its item and its position. */
interface OnItemClickListener<T> {
    fun onItemClick(view: View, item: T?, position: Int)
}

/*
 * Tracks a single selected position on top of BaseQuickAdapter. Item clicks and child clicks both
 * report to checkedSelectListener, then store the new position and clear checkedTxt. setNewData
 * resets the selection to 0, while justSetNewData keeps it.
 */
package com.dranorix.kittykeeping.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseQuiteSelectAdapter<T, K : BaseViewHolder>
    : BaseQuickAdapter<T, BaseViewHolder> {

    var checkedIndex: Int = 0
    var checkedSelectListener: (((pos: Int, lastPos: Int, item: T) -> Unit))? = null
    var checkedTxt: String? = null
    /**
     * Fails when mData is null or checkedIndex is out of range, which includes an empty list at
     * the default index 0.
     */
    val checkedItem: T
        get() = mData!![checkedIndex]

    constructor(layoutResId: Int, data: MutableList<T>) : super(layoutResId, data) {
        initChildListeners()
    }

    constructor(data: MutableList<T>) : super(data) {
        initChildListeners()
    }

    constructor(layoutResId: Int) : super(layoutResId) {
        initChildListeners()
    }

    override fun setNewData(data: MutableList<T>?) {
        super.setNewData(data)
        checkedIndex = 0
    }

    /**
     * checkedIndex is kept, so it can point past the end of a shorter new list.
     */
    fun justSetNewData(data: MutableList<T>?) {
        super.setNewData(data)
    }

    private fun initDefaultListeners() {
        onItemClickListener = OnItemClickListener { _, _, position ->
            checkedSelectListener?.invoke(position, checkedIndex, mData[position])
            checkedIndex = position
            checkedTxt = null
        }
    }

    private fun initChildListeners() {
        initDefaultListeners()
        onItemChildClickListener = OnItemChildClickListener { _, _, position ->
            checkedSelectListener?.invoke(position, checkedIndex, mData[position])
            checkedIndex = position
            checkedTxt = null
        }
    }
}

package com.dranorix.kittykeeping.diff

import androidx.recyclerview.widget.DiffUtil
import com.dranorix.kittykeeping.data.model.bill.Bill

/**
 * The difference between two lists of day groups (the day's label and its bills): a group is the
 * same item when its day label is, and unchanged when it holds the same bills with the same
 * category, amount, time and note.
 */
class BillRecordDiffUtil(
    private val newList: List<Pair<String, MutableList<Bill>>>,
    private val oldList: List<Pair<String, MutableList<Bill>>>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].first == newList[newItemPosition].first

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition].second
        val new = newList[newItemPosition].second
        return old.size == new.size && old.indices.all { i ->
            old[i].localId == new[i].localId && old[i].cate == new[i].cate && old[i].money == new[i].money &&
                old[i].day == new[i].day && old[i].desc == new[i].desc
        }
    }
}

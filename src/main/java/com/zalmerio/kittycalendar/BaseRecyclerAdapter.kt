/*
 * A generic RecyclerView adapter that keeps a list of items which only grows, and leaves creating
 * and binding the rows to subclasses. onCreateViewHolder stores each new holder in its item view's
 * tag and gives every row the same click dispatcher. On a click, the dispatcher reads the holder
 * back from the tag and passes its adapter position and item id to the listener set through
 * setOnItemClickListener, if one is set. Each add notifies just the inserted rows rather than
 * redrawing the whole list.
 */
package com.zalmerio.kittycalendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context = mContext

    interface OnItemClickListener {
        fun onItemClick(position: Int, itemId: Long)
    }

    private var itemClickListener: OnItemClickListener?=null

    val items = mutableListOf<T>()

    var inflater: LayoutInflater = LayoutInflater.from(context)

    fun addItems(
        newItems: List<T>?
    ) {
        // A null or empty list is ignored, so no empty range is notified.
        if (newItems != null && newItems.size > 0) {
            items.addAll(newItems)
            // Read after addAll, so the first new row is the size less the rows added.
            notifyItemRangeInserted(items.size - newItems.size, newItems.size)
        }
    }


    fun addItem(
        item: T?
    ) {
        if (item != null) {
            items.add(item)
            // Runs after add, so the new row is the last one.
            notifyItemInserted(items.size - 1)
        }
    }

    fun getItem(position: Int): T? {
        // An out-of-range position such as -1, which RecyclerView.NO_POSITION uses for a detached
        // holder, returns null instead of throwing.
        return if (position in 0..<items.size) items[position] else null
    }


    override fun getItemCount(): Int {
        return items.size
    }

    abstract fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder?

    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: T, position: Int)

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, items[position], position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createItemViewHolder(parent, viewType)
        if (holder != null) {
            // the click dispatcher reads the holder back from the tag
            holder.itemView.tag = holder
            holder.itemView.setOnClickListener(clickDispatcher)
        }
        return holder!!
    }

    /**
     * One listener instance serves every row, and it reads itemClickListener only at click time,
     * so a listener set after rows exist still receives clicks.
     */
    private val clickDispatcher = object :ClickDispatcher(){
        override fun onItemClick(position: Int, itemId: Long) {
            itemClickListener?.onItemClick(position, itemId)
        }

    }

    abstract class ClickDispatcher : View.OnClickListener {

        override fun onClick(v: View) {
            // This cast relies on the tag that onCreateViewHolder stores.
            val holder = v.tag as RecyclerView.ViewHolder
            onItemClick(holder.adapterPosition, holder.itemId)
        }

        abstract fun onItemClick(position: Int, itemId: Long)
    }
}

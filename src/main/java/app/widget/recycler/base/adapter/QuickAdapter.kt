package app.widget.recycler.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.widget.recycler.base.holder.ItemViewHolder
import app.widget.recycler.base.type.ItemLayoutSelector
import lib.adapter.listener.ItemClickListener

/**
 * The app's list adapter: a row per item of [data], inflated from the layout its
 * [ItemLayoutSelector] picks (one layout for all rows with the layout constructors), below any
 * header views and above the footer views. A subclass fills a row in [convert], and updates part of it in [convertPayloads] when a
 * row is refreshed with a payload.
 */
abstract class QuickAdapter<T>(
    data: MutableList<T>?,
    private val layoutSelector: ItemLayoutSelector<T>
) : RecyclerView.Adapter<ItemViewHolder>() {

    constructor(@LayoutRes layoutRes: Int) : this(null, ItemLayoutSelector<T> { _, _ -> layoutRes })

    constructor(data: MutableList<T>?, @LayoutRes layoutRes: Int) :
            this(data, ItemLayoutSelector<T> { _, _ -> layoutRes })

    constructor(layoutSelector: ItemLayoutSelector<T>) : this(null, layoutSelector)

    var data: MutableList<T> = data ?: mutableListOf()
        private set

    lateinit var context: Context
        private set

    private val headers = mutableListOf<View>()

    val headerCount: Int get() = headers.size

    private val footers = mutableListOf<View>()

    val footerCount: Int get() = footers.size

    private var itemClickListener: ItemClickListener<T>? = null

    abstract fun convert(holder: ItemViewHolder, item: T?, position: Int)

    open fun convertPayloads(holder: ItemViewHolder, item: T?, position: Int, payloads: MutableList<Any>) {
    }

    fun setOnItemClickListener(listener: ItemClickListener<T>?): QuickAdapter<T> {
        itemClickListener = listener
        return this
    }

    /** Adds a row above the items; item positions stay counted from the first item. */
    fun addHeaderView(view: View): QuickAdapter<T> {
        headers.add(view)
        notifyItemInserted(headers.size - 1)
        return this
    }

    fun addFooterView(view: View): QuickAdapter<T> {
        footers.add(view)
        notifyItemInserted(headers.size + data.size + footers.size - 1)
        return this
    }

    /** Shows [list] in place of the rows shown. */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: Collection<T>?) {
        data = list?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    /** Whether [position] is the last item's (footers not counted). */
    fun isLastPosition(position: Int): Boolean = position == data.size - 1

    fun removeAt(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(headers.size + position)
    }

    /** Redraws one row; with a payload only [convertPayloads] runs. */
    fun refreshItem(position: Int, payload: Any?) = notifyItemChanged(headers.size + position, payload)

    /** Redraws every item row with [payload]. */
    fun refreshAllItems(payload: Any?) = notifyItemRangeChanged(headers.size, data.size, payload)

    override fun getItemCount(): Int = headers.size + data.size + footers.size

    override fun getItemViewType(position: Int): Int {
        if (position < headers.size) return HEADER_TYPE - position
        val itemPosition = position - headers.size
        return if (itemPosition >= data.size) FOOTER_TYPE - (itemPosition - data.size)
        else layoutSelector.getLayoutId(data[itemPosition], itemPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        if (viewType <= HEADER_TYPE) {
            val header = headers[HEADER_TYPE - viewType]
            (header.parent as? ViewGroup)?.removeView(header)
            return ItemViewHolder(header)
        }
        if (viewType <= FOOTER_TYPE) {
            val footer = footers[FOOTER_TYPE - viewType]
            (footer.parent as? ViewGroup)?.removeView(footer)
            return ItemViewHolder(footer)
        }
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemPosition = position - headers.size
        if (itemPosition !in data.indices) return
        val item = data[itemPosition]
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition - headers.size
                if (pos in data.indices) listener.onItemClick(v, data[pos], pos)
            }
        }
        convert(holder, item, itemPosition)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val itemPosition = position - headers.size
        if (payloads.isEmpty() || itemPosition !in data.indices) {
            onBindViewHolder(holder, position)
        } else {
            convertPayloads(holder, data[itemPosition], itemPosition, payloads)
        }
    }

    private companion object {
        const val FOOTER_TYPE = -1000
        const val HEADER_TYPE = -2000
    }
}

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
 * [ItemLayoutSelector] picks (one layout for all rows with the layout constructors), then footer
 * views. A subclass fills a row in [convert], and updates part of it in [convertPayloads] when a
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

    fun addFooterView(view: View): QuickAdapter<T> {
        footers.add(view)
        notifyItemInserted(data.size + footers.size - 1)
        return this
    }

    /** Shows [list] in place of the rows shown. */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: Collection<T>?) {
        data = list?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    fun removeAt(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Redraws one row; with a payload only [convertPayloads] runs. */
    fun refreshItem(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    /** Redraws every item row with [payload]. */
    fun refreshAllItems(payload: Any?) = notifyItemRangeChanged(0, data.size, payload)

    override fun getItemCount(): Int = data.size + footers.size

    override fun getItemViewType(position: Int): Int =
        if (position >= data.size) FOOTER_TYPE - (position - data.size)
        else layoutSelector.getLayoutId(data[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        if (viewType <= FOOTER_TYPE) {
            val footer = footers[FOOTER_TYPE - viewType]
            (footer.parent as? ViewGroup)?.removeView(footer)
            return ItemViewHolder(footer)
        }
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (position >= data.size) return
        val item = data[position]
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition
                if (pos in data.indices) listener.onItemClick(v, data[pos], pos)
            }
        }
        convert(holder, item, position)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || position >= data.size) {
            onBindViewHolder(holder, position)
        } else {
            convertPayloads(holder, data[position], position, payloads)
        }
    }

    private companion object {
        const val FOOTER_TYPE = -1000
    }
}

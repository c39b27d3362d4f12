package app.widget.recycler.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.widget.recycler.base.holder.ItemViewHolder
import app.widget.recycler.base.type.ItemLayoutSelector
import lib.adapter.listener.ItemClickListener
import lib.adapter.listener.ItemDragListener
import recycler.adapter.listener.ItemBindListener
import repackaged.recycler.core.adapter.listener.ItemLongClickListener

/**
 * The app's list adapter: a row per item of [data], inflated from the layout its
 * [ItemLayoutSelector] picks (one layout for all rows with the layout constructors), below any
 * header views and above the footer views. A subclass fills a row in [convert], and updates part of it in [convertPayloads] when a
 * row is refreshed with a payload. With [setUseEmpty] and an [setEmptyItem], an empty list shows one empty row in place of the
 * items; headers and footers then show only as [setHeaderFooterEmpty] says.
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

    private var itemLongClickListener: ItemLongClickListener<T>? = null

    private var itemBindListener: ItemBindListener<T>? = null

    private var itemDragListener: ItemDragListener<T>? = null

    /** Whether a long press picks a row up to move it (app.ui.item.ItemDragCallback reads it). */
    var isDragEnabled = false
        private set

    private var useEmpty = false
    private var headerWithEmpty = false
    private var footerWithEmpty = false
    private var emptyItem: EmptyItemProvider? = null
    private var emptyData: Any? = null
    private var emptyClick: View.OnClickListener? = null
    private var emptyWidth = ViewGroup.LayoutParams.MATCH_PARENT
    private var emptyHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    private val emptyShown: Boolean get() = useEmpty && emptyItem != null && data.isEmpty()

    /** Header rows on screen: none while the empty row shows, unless [setHeaderFooterEmpty] keeps them. */
    private val shownHeaders: Int get() = if (emptyShown && !headerWithEmpty) 0 else headers.size

    private val shownFooters: Int get() = if (emptyShown && !footerWithEmpty) 0 else footers.size

    private val itemRows: Int get() = if (emptyShown) 1 else data.size

    abstract fun convert(holder: ItemViewHolder, item: T?, position: Int)

    open fun convertPayloads(holder: ItemViewHolder, item: T?, position: Int, payloads: MutableList<Any>) {
    }

    fun setOnItemClickListener(listener: ItemClickListener<T>?): QuickAdapter<T> {
        itemClickListener = listener
        return this
    }

    fun setOnItemLongClickListener(listener: ItemLongClickListener<T>?): QuickAdapter<T> {
        itemLongClickListener = listener
        return this
    }

    /** [listener] is told of each item row bound, after [convert] filled it (to hang clicks on the row's views). */
    fun setOnItemBindListener(listener: ItemBindListener<T>?): QuickAdapter<T> {
        itemBindListener = listener
        return this
    }

    fun enableDrag(): QuickAdapter<T> {
        isDragEnabled = true
        return this
    }

    fun disableDrag(): QuickAdapter<T> {
        isDragEnabled = false
        return this
    }

    fun setOnItemDragListener(listener: ItemDragListener<T>?): QuickAdapter<T> {
        itemDragListener = listener
        return this
    }

    /** Whether the row at [adapterPosition] shows an item (not a header, footer or the empty row). */
    fun isItemRow(adapterPosition: Int): Boolean = !emptyShown && adapterPosition - shownHeaders in data.indices

    fun onItemDragStart(holder: ItemViewHolder) {
        val position = holder.bindingAdapterPosition - shownHeaders
        itemDragListener?.onItemDragStart(holder, data.getOrNull(position), position)
    }

    /** Moves the dragged row's item to the place of the row under it. */
    fun onItemDragMoving(source: ItemViewHolder, target: ItemViewHolder) {
        val from = source.bindingAdapterPosition - shownHeaders
        val to = target.bindingAdapterPosition - shownHeaders
        if (from !in data.indices || to !in data.indices) return
        data.add(to, data.removeAt(from))
        notifyItemMoved(source.bindingAdapterPosition, target.bindingAdapterPosition)
        itemDragListener?.onItemDragMoving(source, from, target, to, data[to])
    }

    fun onItemDragEnd(holder: ItemViewHolder) {
        val position = holder.bindingAdapterPosition - shownHeaders
        itemDragListener?.onItemDragEnd(holder, data.getOrNull(position), position)
    }

    /** Whether an empty list shows the row set by [setEmptyItem]. */
    @SuppressLint("NotifyDataSetChanged")
    fun setUseEmpty(use: Boolean): QuickAdapter<T> {
        useEmpty = use
        notifyDataSetChanged()
        return this
    }

    /** Whether the header and footer rows stay on screen beside the empty row. */
    @SuppressLint("NotifyDataSetChanged")
    fun setHeaderFooterEmpty(header: Boolean, footer: Boolean): QuickAdapter<T> {
        headerWithEmpty = header
        footerWithEmpty = footer
        notifyDataSetChanged()
        return this
    }

    /** The empty row's layout width and height. */
    @SuppressLint("NotifyDataSetChanged")
    fun setEmptySize(width: Int, height: Int): QuickAdapter<T> {
        emptyWidth = width
        emptyHeight = height
        if (emptyShown) notifyDataSetChanged()
        return this
    }

    /**
     * The row an empty list shows: a new [itemClass] fills it with [data], and [click] is its action
     * (see [EmptyItemProvider.bind]).
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEmptyItem(itemClass: Class<out EmptyItemProvider>, data: Any? = null, click: View.OnClickListener? = null): QuickAdapter<T> {
        emptyItem = itemClass.getDeclaredConstructor().newInstance()
        emptyData = data
        emptyClick = click
        notifyDataSetChanged()
        return this
    }

    /** Adds a row above the items; item positions stay counted from the first item. */
    @SuppressLint("NotifyDataSetChanged")
    fun addHeaderView(view: View): QuickAdapter<T> {
        headers.add(view)
        if (shownHeaders == headers.size) notifyItemInserted(headers.size - 1) else notifyDataSetChanged()
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addFooterView(view: View): QuickAdapter<T> {
        footers.add(view)
        if (shownFooters == footers.size) notifyItemInserted(shownHeaders + itemRows + footers.size - 1) else notifyDataSetChanged()
        return this
    }

    fun removeFooterView(view: View) {
        val index = footers.indexOf(view)
        if (index < 0) return
        val shown = shownFooters > 0
        footers.removeAt(index)
        if (shown) notifyItemRemoved(shownHeaders + itemRows + index)
    }

    /** Shows [list] in place of the rows shown. */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: Collection<T>?) {
        data = list?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    /** Adds [list] after the rows shown. */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: Collection<T>?) {
        if (list.isNullOrEmpty()) return
        val emptyBefore = emptyShown
        val start = data.size
        data.addAll(list)
        if (emptyBefore) notifyDataSetChanged() else notifyItemRangeInserted(shownHeaders + start, list.size)
    }

    /**
     * Shows [diff]'s new list in place of the rows shown, telling the list only of the rows that
     * [diff] finds added, removed, moved or changed. Returns whether the new list is empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDiffList(diff: ListDiffCallback<T>, detectMoves: Boolean): Boolean {
        val oldList = data
        val newList = diff.newList?.toMutableList() ?: mutableListOf()
        val emptyBefore = emptyShown
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                diff.areItemsTheSame(oldList[oldPosition], newList[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                diff.areContentsTheSame(oldList[oldPosition], newList[newPosition])
        }, detectMoves)
        data = newList
        if (emptyBefore || emptyShown) {
            notifyDataSetChanged()
        } else {
            val offset = shownHeaders
            result.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(offset + position, count)
                override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(offset + position, count)
                override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(offset + fromPosition, offset + toPosition)
                override fun onChanged(position: Int, count: Int, payload: Any?) =
                    notifyItemRangeChanged(offset + position, count, payload)
            })
        }
        return newList.isEmpty()
    }

    fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    /** Whether [position] is the last item's (footers not counted). */
    fun isLastPosition(position: Int): Boolean = position == data.size - 1

    @SuppressLint("NotifyDataSetChanged")
    fun removeAt(position: Int) {
        val offset = shownHeaders
        data.removeAt(position)
        if (emptyShown) notifyDataSetChanged() else notifyItemRemoved(offset + position)
    }

    /** Redraws one row; with a payload only [convertPayloads] runs. */
    fun refreshItem(position: Int, payload: Any?) = notifyItemChanged(shownHeaders + position, payload)

    /** Redraws every item row with [payload]. */
    fun refreshAllItems(payload: Any?) = notifyItemRangeChanged(shownHeaders, data.size, payload)

    override fun getItemCount(): Int = shownHeaders + itemRows + shownFooters

    override fun getItemViewType(position: Int): Int {
        if (position < shownHeaders) return HEADER_TYPE - position
        val itemPosition = position - shownHeaders
        if (itemPosition >= itemRows) return FOOTER_TYPE - (itemPosition - itemRows)
        return if (emptyShown) EMPTY_TYPE else layoutSelector.getLayoutId(data[itemPosition], itemPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        if (viewType == EMPTY_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(emptyItem!!.layoutId, parent, false)
            view.layoutParams = RecyclerView.LayoutParams(emptyWidth, emptyHeight)
            return ItemViewHolder(view)
        }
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
        val itemPosition = position - shownHeaders
        if (emptyShown) {
            if (itemPosition == 0) emptyItem?.bind(holder, emptyData, emptyClick)
            return
        }
        if (itemPosition !in data.indices) return
        val item = data[itemPosition]
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition - shownHeaders
                if (pos in data.indices) listener.onItemClick(v, data[pos], pos)
            }
        }
        itemLongClickListener?.let { listener ->
            holder.itemView.setOnLongClickListener { v ->
                val pos = holder.bindingAdapterPosition - shownHeaders
                pos in data.indices && listener.onItemLongClick(v, data[pos], pos)
            }
        }
        convert(holder, item, itemPosition)
        itemBindListener?.onBind(holder, item, itemPosition)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val itemPosition = position - shownHeaders
        if (payloads.isEmpty() || emptyShown || itemPosition !in data.indices) {
            onBindViewHolder(holder, position)
        } else {
            convertPayloads(holder, data[itemPosition], itemPosition, payloads)
        }
    }

    private companion object {
        const val FOOTER_TYPE = -1000
        const val HEADER_TYPE = -2000
        const val EMPTY_TYPE = -1
    }
}

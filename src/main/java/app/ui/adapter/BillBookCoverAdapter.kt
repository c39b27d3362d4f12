/*
 * Shows the covers with one highlighted choice held in selectedPosition, which starts at 0. A
 * click repaints only the old row and the new row through refreshItem payloads, and
 * convertPayloads turns those into the plain or the highlighted style. getSelectedItem reads the
 * item at the stored position. selectByCover only moves the index, so rows must be bound again for
 * the change to show.
 */
package app.ui.adapter

import android.view.View
import com.dranorix.kittykeeping.data.model.BillBookCover
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 文件描述：封面-适配器实现
 */
class BillBookCoverAdapter : QuickAdapter<BillBookCover>(R.layout.item_bill_book_cover) {
    private var selectedPosition = 0

    override fun convert(holder: ItemViewHolder, item: BillBookCover?, position: Int) {
        if (item == null) return
        holder.setImageResource(R.id.imageView, item.coverResource)
                .setText(R.id.nameTv, "·${item.name}·")
                .setOnItemClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // position is the one captured when the row was bound; clicking the cover
                        // that is already selected does nothing, and the old row is cleared before
                        // the new one is marked.
                        if (position == selectedPosition) return
                        refreshItem(selectedPosition, "unselect")
                        refreshItem(position, "select")
                        selectedPosition = position
                    }
                })

        if (position == selectedPosition) {
            holder.setBackgroundResource(R.id.imageView, R.mipmap.accountbook_cover_selected)
                    .setTextColor(R.id.nameTv, "#F6657D")
        } else {
            holder.setBackground(R.id.imageView, null)
                    .setTextColor(R.id.nameTv, "#888888")
        }
    }

    override fun convertPayloads(holder: ItemViewHolder, item: BillBookCover?, position: Int, payloads: MutableList<Any>) {
        super.convertPayloads(holder, item, position, payloads)
        if (payloads.contains("unselect")) {
            holder.setBackground(R.id.imageView, null)
                    .setTextColor(R.id.nameTv, "#888888")
        } else if (payloads.contains("select")) {
            holder.setBackgroundResource(R.id.imageView, R.mipmap.accountbook_cover_selected)
                    .setTextColor(R.id.nameTv, "#F6657D")
        }
    }

    fun getSelectedItem(): BillBookCover? = getItemOrNull(selectedPosition)

    fun selectByCover(cover: String?) {
        // Empty data or an empty cover falls back to the first item; a cover that matches nothing
        // leaves the previous index in place.
        if (data.isNullOrEmpty() || cover.isNullOrEmpty()) {
            selectedPosition = 0
            return
        }
        data.forEachIndexed { index, item ->
            if (item.cover == cover) {
                selectedPosition = index
                return
            }
        }
    }
}

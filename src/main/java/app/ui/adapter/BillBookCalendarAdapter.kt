/*
 * Binds book rows for the calendar book picker. A full bind sets the cover, the name and the
 * checkbox. A partial bind with payload 1 refreshes only the name colour and the checkbox after a
 * book's select flag changes. getCheckState sums up the list's selection as 0, 1 or 2.
 */
package app.ui.adapter

import android.widget.CheckBox
import com.dranorix.kittykeeping.data.model.BillBook
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class BillBookCalendarAdapter : QuickAdapter<BillBook>(R.layout.item_bill_book_choices_calendar) {
    override fun convert(holder: ItemViewHolder, item: BillBook?, position: Int) {
        item?.let {
            holder.setImageResource(R.id.iv_book, it.coverResource)
                .setText(R.id.tv_name, it.name)
                .setTextColor(R.id.tv_name, if (it.select) "#F4647B" else "#17221D")
                .getView<CheckBox>(R.id.cb_choose)?.apply {
                    isChecked = it.select
                    // With isClickable false the checkbox cannot toggle itself, so it only mirrors
                    // the item's select flag.
                    isClickable = false
                }
        }
    }

    override fun convertPayloads(
        holder: ItemViewHolder,
        item: BillBook?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(holder, item, position, payloads)
        if (payloads.contains(1)) {
            item?.let {
                holder.setTextColor(R.id.tv_name, if (it.select) "#F4647B" else "#17221D")
                holder.getView<CheckBox>(R.id.cb_choose).isChecked = it.select
            }
        }
    }

    //获取账本的选中状态
    fun getCheckState(): Int {
        val select = data.filter {
            it.select
        }
        // With 3 books, 0 selected returns 0, 1 selected returns 1, and 3 selected returns 2,
        // because the count is compared with itemCount.
        return when {
            select.isEmpty() -> 0 // 全部非选
            select.size == itemCount -> 2 // 全选
            else -> 1 // 部分选中
        }
    }
}

/*
 * Binds each row of the book chooser with its cover and name; a null item gets image resource 0
 * and a null name.
 */
package app.ui.adapter

import com.dranorix.kittykeeping.data.model.BillBook
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 选择账本适配器
 */
class BillBookChooseAdapter: QuickAdapter<BillBook>(R.layout.item_bill_book_choose) {
    override fun convert(holder: ItemViewHolder, item: BillBook?, position: Int) {
        holder.setImageResource(R.id.coverIv, item?.coverResource?:0)
                .setText(R.id.bookNameTv, item?.name)
    }
}

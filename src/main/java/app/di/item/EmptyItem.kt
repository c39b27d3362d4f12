package app.di.item

import android.view.View
import app.widget.recycler.base.adapter.EmptyItemProvider
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.EmptyData
import com.youqi.miaomiao.R

/**
 * The bill lists' empty row (layout_bill_empty): the message, the bill book's name when the data
 * is an [EmptyData], and the screen's action on the "new bill" button, which shows only when
 * there is an action. The data may also be the message alone.
 */
class EmptyItem : EmptyItemProvider() {
    override val layoutId: Int = R.layout.layout_bill_empty

    override fun bind(holder: ItemViewHolder, data: Any?, click: View.OnClickListener?) {
        val empty = data as? EmptyData
        holder.setText(R.id.errorTv, empty?.msg ?: data as? String)
            .setText(R.id.textView, empty?.bookName)
            .setVisible(R.id.textView, empty?.bookName != null)
            .setVisible(R.id.tvGoNewBill, click != null)
            .setOnClickListener(R.id.tvGoNewBill, click)
    }
}

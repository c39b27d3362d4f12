package app.ui.adapter

import android.widget.TextView
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.Cate
import com.youqi.miaomiao.R

/**
 * 类别管理：the shown categories (a remove button that hides one, a handle to drag it), then the
 * "更多类别" row and the hidden categories (an add button that shows one again).
 */
class CateManageAdapter : QuickAdapter<Cate>({ item, _ ->
    when (item?.itemType) {
        Cate.DEFAULT_ITEM_VIEW -> R.layout.item_cate_manage
        Cate.HIDDEN_CATE_VIEW -> R.layout.item_cate_manager
        Cate.MORE_CATE_VIEW -> R.layout.item_more_cate
        else -> R.layout.item_cate_empty
    }
}) {

    /** Called with the category whose remove (hide) or add (show) button was tapped. */
    var onHide: (Cate) -> Unit = {}
    var onShow: (Cate) -> Unit = {}

    override fun convert(holder: ItemViewHolder, item: Cate?, position: Int) {
        item ?: return
        when (item.itemType) {
            Cate.DEFAULT_ITEM_VIEW -> holder.setText(R.id.textView92, item.title)
                .setImageResource(R.id.imageView89, if (item.iconResource != 0) item.iconResource else R.drawable.records_default)
                .setOnClickListener(R.id.delete) { onHide(item) }
            Cate.HIDDEN_CATE_VIEW -> holder.setText(R.id.textView92, item.title)
                .setImageResource(R.id.imageView89, if (item.iconResource != 0) item.iconResource else R.drawable.records_default)
                .setOnClickListener(R.id.addIv) { onShow(item) }
            Cate.MORE_CATE_VIEW -> (holder.itemView as TextView).text = item.title
        }
    }
}

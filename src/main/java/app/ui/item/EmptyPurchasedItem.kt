package app.ui.item

import android.view.View
import app.widget.recycler.base.adapter.EmptyItemProvider
import app.widget.recycler.base.holder.ItemViewHolder
import com.youqi.miaomiao.R

/** The bought lists when no list is bought up yet (layout_empty_text). */
class EmptyPurchasedItem : EmptyItemProvider() {
    override val layoutId: Int = R.layout.layout_empty_text

    override fun bind(holder: ItemViewHolder, data: Any?, click: View.OnClickListener?) {
        holder.setText(R.id.tv_hint, "还没有已购的清单哦喵~")
    }
}

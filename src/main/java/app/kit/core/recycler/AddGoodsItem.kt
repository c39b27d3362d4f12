package app.kit.core.recycler

import android.view.View
import app.widget.recycler.base.adapter.EmptyItemProvider
import app.widget.recycler.base.holder.ItemViewHolder
import com.youqi.miaomiao.R

/**
 * A list's goods when it has none (layout_shopping_goods_empty): its add button runs the screen's
 * action, which opens the add-goods dialog.
 */
class AddGoodsItem : EmptyItemProvider() {
    override val layoutId: Int = R.layout.layout_shopping_goods_empty

    override fun bind(holder: ItemViewHolder, data: Any?, click: View.OnClickListener?) {
        holder.setOnClickListener(R.id.tv_add_goods, click)
    }
}

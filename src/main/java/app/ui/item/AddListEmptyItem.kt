package app.ui.item

import android.view.View
import app.widget.recycler.base.adapter.EmptyItemProvider
import app.widget.recycler.base.holder.ItemViewHolder
import com.youqi.miaomiao.R

/**
 * The lists still to buy when there are none (layout_rlv_shopping_want_empty): its button runs the
 * screen's action, which starts a new list.
 */
class AddListEmptyItem : EmptyItemProvider() {
    override val layoutId: Int = R.layout.layout_rlv_shopping_want_empty

    override fun bind(holder: ItemViewHolder, data: Any?, click: View.OnClickListener?) {
        holder.setOnClickListener(R.id.tv_button, click)
    }
}

/*
 * Lists wish plan names and marks the one equal to selected with a check and red text. setSelected
 * only stores the value, so rows change only when they are bound again.
 */
package app.ui.adapter

import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class WishPlanAdapter : QuickAdapter<String>(R.layout.item_plan_wish) {
    private var selected = ""

    fun getSelected() = selected

    fun setSelected(selected: String) {
        this.selected = selected
    }

    override fun convert(holder: ItemViewHolder, item: String?, position: Int) {
        holder.setText(R.id.tv_name, item)
            .setVisible(R.id.iv_choose, selected == item)
            .setTextColor(R.id.tv_name, if (selected == item) "#FB6464" else "#000000")
    }

}

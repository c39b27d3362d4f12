/*
 * Fills each grid cell from a Value through QuickAdapter's convert, reusing the item_fund_icon
 * cell layout with its iv_choose mark always hidden.
 */
package app.ui.adapter

import android.widget.ImageView
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.Value
import com.youqi.miaomiao.R

/**
 * The account types of one group (FundAccountTypeAdapter's grid): each type's icon and name.
 */
class ValueAdapter : QuickAdapter<Value>(R.layout.item_fund_icon) {

    override fun convert(holder: ItemViewHolder, item: Value?, position: Int) {
        // A null item returns early, so the cell keeps whatever text and icon it already showed.
        item ?: return
        holder.setText(R.id.tv_name, item.name)
            .setVisible(R.id.iv_choose, false)
        holder.getView<ImageView>(R.id.iv_icon)
            .loadImageUrl(item.icon, R.mipmap.ic_no_fund_account, R.mipmap.ic_no_fund_account)
    }
}

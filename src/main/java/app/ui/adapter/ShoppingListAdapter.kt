/*
 * Binds shopping list rows with a rounded cover, the name, the item count and an expiring-soon
 * hint, and marks the row whose clientId equals selectedClientId as selected.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import app.util.DensityUtils
import coil.transform.RoundedCornersTransformation
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class ShoppingListAdapter : QuickAdapter<ShoppingListEntity>(
    R.layout.item_rlv_shopping_list
) {

    // the list chooser's current list, shown selected (0: none)
    private var selectedClientId = 0L

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedClientId(clientId: Long) {
        selectedClientId = clientId
        // Every row is rebound because the old and new selected rows may be anywhere in the list.
        notifyDataSetChanged()
    }

    override fun convert(holder: ItemViewHolder, item: ShoppingListEntity?, position: Int) {
        if (item != null) {
            // isSelected lets state-list drawables in the row layout show the selected look.
            holder.itemView.isSelected = item.clientId == selectedClientId
            // 绑定数据
            holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_num, "${item.itemsCount}件")
            holder.getView<ImageView>(R.id.iv_cover).loadImageUrl(
                item.icon,
                R.mipmap.ic_shopping_cover_default,
                R.mipmap.ic_shopping_cover_default,
                transformations = listOf(RoundedCornersTransformation(DensityUtils.dp2px(context, 6).toFloat()))
            )
            // The hint text is always set, but it is shown only when expireCount is above 0.
            holder.setText(R.id.tv_hint, "${item.expireCount}件商品即将过期")
                .setVisible(R.id.tv_hint, item.expireCount > 0)
        }
    }

}

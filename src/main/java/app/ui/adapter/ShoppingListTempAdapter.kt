/*
 * Binds each temporary shopping list entry's name and its icon, rounded with 8dp corners, passing
 * the default cover drawable twice; a null item keeps whatever was last bound.
 */
package app.ui.adapter

import android.widget.ImageView
import app.util.DensityUtils
import coil.transform.RoundedCornersTransformation
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListTempEntity
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class ShoppingListTempAdapter : QuickAdapter<ShoppingListTempEntity>(
    R.layout.item_rlv_shopping_list_temp
){

    override fun convert(holder: ItemViewHolder, item: ShoppingListTempEntity?, position: Int) {
        if (item != null) {
            val ivCover = holder.getView<ImageView>(R.id.iv_icon)
            // The dp value is converted to pixels first, because RoundedCornersTransformation
            // takes its radii in pixels.
            ivCover.loadImageUrl(item.icon,
                R.mipmap.ic_shopping_cover_default,
                R.mipmap.ic_shopping_cover_default,
                transformations = listOf(RoundedCornersTransformation(DensityUtils.dp2px(context, 8).toFloat()))
            )
            // 绑定数据
            holder.setText(R.id.tv_title, item.name)
        }
    }
}

/*
 * Binds product cells showing the name, stock count, VIP badge and an image loaded from the
 * product's avatar URL.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import app.util.ImageUrlUtils
import com.dranorix.kittykeeping.data.model.shop.Product
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class WarehouseAdapter : QuickAdapter<Product>(R.layout.item_warehouse) {


    override fun convert(holder: ItemViewHolder, item: Product?, position: Int) {
        // A null product is hidden with INVISIBLE so the cell keeps its size.
        if (item != null) {
            holder.setVisibility(R.id.itemLayout, View.VISIBLE)
                .setText(R.id.name, "·${item.name}·")
                .setText(R.id.count, "库存  ${item.count}")
                .setVisible(R.id.iv_vip, item.isVip)
            // The loading placeholder is shown on every bind and hidden by WarehouseImageListener
            // once the image arrives, so a recycled cell starts from the loading state again.
            val placeholder = holder.getView<ImageView>(R.id.iv_placeholder)
            placeholder.visibility = View.VISIBLE
            placeholder.loadImage(R.drawable.shop_prop_loading)
            val img = holder.getView<ImageView>(R.id.propImg)
            img.loadImageUrl(ImageUrlUtils.toImage(item.avatar).url, target = WarehouseImageListener(img, placeholder))
        } else {
            holder.setVisibility(R.id.itemLayout, View.INVISIBLE)
        }

    }
}

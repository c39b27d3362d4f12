/*
 * Binds shop product cards. VIP items show "VIP领取" and a VIP badge with no coin; other items show
 * their gold price. The new badge appears only on new items that are not VIP. The product image
 * loads through ShopImageCallback, which keeps a loading GIF showing until the image arrives.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import app.util.ImageUrlUtils
import com.dranorix.kittykeeping.data.model.shop.Product
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 商城适配器
 */
class ShopAdapter : QuickAdapter<Product>(R.layout.item_shop) {
    override fun convert(holder: ItemViewHolder, item: Product?, position: Int) {
        if (item == null) {
            // INVISIBLE keeps the space of the card for null entries.
            holder.setVisibility(R.id.itemLayout, View.INVISIBLE)
        } else {
            holder.setVisibility(R.id.itemLayout, View.VISIBLE)
                .setText(R.id.money, if (item.isVip) "VIP领取" else item.gold.toString())
                .setText(R.id.name, "·${item.name.trim()}·")
                .setVisible(R.id.iv_vip, item.isVip)
                .setVisible(R.id.iv_new, item.isNew && !item.isVip)
                .setImageResource(R.id.iv_new,R.mipmap.ic_prop_new)
                .setVisible(R.id.iv_coin, !item.isVip)
                .setTextSize(R.id.money, if (item.isVip) 15f else 17f)
            val placeholderView = holder.getView<ImageView>(R.id.iv_placeholder)
            // It is set visible on every bind because a recycled holder may have hidden it after
            // an earlier load succeeded.
            placeholderView.visibility = View.VISIBLE
            placeholderView.loadImageGif(R.drawable.shop_prop_loading)

            val imageView = holder.getView<ImageView>(R.id.propImg)
            val processor = ShopImageCallback(
                imageView,
                placeholderView
            )
            imageView.loadImageUrl(
                imageUrl = ImageUrlUtils.toImage(item.avatar).url,
                target = processor
            )
        }
    }
}

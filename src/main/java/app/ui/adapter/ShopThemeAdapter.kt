/*
 * Binds a shop card for each theme Product in one of three looks: VIP, paid with money, or paid
 * with gold. The card image loads asynchronously. A loading GIF stays up until ThemeImageListener
 * gets the result, and it is hidden only on success.
 */
package app.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.util.ImageUrlUtils
import app.util.MoneyUtils
import coil.target.Target
import com.dranorix.kittykeeping.data.model.shop.Product
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import java.text.DecimalFormat

class ShopThemeAdapter : QuickAdapter<Product>(R.layout.item_rlv_theme_new) {

    override fun convert(holder: ItemViewHolder, item: Product?, position: Int) {
        item ?: return
        holder.setText(R.id.tv_name, item.name)
            .setVisible(R.id.iv_timer, item.saleType == 3)

        when {
            // VIP takes precedence over every price setting and hides the new/hot corner badge.
            item.isVip ->{
                holder.setText(R.id.tv_remark, "VIP领取").setVisible(R.id.tv_remark,true)
                    .setVisible(R.id.tv_price,false)
                    .setTextColor(R.id.tv_name,"#4A4040")
                    .setBackgroundResource(R.id.rl_price,R.mipmap.ic_theme_price_bg_vip)
                    .setBackgroundResource(R.id.tv_name,R.mipmap.ic_theme_name_bg_vip)
                    .setVisible(R.id.iv_vip,true).setVisible(R.id.iv_left_top,false)
                    .setImageResource(R.id.iv_theme_bg, R.mipmap.ic_theme_bg_vip)
            }
            else ->{
                holder.setVisible(R.id.iv_left_top,item.isNew||item.isHot)
                    .setImageResource(R.id.iv_left_top,when{
                        item.isNew -> R.mipmap.ic_theme_new
                        item.isHot -> R.mipmap.ic_theme_hot
                        else -> 0
                    })
                    .setVisible(R.id.iv_vip,false)
                // payType 1 shows the money price with a currency symbol in the remark slot. Any
                // other payType shows the gold price.
                if(item.payType==1){
                    var price = MoneyUtils.formatAmountWithSymbol(item.price, "¥")
                    holder.setText(R.id.tv_remark, price).setVisible(R.id.tv_remark,true)
                    .setVisible(R.id.tv_price,false)
                    .setTextColor(R.id.tv_name,Color.WHITE)
                    .setBackgroundResource(R.id.rl_price,R.mipmap.ic_theme_price_bg_vip)
                    .setBackgroundResource(R.id.tv_name,R.mipmap.ic_theme_name_bg_money)
                    .setImageResource(R.id.iv_theme_bg, R.mipmap.ic_theme_bg_money)
                }else{
                    // For saleType 2 the gold price is hidden and a fixed remark label takes its
                    // place.
                    holder.setVisible(R.id.tv_remark,item.saleType==2)
                        .setText(R.id.tv_remark,"限时免费")
                        .setVisible(R.id.tv_price,item.saleType!=2)
                        .setText(R.id.tv_price, priceFormat.format(item.gold))
                        .setTextColor(R.id.tv_name,"#4A4040")
                        .setBackgroundResource(R.id.rl_price,R.mipmap.ic_theme_price_bg_normal)
                        .setBackgroundResource(R.id.tv_name,R.mipmap.ic_theme_name_bg_normal)
                        .setImageResource(R.id.iv_theme_bg, R.mipmap.ic_theme_bg)

                }
            }
        }

        val placeholder = holder.getView<ImageView>(R.id.iv_placeholder)
        // This is reset to visible on every bind, since a recycled holder may have had it hidden
        // by an earlier successful load.
        placeholder.visibility = View.VISIBLE
        placeholder.loadImageGif(R.drawable.shop_prop_loading)

        val themeIcon = holder.getView<ImageView>(R.id.iv_theme)

        // The result goes to ThemeImageListener, which sets the drawable on themeIcon and switches
        // the placeholder.
        themeIcon.loadImageUrl(ImageUrlUtils.toImage(item.avatar).url, target = ThemeImageListener(themeIcon,placeholder))
    }
    private class ThemeImageListener(private val themeView:ImageView,private val placeholderView:ImageView):Target{
        override fun onStart(placeholder: Drawable?) {
            super.onStart(placeholder)
            themeView.setImageDrawable(placeholder)
        }
        override fun onError(error: Drawable?) {
            super.onError(error)
            // On error the loading GIF stays visible alongside whatever error drawable is given.
            themeView.setImageDrawable(error)
            placeholderView.visibility = View.VISIBLE
        }

        override fun onSuccess(result: Drawable) {
            super.onSuccess(result)
            themeView.setImageDrawable(result)
            placeholderView.visibility = View.GONE }
    }
    /**
     * Formats gold with no decimal places, so 120.0 becomes "120".
     */
    private val priceFormat=DecimalFormat("0");

}

/*
 * Binds theme rows with the name, timer, VIP badge and background, then starts loading the theme
 * image from the avatar URL while a loading placeholder shows. ThemeImageCallback hides that
 * placeholder once the image arrives. bindState picks the remark text and backgrounds for the
 * row's state. convertPayloads reruns only bindState on a "change" payload, so state updates skip
 * the image reload.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.util.ImageUrlUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class ThemeAdapter : QuickAdapter<UserTheme>(R.layout.item_rlv_theme_new) {

    /**
     * 条目数据绑定
     * @param holder 控件处理器
     * @param item 条目
     */
    public override fun convert(holder: ItemViewHolder, item: UserTheme?, position: Int) {
        item ?: return
        holder.setText(R.id.tv_name, item.themeName)
            .setVisible(R.id.iv_timer, item.isTemporaryTheme())
            .setVisible(R.id.iv_left_top, false)
            .setVisible(R.id.iv_vip, item.isVip)
            .setVisible(R.id.tv_price, false)
            .setImageResource(R.id.iv_theme_bg,if (item.isVip) R.mipmap.ic_theme_bg_vip else R.mipmap.ic_theme_bg)
        // Shared with convertPayloads, so full and partial binds give the same state look.
        bindState(holder, item)
        val ivPlaceholder = holder.getView(R.id.iv_placeholder) as ImageView
        // Reset to visible on every bind, since a recycled row may have had it hidden by an
        // earlier successful load.
        ivPlaceholder.visibility = View.VISIBLE
        ivPlaceholder.loadImage(R.drawable.shop_prop_loading)
        //云端主题加载占位图
        val ivTheme = holder.getView(R.id.iv_theme) as ImageView
        ivTheme.loadImageUrl(ImageUrlUtils.toImage(item.avatar).url,
            target = ThemeImageCallback(ivTheme,ivPlaceholder))
    }

    public override fun convertPayloads(holder: ItemViewHolder, item: UserTheme?, position:Int, payloads: MutableList<Any>) {
        item ?: return
        if (payloads.contains("change")) bindState(holder, item)
    }

    /** The remark, price and name backgrounds of the row's state: default, VIP or normal. */
    private fun bindState(holder: ItemViewHolder, item: UserTheme) {
        // Checked in order, so a default theme that is also VIP shows as the current scene.
        if (item.isDefault) {
            //默认
            holder.setText(R.id.tv_remark, "当前场景")
                .setTextColor(R.id.tv_remark, Color.BLACK)
                .setBackgroundResource(R.id.rl_price, R.mipmap.ic_theme_price_bg_using)
                .setBackgroundResource(R.id.tv_name, R.mipmap.ic_theme_name_bg_using)
                .setTextColor(R.id.tv_name,"#F6657D")
        } else if (item.isVip) {
            //VIP
            holder.setText(R.id.tv_remark, if (!UserSession.isVip()) "续费VIP" else "切换进入")
                .setTextColor(R.id.tv_remark, if (!UserSession.isVip()) Color.BLACK else Color.WHITE)
                .setBackgroundResource(R.id.rl_price, if (!UserSession.isVip()) R.mipmap.ic_theme_price_bg_vip else R.mipmap.ic_theme_price_bg_normal)
                .setBackgroundResource(R.id.tv_name, R.mipmap.ic_theme_name_bg_vip)
                .setTextColor(R.id.tv_name,"#4A4040")
        } else {
            //普通
            holder.setText(R.id.tv_remark,"切换进入")
                .setTextColor(R.id.tv_remark, Color.WHITE)
                .setTextColor(R.id.tv_name,"#4A4040")
                .setBackgroundResource(R.id.rl_price, R.mipmap.ic_theme_price_bg_normal)
                .setBackgroundResource(R.id.tv_name, R.mipmap.ic_theme_name_bg_normal)
        }
    }
}

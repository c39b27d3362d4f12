/*
 * Binds a purchased goods row: the name, an optional description and the line total, then a state
 * badge and a hint chosen from the item's status and expiry. Status 3 or 4 is checked first, so
 * used-up or discarded goods never show an expiry badge.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.DateUtils2
import app.util.DensityUtils
import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class PurchasedGoodsAdapter : QuickAdapter<GoodsEntity>(
    R.layout.item_rlv_goods_purchased
) {

    override fun convert(holder: ItemViewHolder, item: GoodsEntity?, position: Int) {
        if (item == null) {
            return
        }
        // 绑定数据
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_desc, item.desc).setVisible(R.id.tv_desc, item.desc.isNotEmpty())
            .setText(R.id.tv_money, MoneyUtils.formatAmountWithSymbol(item.money * item.count, "¥"))

        val tvState: TextView = holder.getView(R.id.tv_state)
        val tvHint: TextView = holder.getView(R.id.tv_hint)
        // The cast needs tv_state's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        val lp = tvState.layoutParams as RelativeLayout.LayoutParams
        // Without a description the badge sits lower: a 15dp top margin instead of 10dp, and 8dp
        // below in both cases.
        val topMargin = if (item.desc.isEmpty()) 15 else 10
        lp.setMargins(0, DensityUtils.dp2px(context, topMargin), 0, DensityUtils.dp2px(context, 8))
        tvState.layoutParams = lp

        // Every branch sets the visibility of both the badge and the hint, because recycled
        // holders keep whatever the previous item left.
        if (item.status == 3) {
            tvState.text = "已用完"
            tvState.visibility = View.VISIBLE
            tvState.setBackgroundResource(R.drawable.shape_shopping_hint_gray_bg)

            tvHint.visibility = View.GONE
            tvState.setTextColor(Color.WHITE)
        } else if (item.status == 4) {
            tvState.text = "已丢弃"
            tvState.visibility = View.VISIBLE
            tvState.setBackgroundResource(R.drawable.shape_shopping_hint_gray_bg)

            tvHint.visibility = View.GONE
            tvState.setTextColor(Color.WHITE)
        } else if (item.isExpired() == 2) {
            tvState.text = "已过期"
            tvState.visibility = View.VISIBLE
            tvState.setBackgroundResource(R.drawable.shape_shopping_hint_red_bg)
            tvState.setTextColor(Color.WHITE)

            tvHint.visibility = View.VISIBLE
            tvHint.text = "显示已丢弃 >"
        } else if (item.isExpired() == 1) {
            // Days left are expireDate minus the current time in milliseconds, converted by
            // DateUtils2.millisToDays.
            tvState.text = "离过期日还剩${DateUtils2.millisToDays(item.expireDate - System.currentTimeMillis())}天"
            tvState.setTextColor(Color.parseColor("#F6657D"))
            tvState.visibility = View.VISIBLE
            tvState.setBackgroundResource(R.drawable.shape_shopping_hint_bg)

            tvHint.visibility = View.VISIBLE
            tvHint.text = "显示已用完 >"
        } else {
            // Goods that are neither finished nor expiring keep the badge's space with INVISIBLE
            // and show only the hint.
            tvState.visibility = View.INVISIBLE
            tvHint.visibility = View.VISIBLE
            tvHint.text = "显示已用完 >"
        }
    }
}

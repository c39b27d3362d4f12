/*
 * Lists goods under a header row, which is the null item, and the header shows an open or closed
 * arrow. The type provider picks the header layout for null, the normal layout for status 1 and a
 * grey layout for any other status. convert draws priority stars, the name, the description and
 * the total price. For grey rows it also picks a status label and a hint from the status and the
 * expiry state.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DateUtils2
import app.util.MoneyUtils
import app.util.ScreenUtils
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.youqi.miaomiao.R
import common.recyclerview.adapter.BaseMultiTypeAdapter
import common.recyclerview.callback.ItemTypeProvider
import app.widget.recycler.base.holder.ItemViewHolder
import app.util.DensityUtils

class GoodsAdapter : BaseMultiTypeAdapter<GoodsEntity?>(typeProvider = GoodsTypeProvider.typeProvider) {

    /**
     * Read only when the header is bound: true keeps the arrow at 0°, false turns it 180°, so a
     * change shows only after the header is rebound.
     */
    var open = true

    class GoodsTypeProvider : ItemTypeProvider<GoodsEntity?> {

        companion object {
            val typeProvider = GoodsTypeProvider()
        }

        override fun getItemViewType(model: GoodsEntity?, position: Int): Int {
            if (model == null) {
                // 物品头部
                return R.layout.item_goods_header
            }
            return if (model.status != 1) {
                R.layout.item_goods_grey  // 灰色
            } else {
                R.layout.item_goods  // 在用
            }
        }

    }


    override fun convert(holder: ItemViewHolder, item: GoodsEntity?, position: Int) {
        if (item == null) {
            val ivOpen = holder.getView<ImageView>(R.id.iv_open)
            if (open) {
                ivOpen.rotation = 0F
            } else {
                ivOpen.rotation = 180F
            }
            return
        }
        val llPriority = holder.getView<LinearLayout>(R.id.ll_priority)
        val priority = item.priority
        // Stars are cleared first because a recycled row may hold another item's stars. Priority
        // 3, for example, adds three star images, each with a 3dp end margin.
        llPriority?.removeAllViews()
        if (priority <= 0) {
            llPriority.visibility = View.GONE
        } else {
            for (i in 1..priority) {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.marginEnd = DensityUtils.dp2px(context, 3F)
                val view = ImageView(context)
                view.setImageResource(R.drawable.ic_album_star_select)
                llPriority.addView(view, params)
            }
            llPriority.visibility = View.VISIBLE
        }

        // The price is the unit money times count; for example, money 12 with count 3 shows a
        // total of 36 formatted with "¥".
        holder.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_remark, item.desc)
            .setVisible(R.id.tv_remark, item.desc.isNotEmpty())
            .setText(R.id.tv_price, MoneyUtils.formatAmountWithSymbol(item.money * item.count, "¥"))
        if (item.status != 1) {
            // 灰色的item
            val tvState = holder.getView<TextView>(R.id.tv_state)
            val tvHint = holder.getView<TextView>(R.id.tv_hint)

            // The checks run in order: status 3 and 4 win over any expiry state, then isExpired 2
            // gets the red label with a discard hint, then isExpired 1 gets the day countdown.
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
                tvHint.text = "丢弃>"
            } else if (item.isExpired() == 1) {
                // The remaining days come from the milliseconds left until expireDate, converted
                // by DateUtils2.millisToDays.
                val days = DateUtils2.millisToDays(item.expireDate - System.currentTimeMillis())
                tvState.text = "离过期日还剩${days}天"
                tvState.setTextColor(Color.parseColor("#F6657D"))
                tvState.visibility = View.VISIBLE
                tvState.setBackgroundResource(R.drawable.shape_shopping_hint_bg)
                tvHint.visibility = View.VISIBLE
                tvHint.text = "显示已用完 >"
            } else {
                // INVISIBLE, unlike GONE, keeps the label's space in the layout while the hint
                // stays shown.
                tvState.visibility = View.INVISIBLE
                tvHint.visibility = View.VISIBLE
                tvHint.text = "显示已用完 >"
            }
        }
    }
}

/*
 * Binds goods rows for sharing; status 1 switches a row to the grey frame, grey title and price,
 * and hides the select marker.
 */
package app.ui.adapter

import android.view.View
import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class ShoppingShareAdapter : QuickAdapter<GoodsEntity>(R.layout.item_shopping_share) {
    override fun convert(holder: ItemViewHolder, item: GoodsEntity?, position: Int) {
        // A null item never has status 1, so it gets the normal styling; INVISIBLE keeps the
        // marker's space so rows stay aligned.
        holder
            .setImageResource(R.id.iv_frame, if (item?.status == 1) R.mipmap.ic_shopping_share_frame_grey else R.mipmap.ic_shopping_share_frame)
            .setVisibility(R.id.iv_select, if (item?.status == 1) View.INVISIBLE else View.VISIBLE)
            .setText(R.id.tv_title, item?.name)
            .setText(R.id.tv_price, MoneyUtils.formatNegativeWithSymbol(item?.money, "¥"))
            .setTextColor(R.id.tv_price, if (item?.status == 1) "#888888" else "#F6657D")
            .setTextColor(R.id.tv_title, if (item?.status == 1) "#888888" else "#000000")
    }
}

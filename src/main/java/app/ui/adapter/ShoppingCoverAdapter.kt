/*
 * Shows selectable shopping-list covers and tracks the chosen one by adapter position. Clicking a
 * cover stores its position and refreshes all items with the "checked" payload. convertPayloads
 * handles that payload by swapping only the background frame, so the cover image is not reloaded.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import com.dranorix.kittykeeping.data.model.shopping.ShoppingIcon
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class ShoppingCoverAdapter : QuickAdapter<ShoppingIcon>(
    R.layout.item_shopping_list_cover
) {

    /**
     * Starts at 0, so the first cover shows as selected until another is clicked.
     */
    var selectedIndex = 0

    override fun convert(holder: ItemViewHolder, item: ShoppingIcon?, position: Int) {
        if (item == null) {
            // INVISIBLE keeps the empty slot's size in the layout.
            holder.itemView.visibility = View.INVISIBLE
            return
        }
        holder.itemView.visibility = View.VISIBLE

        // 绑定数据
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        ivCover.loadImageUrl(item.icon,
            R.mipmap.ic_shopping_cover_default,
            R.mipmap.ic_shopping_cover_default
        )
        holder.setImageResource(
            R.id.iv_cover_bg,
            if (selectedIndex == position) R.mipmap.ic_shopping_list_cover_checked
            else R.mipmap.bg_shopping_list_temp_cover
        )
        // The listener keeps the position from this bind.
        holder.setOnItemClickListener {
            selectedIndex = position
            refreshAllItems("checked")
        }
    }

    override fun convertPayloads(holder: ItemViewHolder, item: ShoppingIcon?, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("checked")) {
            holder.setImageResource(
                R.id.iv_cover_bg,
                if (selectedIndex == position) R.mipmap.ic_shopping_list_cover_checked
                else R.mipmap.bg_shopping_list_temp_cover
            )
        }
    }

}

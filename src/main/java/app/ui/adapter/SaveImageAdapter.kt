/*
 * Every row shows the same fixed label and color; the Int item is ignored, so only the list size
 * matters.
 */
package app.ui.adapter

import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class SaveImageAdapter : QuickAdapter<Int>(R.layout.item_image_operation) {
    override fun convert(holder: ItemViewHolder, item: Int?, position: Int) {
        holder.setTextColor(R.id.tv_item, "#F7667D")
            .setText(R.id.tv_item, "保存图片")
    }
}

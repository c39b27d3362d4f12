/*
 * Shows each CateLabel's label and shows or hides the delete view on every row from the single
 * deleteVisible flag, which takes effect on the next bind.
 */
package app.ui.adapter

import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.CateLabel
import com.youqi.miaomiao.R

class CateLabelAdapter : QuickAdapter<CateLabel>(R.layout.item_cate_label) {

    var deleteVisible = false

    override fun convert(holder: ItemViewHolder, item: CateLabel?, position: Int) {
        holder.setText(R.id.tv_content, item?.label)
            .setVisible(R.id.del,deleteVisible)
    }

}

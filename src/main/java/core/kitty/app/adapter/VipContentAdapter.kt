/*
 * Fills each item_vip_privilege row from one VipPrivilege: a title resolved from its string
 * resource through the row's context, the description text and the image resource.
 */
package core.kitty.app.adapter

import android.widget.ImageView
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.VipPrivilege
import com.youqi.miaomiao.R

/** The VIP privileges one under another: name, what it gives, its picture. */
class VipContentAdapter : QuickAdapter<VipPrivilege>(R.layout.item_vip_privilege) {
    override fun convert(holder: ItemViewHolder, item: VipPrivilege?, position: Int) {
        // A null item binds nothing, so a recycled row keeps whatever it showed before.
        item ?: return
        // nameResId is a string resource and is resolved here, while desc is set as plain text.
        holder.setText(R.id.title_tv, holder.itemView.context.getString(item.nameResId))
            .setText(R.id.tv_content, item.desc)
        holder.getView<ImageView>(R.id.vip_iv).setImageResource(item.imgId)
    }
}

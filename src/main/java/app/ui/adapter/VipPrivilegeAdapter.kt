/*
 * Binds each privilege row to a small icon and a name, both read as resource ids from the item; a
 * null item leaves the row untouched.
 */
package app.ui.adapter

import com.dranorix.kittykeeping.data.model.VipPrivilege
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class VipPrivilegeAdapter : QuickAdapter<VipPrivilege>(R.layout.item_vip_privilege_small) {
    override fun convert(
        holder: ItemViewHolder,
        item: VipPrivilege?,
        position: Int
    ) {
        item ?: return
        holder.setImageResource(R.id.iv_icon, item.imgSmallId)
            .setTextRes(R.id.tv_name, item.nameResId)
    }
}

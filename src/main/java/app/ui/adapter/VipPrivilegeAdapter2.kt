/*
 * A horizontal strip of VIP privileges where one item is marked as selected. select moves the mark
 * with two partial refreshes, unchecking the old position and checking the new one. convert uses
 * selectedPosition for full binds.
 */
package app.ui.adapter

import com.dranorix.kittykeeping.data.model.VipPrivilege
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class VipPrivilegeAdapter2 : QuickAdapter<VipPrivilege>(R.layout.item_vip_privilege_small_horizontal) {

    /**
     * 选择的位置
     */
    var selectedPosition = 0

    override fun convert(helper: ItemViewHolder, data: VipPrivilege?, position: Int) {
        data ?: return
        helper.setImageResource(R.id.iv_icon, data.imgSmallId)
            .setTextRes(R.id.tv_name, data.nameResId)
            .setVisible(R.id.iv_icon_select, selectedPosition == position)
    }

    override fun convertPayloads(
        helper: ItemViewHolder,
        item: VipPrivilege?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, item, position, payloads)
        when {
            payloads.contains("checked") -> helper.setVisible(R.id.iv_icon_select, true)
            payloads.contains("unchecked") -> helper.setVisible(R.id.iv_icon_select, false)
        }
    }

    /**
     * 选中指定位置条目
     *
     * @param index 条目索引
     */
    fun select(index: Int) {
        if (selectedPosition == index) {
            return
        }
        // Unchecks the previous position only while it is still inside the list: a
        // selectedPosition of 5 after the data shrank to 3 items is skipped.
        if (selectedPosition >= 0 && data.size > selectedPosition) {
            refreshItem(selectedPosition, "unchecked")
        }
        refreshItem(index, "checked")
        // Stored last, so a full rebind afterwards draws the same mark.
        selectedPosition = index
    }
}

/*
 * Builds a settings list of section titles, which are items of type 0, and setting rows. Rows of
 * type 1 show a switch in place of the next arrow. Each row takes its name, its icon and its left
 * and right hints from the entity. A "book" payload refreshes only the right hint.
 */
package app.ui.adapter

import com.dranorix.kittykeeping.data.model.SettingEntity
import com.youqi.miaomiao.R
import common.recyclerview.adapter.BaseMultiTypeAdapter
import common.recyclerview.callback.ItemTypeProvider
import app.widget.recycler.base.holder.ItemViewHolder

class SettingAdapter : BaseMultiTypeAdapter<SettingEntity?>(typeProvider = SettingTypeProvider.typeProvider) {

    class SettingTypeProvider : ItemTypeProvider<SettingEntity?> {
        companion object {
            val typeProvider = SettingTypeProvider()
        }

        override fun getItemViewType(model: SettingEntity?, position: Int): Int {
            // Null items fall to the row layout, though convert binds nothing into them.
            return if (model != null && model.type == 0) R.layout.item_rlv_setting_title else R.layout.item_rlv_setting
        }

    }

    override fun convert(holder: ItemViewHolder, item: SettingEntity?, position: Int) {
        if (item != null) {
            if (item.type == 0) {
                holder.setText(R.id.tv_title, item.name)
            } else {
                holder.setText(R.id.tv_name, item.name)
                    .setImageResource(R.id.iv_icon, if (item.isUneven) item.yellowIcon else item.redIcon)
                    .setText(R.id.tv_left_hint, item.leftHint)
                    .setVisible(R.id.tv_left_hint, item.leftHint != null && item.leftHint!!.isNotEmpty())
                    .setText(R.id.tv_right_hint, item.rightHint)
                    .setVisible(R.id.iv_next, item.type != 1)
                    .setVisible(R.id.switch_mine, item.type == 1)
            }
        }
    }

    override fun convertWithPayloads(
        holder: ItemViewHolder,
        item: SettingEntity?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the "book" payload is handled here; it rewrites tv_right_hint, and a null item
        // clears it through the null rightHint.
        if (payloads.contains("book")) {
            holder.setText(R.id.tv_right_hint, item?.rightHint)
        }
    }

}

/*
 * Shows the cat field guide as a grid of avatars and names, and the selected cat's avatar gets a
 * highlight background. selectPosition sends "unchecked" to the old index and "checked" to the new
 * one. bindItemPayloads swaps only the avatar background. Null items keep their cell but hide its
 * content.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import com.youqi.miaomiao.R
import lib.recyclerview.adapter.base.RemainderAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 猫咪图鉴适配器
 */
class FieldGuildAdapter : RemainderAdapter<CatDaoEntity>(R.layout.item_field_guild) {
    var selectedPosition = 0

    fun selectPosition(position: Int) {
        if (position != selectedPosition) {
            notifyItemRangeChanged(selectedPosition, 1, "unchecked")
            notifyItemRangeChanged(position, 1, "checked")
            selectedPosition = position
        }
    }

    override fun bindItem(holder: ItemViewHolder, item: CatDaoEntity?, position: Int, remainder: Int) {
        if (item == null) {
            // INVISIBLE rather than GONE keeps the empty cell's space, so the grid does not shift.
            holder.setVisibility(R.id.ll_layout, View.INVISIBLE)
        } else {
            val avatar = holder.setText(R.id.name, item.name)
                .setVisibility(R.id.ll_layout, View.VISIBLE)
                .getView<ImageView>(R.id.avatar)
            avatar.loadImageUrl(item.usableImage)
            if (position == selectedPosition) {
                holder.setBackgroundResource(R.id.avatar, R.drawable.ic_field_guild_selected_bg)
            } else {
                // Resource 0 clears the highlight, which a recycled holder may still carry from a
                // selected row.
                holder.setBackgroundResource(R.id.avatar, 0)
            }
        }
    }

    override fun bindItemPayloads(
        holder: ItemViewHolder,
        item: CatDaoEntity?,
        position: Int,
        payloads: List<Any>,
        remainder: Int
    ) {
        // Null cells have no avatar shown, so selection payloads are ignored for them.
        if (item == null) {
            return
        }
        if (payloads.contains("unchecked")) {
            holder.setBackgroundResource(R.id.avatar, 0)
        } else if (payloads.contains("checked")) {
            holder.setBackgroundResource(R.id.avatar, R.drawable.ic_field_guild_selected_bg)
        }
    }
}

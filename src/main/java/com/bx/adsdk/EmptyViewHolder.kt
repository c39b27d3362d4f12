package com.bx.adsdk

import android.view.View
import app.widget.recycler.base.adapter.EmptyItemProvider
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.EmptyRlvData
import com.youqi.miaomiao.R

/**
 * The empty row of the game's lists (layout_rlv_empty): an [EmptyRlvData]'s text and button
 * label, with the screen's action on the button.
 */
class EmptyViewHolder : EmptyItemProvider() {
    override val layoutId: Int = R.layout.layout_rlv_empty

    override fun bind(holder: ItemViewHolder, data: Any?, click: View.OnClickListener?) {
        val empty = data as? EmptyRlvData
        holder.setText(R.id.tv_desc, empty?.desc)
            .setText(R.id.tv_button, empty?.button)
            .setVisible(R.id.tv_button, click != null)
            .setOnClickListener(R.id.tv_button, click)
    }
}

/*
 * Binds each cat to an achievement card: its name between middle dots, its hand-book image loaded
 * by Glide, and margins that alternate by column. onCreateViewHolder fixes every card to the width
 * passed in by the activity. convert then picks the margins from the card's adapter position.
 */
package com.dranorix.kittykeeping.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import com.youqi.miaomiao.R
import com.bumptech.glide.Glide

class AchievementAdapter(
    dataSet: List<CatDaoEntity>,
    private val itemWidth: Int,
    private val dp16: Int,
    private val dp32: Int
) : BaseQuickAdapter<CatDaoEntity, BaseViewHolder>(R.layout.item_achievement, dataSet) {

    override fun convert(helper: BaseViewHolder, item: CatDaoEntity?) {
        val preview = helper.getView<ImageView>(R.id.img)
        // A null item or name shows the text "null" between the dots, since this is a string
        // template.
        helper.setText(R.id.name, "\u00B7${item?.name}\u00B7")

        val containerLayout = helper.getView<View>(R.id.itemLayout)
        val layoutParams: ViewGroup.MarginLayoutParams = containerLayout.layoutParams as ViewGroup.MarginLayoutParams
        // 每两个 item 交替设置左右边距
        if (helper.adapterPosition/2 % 2 == 0) {
            layoutParams.marginStart = dp32
            layoutParams.marginEnd = dp16
        } else {
            layoutParams.marginStart = dp16
            layoutParams.marginEnd = dp32
        }
        // Reassigning the params makes the margin change take effect.
        containerLayout.layoutParams = layoutParams

        // A null image is passed on to the loader as is.
        Glide.with(preview).load(item?.handBookImg).into(preview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // 设置item宽度
        val layoutParams = holder.itemView.layoutParams
        // Each card is forced to half the screen width, whatever the layout file says.
        layoutParams.width = itemWidth
        holder.itemView.layoutParams = layoutParams
        return holder
    }

}

/*
 * Renders theme rows whose use button shows an in-use text, colour and background only on the row
 * at the base class's checked position. A full bind sets the name, swaps a zero image id for a
 * default drawable, toggles the timer badge and loads the image with Glide. A bind that carries
 * payloads restyles only the button. Clicks on the button and on the row container are registered
 * as child clicks for the owner to handle.
 */
package com.dranorix.kittykeeping.ui.shop

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorix.kittykeeping.adapter.BaseQuiteSelectAdapter
import com.dranorix.kittykeeping.ui.theme.Theme
import com.youqi.miaomiao.R

class PropThemeAdapter(dataSet: MutableList<Theme>): BaseQuiteSelectAdapter<Theme, BaseViewHolder>(R.layout.item_shop_theme, dataSet) {

    val fontBlack = Color.parseColor("#1A160A")

    override fun convert(helper: BaseViewHolder, theme: Theme?) {
        helper.setText(R.id.name, "·${theme?.name}·")
        val contentImg = helper.getView<ImageView>(R.id.contentImg)

        // A null theme fails this check, and a zero image id is overwritten on the Theme object
        // itself, so later binds and readers of imgLocalId see the default drawable.
        if (theme?.imgLocalId == 0) {
            theme.imgLocalId = R.drawable.ic_theme_defaout
        }

        // checkedItem comes from the base select adapter, and comparing it with adapterPosition
        // decides which single row shows the in-use style.
        if (checkedItem ==  helper.adapterPosition) {
            helper.setText(R.id.bugBtn, "使用中")
            helper.setTextColor(R.id.bugBtn, fontBlack)
            helper.setBackgroundRes(R.id.bugBtn, R.drawable.ic_bg_theme_using)
        } else {
            helper.setText(R.id.bugBtn, "使用")
            helper.setTextColor(R.id.bugBtn, Color.WHITE)
            helper.setBackgroundRes(R.id.bugBtn, R.drawable.ic_shop_buy_bg)
        }
        // The timer badge is shown only when saleType equals 3.
        helper.setVisible(R.id.timer, theme?.saleType == 3)

        Glide.with(contentImg)
            .load(theme?.imgLocalId)
            .into(contentImg)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full bind, so the button is left as convert styled it.
        if (payloads.isEmpty()) return
        // Any non-empty payload list restyles the button, but the in-use style applies only when
        // "themeChecked" is present and this row is the checked one.
        if (payloads.contains("themeChecked") && checkedItem == holder.adapterPosition) {
            holder.setText(R.id.bugBtn, "使用中")
            holder.setTextColor(R.id.bugBtn, fontBlack)
            holder.setBackgroundRes(R.id.bugBtn, R.drawable.ic_bg_theme_using)
        } else {
            holder.setText(R.id.bugBtn, "使用")
            holder.setTextColor(R.id.bugBtn, Color.WHITE)
            holder.setBackgroundRes(R.id.bugBtn, R.drawable.ic_shop_buy_bg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // These registrations send taps on the button and on the container to the adapter's
        // item-child click listener rather than the whole-item listener.
        viewHolder.addOnClickListener(R.id.bugBtn)
        viewHolder.addOnClickListener(R.id.constraintLayout2)
        return viewHolder
    }
}

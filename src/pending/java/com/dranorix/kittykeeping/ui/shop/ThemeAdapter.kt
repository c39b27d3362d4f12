/*
 * Fills shop grid cells from a list of Theme items, showing owned themes greyed out with an owned
 * marker and unowned ones with a buy area. The buy area shows either a gold price or, for saleType
 * 2, a fixed label with a timer and no buy icon. Every visibility and filter is set in both
 * branches because BaseQuickAdapter recycles view holders. Clicks on the buy area and the whole
 * cell are registered as child clicks, so the host's listener tells them apart by view id.
 */
package com.dranorix.kittykeeping.ui.shop

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorix.kittykeeping.ui.theme.Theme
import com.youqi.miaomiao.R

class ThemeAdapter(dataSet: List<Theme>)
    : BaseQuickAdapter<Theme, BaseViewHolder>(R.layout.item_shop_theme_c, dataSet) {

    override fun convert(helper: BaseViewHolder, theme: Theme?) {
        helper.setText(R.id.name, "·${theme?.name}·")
        // A null theme counts as owned, so no buy area is shown for it.
        val owned = theme?.owned ?: true
        val contentImg = helper.getView<ImageView>(R.id.contentImg)
        val buyImg = helper.getView<ImageView>(R.id.buyImg)
        // Modifies the theme in place, so the default drawable also stays in the data list for
        // later binds.
        if (theme != null && theme.imgLocalId == 0) {
            theme.imgLocalId = R.drawable.ic_theme_defaout
        }
        if (owned) {
            helper.setVisible(R.id.owned, true)
            contentImg.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
            helper.setVisible(R.id.bugContainer, false)
        } else {
            // Clears the gray filter a recycled holder may carry from an owned theme.
            contentImg.clearColorFilter()
            helper.setVisible(R.id.owned, false)
            helper.setVisible(R.id.bugContainer, true)
            // For saleType 2 the price text is blanked and the label shown instead; any other
            // saleType shows the gold amount with the buy icon.
            if (theme?.saleType == 2) {
                helper.setText(R.id.bugBtn, "")
                helper.setVisible(R.id.textView42, true)
                helper.setText(R.id.textView42, "限时免费")
                buyImg.visibility = View.GONE
            } else {
                helper.setText(R.id.bugBtn, theme?.gold.toString())
                helper.setVisible(R.id.textView42, false)
                buyImg.visibility = View.VISIBLE
            }
            helper.setVisible(R.id.timer, theme?.saleType == 2)
        }
        // Loads the local drawable resource id; a null theme passes null to Glide.
        Glide.with(contentImg)
            .load(theme?.imgLocalId)
            .into(contentImg)
    }

    /**
     * Adds both ids to the adapter's child-click handling once per holder, at creation rather than
     * on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            addOnClickListener(R.id.bugContainer)
            addOnClickListener(R.id.constraintLayout2)
        }
    }
}

/*
 * Binds monthly spending entries to list rows, each showing an icon, the month's total in yuan,
 * and the month with its category.
 */
package com.dranorix.kittykeeping.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.ModestCost
import com.youqi.miaomiao.R

internal class Adapter(dataSet: List<ModestCost>) : BaseQuickAdapter<ModestCost, BaseViewHolder>(R.layout.item_review_list, dataSet) {

    override fun convert(helper: BaseViewHolder, item: ModestCost?) {
        // A null item, or a picture the app doesn't hold, shows the default icon.
        val iconRes = KittyApplication.instance.getResId(item?.img).takeIf { it != 0 } ?: R.drawable.ic_theme_defaout
        helper.setImageResource(R.id.imageView47, iconRes)
        // The text reads as this month's accumulated spending; a null item or field prints as
        // "null".
        helper.setText(R.id.textView30, "本月累计消费 ${item?.sum} 元")
        helper.setText(R.id.textView29, "${item?.month}月 ${item?.cate}猫")
    }

}

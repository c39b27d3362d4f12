/*
 * Binds each RewardYear to one text cell that shows the year, with dark text when available and
 * grey text otherwise. The cell at checkedIndex gets the selected background and white text
 * instead. Setting checkedIndex does not redraw anything, so rows must be re-bound to show a new
 * selection.
 */
package com.dranorix.kittykeeping.ui.home

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youqi.miaomiao.R
import app.ui.dialog.RewardYear

class YearsAdapter(dataSet: List<RewardYear>) :
    BaseQuickAdapter<RewardYear, BaseViewHolder>(R.layout.item_reward_year, dataSet) {

    private val availableColor = Color.parseColor("#09181F")
    private val unavailableColor = Color.parseColor("#888888")
    var checkedIndex: Int = 0

    override fun convert(helper: BaseViewHolder, item: RewardYear?) {
        // A null item shows the text "null", because toString on a null value returns that string.
        helper.setText(R.id.textView33, item?.year.toString())
        helper.setTextColor(
            R.id.textView33,
            if (item?.available == true) availableColor else unavailableColor
        )
        if (checkedIndex == helper.adapterPosition) {
            helper.apply {
                setBackgroundRes(R.id.textView33, R.drawable.kitty_calendar_year_month_bg_sel)
                setTextColor(R.id.textView33, Color.WHITE)
            }
        } else {
            // The background is reset here because recycled holders may still carry the selected
            // background; the text colour is already reset above.
            helper.apply { setBackgroundColor(R.id.textView33, Color.TRANSPARENT) }
        }
    }
}

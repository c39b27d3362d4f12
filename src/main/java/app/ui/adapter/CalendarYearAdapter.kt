/*
 * Draws a grid of year numbers for a picker. Each item is compared by value with selectedIndex and
 * todayIndex. The selected year gets white text on the selected drawable, the current year a
 * highlight colour, later years grey and earlier ones dark. convert also records the selected
 * cell's position, and convertPayloads repaints only on "checked" or "unChecked".
 */
package app.ui.adapter

import androidx.core.content.ContextCompat
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class CalendarYearAdapter : QuickAdapter<Int>(
        R.layout.item_rlv_calendar_year) {

    /**
     * 今天是哪一年
     */
    var todayIndex = 0
    /**
     * 选中的年份
     */
    var selectedIndex = 0
    /**
     * 选中的年份索引
     */
    var selectedPosition = -1


    public override fun convert(helper: ItemViewHolder, item: Int?, position: Int) {
        item ?: return
        val textColor = when {
            selectedIndex == item -> {
                //选中状态
                selectedPosition = position
                ContextCompat.getColor(context, R.color.colorWhite)
            }
            todayIndex == item -> {
                //当前年
                ContextCompat.getColor(context, R.color.color_f6657d)
            }
            // Reached only when the item is neither selected nor today: a todayIndex of 10 makes
            // 11 grey and 9 dark.
            item > todayIndex -> {
                //当前年之后
                ContextCompat.getColor(context, R.color.colorGreyText)
            }
            else -> {
                //当前年之前
                ContextCompat.getColor(context, R.color.color_09181f)
            }
        }

        helper.setText(R.id.tv_time, item.toString())
            .setBackgroundResource(R.id.tv_time, if (selectedIndex == item) R.drawable.kitty_year_month_bg_selected else 0)
            .setTextColor(R.id.tv_time, textColor)
    }

    public override fun convertPayloads(
        helper: ItemViewHolder,
        item: Int?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        item ?: return
        when {
            payloads.contains("checked") -> {
                helper.setBackgroundResource(R.id.tv_time, R.drawable.kitty_year_month_bg_selected)
                    .setTextColor(R.id.tv_time,ContextCompat.getColor(context,R.color.colorWhite))
            }
            // Restores the unselected colour using the same today, later and earlier order as
            // convert, and a "checked" payload in the same list takes precedence.
            payloads.contains("unChecked") -> {
                helper.setBackgroundResource(R.id.tv_time,0)
                    .setTextColor(R.id.tv_time,when{
                        todayIndex == item -> {
                            //当前年
                            ContextCompat.getColor(context, R.color.color_f6657d)
                        }
                        item > todayIndex -> {
                            //当前年之后
                            ContextCompat.getColor(context, R.color.colorGreyText)
                        }
                        else -> {
                            //当前年之前
                            ContextCompat.getColor(context, R.color.color_09181f)
                        }
                    })
            }
        }
    }

}

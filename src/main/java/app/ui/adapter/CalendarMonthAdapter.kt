/*
 * Draws one year's grid of months for a month picker. convert colours each cell by comparing its
 * year and month with selectedMonth and todayMonth, and records the selected cell's position in
 * selectedPosition while drawing. convertPayloads handles partial refreshes: "checked" paints the
 * selected look, and "unChecked" clears the background and restores the today, past or future
 * colour.
 */
package app.ui.adapter

import androidx.core.content.ContextCompat
import com.dranorix.kittykeeping.data.model.CalendarMonthEntity
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class CalendarMonthAdapter : QuickAdapter<CalendarMonthEntity>(
        R.layout.item_rlv_calendar_year
) {

    /**
     * 当前日期月份
     */
    var todayMonth = CalendarMonthEntity()//当前日期的月份
    /**
     * 选择的月份
     */
    var selectedMonth = CalendarMonthEntity()//选择的月份
    /**
     * Updated only when convert binds the selected cell, so it stays -1 until then.
     */
    var selectedPosition = -1 //选择的月份位置

    public override fun convert(helper: ItemViewHolder, item: CalendarMonthEntity?, position: Int) {
        item ?: return
        // The order matters: selection wins over today, which wins over past, which wins over
        // future.
        val textColor = when {
            (selectedMonth.year == item.year && selectedMonth.month == item.month) -> {
                //选中状态
                selectedPosition = position
                ContextCompat.getColor(context, R.color.colorWhite)
            }
            todayMonth.year == item.year && todayMonth.month == item.month -> {
                //当前月比对的月份颜色
                ContextCompat.getColor(context, R.color.color_f6657d)
            }
            // True for any earlier year, or for the same year with a month not after today's. With
            // today at month 6 of year Y, every month of an earlier year and month 3 of Y match,
            // while month 9 of Y falls to else.
            todayMonth.year >= item.year && (todayMonth.year != item.year ||
                    todayMonth.month >= item.month) -> {
                //之前的月份（之前的年份或当前年份之前的月份）颜色
                ContextCompat.getColor(context, R.color.color_09181f)
            }
            else -> {
                //之后的月份（之后的年份或当前年份之后的月份）颜色
                ContextCompat.getColor(context, R.color.colorGreyText)
            }
        }

        //显示的内容
        helper.setText(R.id.tv_time, item.month.toString() + "月")
            .setBackgroundResource(R.id.tv_time, if (selectedMonth.year == item.year && selectedMonth.month == item.month) R.drawable.kitty_year_month_bg_selected else 0)
            .setTextColor(R.id.tv_time, textColor)
    }

    public override fun convertPayloads(
        helper: ItemViewHolder,
        item: CalendarMonthEntity?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        item ?: return
        when {
            // If both payloads are present, "checked" wins, and any other payload changes nothing.
            payloads.contains("checked") -> {
                helper.setBackgroundResource(R.id.tv_time, R.drawable.kitty_year_month_bg_selected)
                    .setTextColor(R.id.tv_time, ContextCompat.getColor(context, R.color.colorWhite))
            }
            payloads.contains("unChecked") -> {
                helper.setBackgroundResource(R.id.tv_time, 0)
                    .setTextColor(R.id.tv_time, when {
                        todayMonth.year == item.year && todayMonth.month == item.month -> {
                            ContextCompat.getColor(context, R.color.color_f6657d)
                        }
                        todayMonth.year >= item.year && (todayMonth.year != item.year ||
                                todayMonth.month >= item.month) -> {
                            ContextCompat.getColor(context, R.color.color_09181f)
                        }
                        else -> {
                            ContextCompat.getColor(context, R.color.colorGreyText)
                        }
                    })
            }
        }
    }
}

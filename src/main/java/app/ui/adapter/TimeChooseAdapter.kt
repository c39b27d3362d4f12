package app.ui.adapter

import android.graphics.Color
import app.util.DateUtils
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.MonthOrigin
import com.youqi.miaomiao.R

/**
 * The days a recurring bill can repeat on, by the bill's repeat type: weekly (0, a weekday; 0 = every
 * day), monthly (1, a day of the month) or daily (2, every day or working days). The chosen one is marked.
 */
class TimeChooseAdapter(data: MutableList<MonthOrigin>) : QuickAdapter<MonthOrigin>(data, R.layout.item_month_origin) {

    override fun convert(holder: ItemViewHolder, item: MonthOrigin?, position: Int) {
        item ?: return
        holder.setText(R.id.itemText, when (item.type) {
            0 -> DateUtils.DateLabels.weekDayLabels()[item.month]
            1 -> "${item.month}日"
            2 -> DateUtils.DateLabels.repeatDayLabels()[item.month]
            else -> ""
        })
        if (item.isSelect == true) {
            holder.setTextColor(R.id.itemText, Color.WHITE).setBackgroundResource(R.id.itemText, R.drawable.ic_month_origin_s)
        } else {
            holder.setTextColor(R.id.itemText, "#1B2620").setBackgroundResource(R.id.itemText, 0)
        }
    }
}

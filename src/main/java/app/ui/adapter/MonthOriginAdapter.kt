package app.ui.adapter

import android.graphics.Color
import app.util.DateUtils
import com.dranorix.kittykeeping.data.model.MonthOrigin
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class MonthOriginAdapter(data: MutableList<MonthOrigin>) : QuickAdapter<MonthOrigin>(data, R.layout.item_month_origin) {

    override fun convert(holder: ItemViewHolder, item: MonthOrigin?, position: Int) {
        item ?: return
        // type 0 (weekly) shows a weekday (0 = every day), 1 (monthly) a day of the month followed
        // by 日, 2 (daily) every day or working days; month is the index in every case.
        holder.setText(R.id.itemText, when (item.type) {
            0 -> {
                DateUtils.DateLabels.weekDayLabels()[item.month]
            }
            1 -> {
                "${item.month}日"
            }
            2 -> {
                DateUtils.DateLabels.repeatDayLabels()[item.month]
            }
            else -> {
                ""
            }
        })
        // isSelect must not be null; a null value throws here.
        if (item.isSelect!!) {
            holder.setTextColor(R.id.itemText,Color.WHITE).setBackgroundResource(R.id.itemText, R.drawable.ic_month_origin_s)
        } else {
            // Background 0 removes the selection drawable left over from a recycled holder.
            holder.setTextColor(R.id.itemText, "#1B2620").setBackgroundResource(R.id.itemText, 0)
        }
    }

}

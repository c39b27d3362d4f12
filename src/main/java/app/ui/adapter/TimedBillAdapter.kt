/*
 * Lists recurring bills in sections. A null item is a section header, and
 * TimedBillViewTypeSelector also gives position 0 the header layout. A header's text depends on
 * the item after it. Bill rows show the category with a "支出-" or "收入-" prefix, the amount, a
 * repeat description and an icon, and are greyed and tinted once end is set.
 */
package app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import app.util.ColorTintTransformation
import app.util.DateUtils
import app.util.MoneyUtils
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import coil.load
import coil.request.CachePolicy
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.TimedBillEntity
import com.youqi.miaomiao.R

class TimedBillAdapter : QuickAdapter<TimedBillEntity?>(TimedBillViewTypeSelector) {
    /**
     * day 0 always gives "每天". Otherwise type 0 indexes weekDayLabels by day, type 1 builds a
     * monthly text (day 15 gives "每月15日") and type 2 indexes repeatDayLabels. Any other type gives
     * "".
     */
    private fun formatRepeat(day: Int, type: Int): String {
        return when {
            day == 0 -> "每天"
            type == 0 -> "每周" + DateUtils.DateLabels.weekDayLabels()[day]
            type == 1 -> "每月" + day + "日"
            type == 2 -> DateUtils.DateLabels.repeatDayLabels()[day]
            else -> ""
        }
    }

    override fun convert(holder: ItemViewHolder, item: TimedBillEntity?, position: Int) {
        if (item == null) {
            // If the next item is missing or null, the header keeps its old text. "进行中" is shown
            // only at position 0 when the next bill has not ended; every other header shows "已结束".
            val billEntity = getItemOrNull(position + 1) as TimedBillEntity? ?: return
            if (!billEntity.end && position == 0) {
                holder.setText(R.id.textView, "进行中")
            } else {
                holder.setText(R.id.textView, "已结束")
            }
        } else {
            // With no icon, cateType is taken from the sign of money (above 0 gives 2, otherwise
            // 1) and a default icon name is used. Both are written into the item itself, so later
            // binds see them.
            if (item.icon == null) {
                item.cateType = if (item.money > 0) 2 else 1
                item.icon = "ic_expense_center_other"
            }
            holder.setText(R.id.tv_name, (if (item.cateType == 1) "支出-" else "收入-") + item.cate)
                .setText(
                    R.id.tv_money,
                    MoneyUtils.formatAmountWithSymbol(
                        item.money,
                        item.symbol
                    )
                )
                .setText(R.id.tv_time, formatRepeat(item.day, item.type) + " " + (item.desc ?: ""))
            // Ended bills get grey text and a tinted icon. The else branch sets the normal colours
            // and a transparent tint, so a recycled row does not keep the ended look.
            if (item.end) {
                holder.setTextColor(R.id.tv_name, "#888888")
                    .setTextColor(R.id.tv_money, "#888888")
                    .setTextColor(R.id.tv_time, "#888888")
                    .getView<ImageView>(R.id.iv_cate)
                    .load(
                        KittyApplication.instance.getResId(item.icon),
                    ) {
                        memoryCachePolicy(CachePolicy.DISABLED)
                        transformations(ColorTintTransformation(Color.parseColor("#5EFFFFFF")))
                    }
            } else {
                holder.setTextColor(R.id.tv_name, "#1B2620")
                    .setTextColor(R.id.tv_money, "#1B2620")
                    .setTextColor(R.id.tv_time, "#5E5E5E")
                    .getView<ImageView>(R.id.iv_cate)
                    .load(
                        KittyApplication.instance.getResId(item.icon),
                    ) {
                        memoryCachePolicy(CachePolicy.DISABLED)
                        transformations(ColorTintTransformation(Color.TRANSPARENT))
                    }
            }
        }
    }
}

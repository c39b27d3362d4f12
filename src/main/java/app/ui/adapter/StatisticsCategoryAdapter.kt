/*
 * Binds category statistics rows, with a progress bar showing each category's share of totalMoney,
 * which must be set before rows bind.
 */
package app.ui.adapter

import android.widget.ProgressBar
import com.dranorix.kittykeeping.data.model.bill.StatisticsCategory
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import kotlin.math.max
import kotlin.math.round

class StatisticsCategoryAdapter :
    QuickAdapter<StatisticsCategory>(R.layout.item_statistics_category) {

    var totalMoney = 0.0

    override fun convert(holder: ItemViewHolder, item: StatisticsCategory?, position: Int) {
        item?.apply {
            // Percent share floored at 1: money 50 of totalMoney 120 gives 41.67, shown as 42;
            // money 2 of 1000 rounds to 0 and shows 1.
            holder.setImageResource(R.id.imageView, iconResource)
                .setText(R.id.textView, cateTitle)
                .setText(R.id.textView1, (if (money > 0) "收入" else "消费") + "$count" + "笔")
                .setText(R.id.textView2, moneyString)
                .getView<ProgressBar>(com.library.zt.R.id.progressBar)
                .setProgress(
                    max(
                        1, round(money / totalMoney * 100).toInt()
                    )
                )
        }
    }

    fun setList(list: List<StatisticsCategory>?) {
        super.setList(list)
    }
}

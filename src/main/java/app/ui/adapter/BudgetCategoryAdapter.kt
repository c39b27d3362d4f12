/*
 * Binds one budget category row with its icon, title, amount spent, a progress bar of spent
 * against rateMoney, and the remaining or overspent amount. The overBudget flag applies to every
 * row: it shows the delete icon and swaps in the red border.
 */
package app.ui.adapter

import android.widget.ProgressBar
import android.widget.TextView
import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.BudgetUiModel
import com.dranorix.kittykeeping.util.TextTool
import com.library.zt.R as LibR
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import android.graphics.Color

class BudgetCategoryAdapter : QuickAdapter<BudgetUiModel>(
        R.layout.item_budget_category) {

    /**
     * 是否超支
     */
    var overBudget = false

    override fun convert(helper: ItemViewHolder, item: BudgetUiModel?, position: Int) {
        if (item == null) return
        // The chain ends by fetching textView1, which later receives the remaining or overspent
        // text.
        val barView = helper.setImageResource(R.id.imageView, item.icon0Resource)
            .setVisible(R.id.deleteIv, overBudget)
            .setBackgroundResource(R.id.relativeLayout, if (overBudget) R.mipmap.bg_boder_red else R.mipmap.bg_border)
            .setText(R.id.textView, item.cateTitle)
            .setText(R.id.textView2, "已支出：" + MoneyUtils.formatRoundedAmountWithSymbol(item.expendMoney, item.symbol))
            .getView(R.id.textView1) as TextView

        val progressBar: ProgressBar = helper.getView(LibR.id.progressBar) as ProgressBar
        // When nothing is spent, the primary bar is empty and the secondary bar is full.
        if (item.expendMoney == 0.0) {
            progressBar.progress = 0
            progressBar.secondaryProgress = 100
        } else {
            // Percent of the budget spent, truncated: 30 of 200 gives 15, and 300 of 200 gives
            // 150.
            val progress = (item.expendMoney * 100 / item.rateMoney).toInt()
            progressBar.progress =
                    if (progress == 0)
                        1
                    else
                        progress
            progressBar.secondaryProgress = 0
        }

        // A zero or positive remainder gets the grey 剩余 label. A negative one is shown after 超支 as
        // MoneyUtils formats it.
        if (item.remaining >= 0) {
            TextTool.getBuilder("剩余：")
                    .setForegroundColor(Color.parseColor("#FF888888"))
                    .append(MoneyUtils.formatRoundedAmountWithSymbol(item.remaining, item.symbol))
                    .into(barView)
        } else {
            barView.text =
                    "超支：" + MoneyUtils.formatRoundedAmountWithSymbol(item.remaining, item.symbol)
        }
    }
}

/*
 * Binds one month's bill summary per row: the month label, then expense, income and surplus, each
 * formatted by MoneyUtils.formatSignedRounded, with a divider under every row except the last.
 */
package app.ui.adapter

import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.bill.MonthSurplusEntity
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class BillTableAdapter : QuickAdapter<MonthSurplusEntity>(
    R.layout.item_bill_table
){

    override fun convert(holder: ItemViewHolder, item: MonthSurplusEntity?, position: Int) {
        if (item != null) {
            holder.setText(R.id.tv_month, "${item.month}月")
                .setText(R.id.tv_exp, MoneyUtils.formatSignedRounded(item.expend))
                .setText(R.id.tv_income, MoneyUtils.formatSignedRounded(item.income))
                .setText(R.id.tv_surplus, MoneyUtils.formatSignedRounded(item.money))
                .setVisible(R.id.iv_divider, position != data.size - 1)
        }
    }
}

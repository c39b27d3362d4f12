/*
 * Binds each TodayBill to one row of item_today_bill. The category and count are set as plain
 * text, and the max price and total go through one shared money format.
 */
package com.dranorix.kittykeeping.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorix.kittykeeping.data.model.TodayBill
import com.youqi.miaomiao.R
import java.text.DecimalFormat

/** The receipt's lines: a category, its dearest bill, how many bills and their sum. */
class TodayBillAdapter(data: MutableList<TodayBill>) : BaseQuickAdapter<TodayBill, BaseViewHolder>(R.layout.item_today_bill, data) {

    /**
     * "#0.00" always prints two decimals and at least one integer digit, so 3.5 shows as "3.50"
     * and 0.5 as "0.50".
     */
    private val moneyFormat = DecimalFormat("#0.00")

    override fun convert(helper: BaseViewHolder, item: TodayBill?) {
        // A null item leaves the row's views untouched.
        item ?: return
        helper.setText(R.id.textView20, item.cate)
            .setText(R.id.textView22, moneyFormat.format(item.maxPrice))
            .setText(R.id.textView23, item.count.toString())
            .setText(R.id.textView24, moneyFormat.format(item.total))
    }
}

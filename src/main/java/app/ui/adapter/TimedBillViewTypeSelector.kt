/*
 * Returns the header layout for null entries and for index 0, and the bill-row layout otherwise,
 * so the first row always uses the header layout whatever it holds.
 */
package app.ui.adapter

import app.widget.recycler.base.type.ItemLayoutSelector
import com.dranorix.kittykeeping.data.model.TimedBillEntity
import com.youqi.miaomiao.R

object TimedBillViewTypeSelector : ItemLayoutSelector<TimedBillEntity?> {
    override fun getLayoutId(entity: TimedBillEntity?, i: Int): Int {
        return if (entity == null || i == 0) R.layout.item_timed_bill_title else R.layout.item_rlv_timed_bill
    }
}

/*
 * Picks the row layout for recycle-bin items: billType 1 gets the date title layout, and anything
 * else, including a null item, gets the bill layout.
 */
package app.ui.adapter

import com.dranorix.kittykeeping.data.model.RecycleBill
import com.youqi.miaomiao.R
import app.widget.recycler.base.type.ItemLayoutSelector

class RecycleBillTypeProvider : ItemLayoutSelector<RecycleBill> {
    override fun getLayoutId(t: RecycleBill?, position: Int): Int {
        return if (t?.billType == 1) {
            R.layout.item_recycle_bill_title
        } else {
            R.layout.item_recycle_bill
        }
    }
}

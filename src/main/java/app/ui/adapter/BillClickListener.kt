/*
 * Opens the bill detail screen for a tapped bill by its localId. Bills whose category is "其它" and
 * whose groupId is positive are skipped, so tapping them does nothing.
 */
package app.ui.adapter

import android.view.View
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.ui.bill.BillDetailActivity
import app.widget.recycler.base.holder.ItemViewHolder

class BillClickListener(
    private val item: BillData,
    private val adapter: BillAdapter,
    private val itemCopy: BillData,
    private val holder: ItemViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (item.cate == "其它" && item.groupId > 0) {
            return
        }
        BillDetailActivity.start(adapter.context, item.localId)
    }
}

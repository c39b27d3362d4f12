package app.model

import app.widget.recycler.base.adapter.ListDiffCallback
import com.dranorix.kittykeeping.data.model.bill.BillData

/**
 * A new bill list for a QuickAdapter of bills. A row is the same bill (or the same day's heading)
 * by its localId, type and day; each is redrawn, since a row shows its day's total and whether it
 * closes the list, which its neighbours decide.
 */
class BillListWrapper(bills: List<BillData>?) : ListDiffCallback<BillData>(bills) {
    override fun areItemsTheSame(oldItem: BillData, newItem: BillData): Boolean =
        oldItem.localId == newItem.localId && oldItem.billType == newItem.billType && oldItem.day == newItem.day

    override fun areContentsTheSame(oldItem: BillData, newItem: BillData): Boolean = false
}

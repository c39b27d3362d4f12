package app.shared.core.listener

import com.dranorix.kittykeeping.data.model.BillSourceEntity

/** Told which bill source the user picked. */
interface OnBillSourceSelectListener {
    fun onSelected(entity: BillSourceEntity)
}

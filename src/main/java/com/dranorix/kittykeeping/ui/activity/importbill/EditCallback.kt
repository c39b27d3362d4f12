package com.dranorix.kittykeeping.ui.activity.importbill

import com.dranorix.kittykeeping.data.model.bill.ImportBillDetailEntity

/** Gets the imported bill as the user saved it in the edit dialog (an edited copy). */
interface EditCallback {
    fun onSave(bill: ImportBillDetailEntity)
}

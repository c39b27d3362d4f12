/*
 * Callback interface that receives the bill images a picker returns; the list may be null.
 */
package app.ui.dialog

import com.dranorix.kittykeeping.data.model.bill.BillImg

interface BillImagesCallback {
    fun onImagesPicked(images: ArrayList<BillImg>?)
}

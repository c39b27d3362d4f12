/*
 * A guide dialog 300 dp wide that only inflates its layout and closes from its close view.
 */
package lib.app.main.ui.dialog.importbill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.DensityUtils
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.dialog.BaseDialog

/** How to go through the imported bills before importing them. */
class BillGuideDialog : BaseDialog() {

    companion object {
        /**
         * Takes no arguments; each call builds a new dialog.
         */
        fun instance(): BillGuideDialog = BillGuideDialog()
    }

    /**
     * The width is converted from dp with the current context's density, for example 600 px at
     * density 2.
     */
    override fun getWidth(): Int = DensityUtils.dp2px(requireContext(), 300)

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_bill_guide, container, false)

    override fun bindView(v: View?) {
        // Dismissing with state loss allowed, so a tap after the host has saved its state still
        // closes the dialog instead of throwing.
        v?.findViewById<View>(R.id.tv_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }
}

package app.shared.core.ui.dialog.billsource

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.shared.core.listener.OnBillSourceSelectListener
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.BillSourceEntity
import com.dranorix.kittykeeping.ui.dialog.BaseDialog

/**
 * Picks the app a bill file was exported from, which tells the server how to read it; the one
 * chosen before is ticked. A pick is told to the listener and closes the picker.
 */
class BillSourcePickerDF : BaseDialog() {

    private var listener: OnBillSourceSelectListener? = null
    private var selected: BillSourceEntity? = null

    companion object {
        /** The sources the server reads; the short name is the platform it is sent as. */
        val SOURCES = listOf(
            BillSourceEntity(R.drawable.ic_bill_source_wechat, "微信", "wechat"),
            BillSourceEntity(R.drawable.ic_bill_source_alipay, "支付宝", "alipay"),
            BillSourceEntity(R.drawable.ic_bill_source_export, "本应用导出的账单", "export")
        )

        fun newInstance(listener: OnBillSourceSelectListener, selected: BillSourceEntity?): BillSourcePickerDF {
            val dialog = BillSourcePickerDF()
            dialog.listener = listener
            dialog.selected = selected
            return dialog
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_bill_source, container, false)

    override fun bindView(v: View?) {
        val list = v?.findViewById<LinearLayout>(R.id.ll_sources) ?: return
        SOURCES.forEach { source ->
            val row = layoutInflater.inflate(R.layout.item_bill_source, list, false)
            row.findViewById<ImageView>(R.id.iv_source).setImageResource(source.sourceIcon)
            row.findViewById<TextView>(R.id.tv_source).text = source.sourceName
            row.findViewById<CheckBox>(R.id.cb_source).isChecked = source.sourceNameShort == selected?.sourceNameShort
            row.setOnClickListener {
                listener?.onSelected(source.copy(isChecked = true))
                dismissAllowingStateLoss()
            }
            list.addView(row)
        }
    }
}

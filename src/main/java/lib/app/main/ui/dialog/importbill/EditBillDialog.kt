/*
 * Edits one copy of an imported bill in a full-width sheet at the bottom of the screen; the type
 * buttons, the category row and the save button all read and write that one object. bindView fills
 * in the amount and note, and showType both highlights the chosen type and calls loadCates.
 * loadCates fetches that type's categories off the main thread and rebuilds the row, and a tap in
 * the row writes the category into the copy through choose and reloads. Save turns the typed
 * amount into a signed value, hands the copy to the callback and closes.
 */
package lib.app.main.ui.dialog.importbill

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util.MoneyUtils
import app.util.ToastUtils
import app.util.logEventWithUser
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.bill.ImportBillDetailEntity
import com.dranorix.kittykeeping.ui.activity.importbill.EditCallback
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.viewmodel.activity.ImportBillViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Edits one imported bill before it is imported: expense or income, amount, note and one of the
 * user's categories of that type. The bill itself is left as it is; the saved copy goes to the
 * callback.
 */
class EditBillDialog : BaseDialog() {

    /**
     * Shared with the host activity and used here only to reach the category repository.
     */
    private val viewModel by activityViewModels<ImportBillViewModel>()
    private var bill = ImportBillDetailEntity()
    private var source = ""
    private var callback: EditCallback? = null
    private lateinit var cateRow: LinearLayout
    /**
     * Becomes true once the user picks the other type and never goes back to false; it lets
     * loadCates replace a category that the new type lacks.
     */
    private var typeSwitched = false

    companion object {
        fun create(bill: ImportBillDetailEntity, source: String, callback: EditCallback): EditBillDialog {
            val dialog = EditBillDialog()
            dialog.bill = bill.copy()
            dialog.source = source
            dialog.callback = callback
            return dialog
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_edit_bill, container, false)

    override fun bindView(v: View?) {
        v ?: return
        cateRow = v.findViewById(R.id.ll_cates)
        val money = v.findViewById<EditText>(R.id.et_money)
        val desc = v.findViewById<EditText>(R.id.et_desc)
        // The sign of money encodes the type, so only its size is shown; for example -25.0 is
        // shown from 25.0, and save puts the sign back.
        money.setText(MoneyUtils.formatAmount(abs(bill.money)))
        desc.setText(bill.desc)
        val expense = v.findViewById<TextView>(R.id.tv_expense)
        val income = v.findViewById<TextView>(R.id.tv_income)
        // Called on each type tap as well as at start, so the highlight and the category row
        // always follow bill.type.
        fun showType() {
            expense.setBackgroundColor(if (bill.type == 1) Color.parseColor("#F6657D") else Color.TRANSPARENT)
            income.setBackgroundColor(if (bill.type == 2) Color.parseColor("#F6657D") else Color.TRANSPARENT)
            loadCates()
        }
        // The flag is set only when the type really changes; tapping the current type again just
        // reloads the row.
        expense.setOnClickListener { if (bill.type != 1) typeSwitched = true; bill.type = 1; showType() }
        income.setOnClickListener { if (bill.type != 2) typeSwitched = true; bill.type = 2; showType() }
        showType()
        v.findViewById<View>(R.id.tv_save).setOnClickListener {
            val amount = MoneyUtils.parseAmount(money.text.toString())
            // A parsed amount of exactly 0.0 stops the save with a toast and leaves the dialog
            // open.
            if (amount == 0.0) {
                ToastUtils.show(context, "请输入金额哦喵~")
                return@setOnClickListener
            }
            context?.logEventWithUser(
                "mm_billimport_editbill",
                mutableMapOf("action" to "click", "target" to "保存", "source" to source)
            )
            // Type 1 (expense) is stored negative and type 2 positive, whatever sign was typed: 25
            // as an expense becomes -25.0, and -25 as income becomes 25.0.
            bill.money = if (bill.type == 1) -abs(amount) else abs(amount)
            bill.desc = desc.text.toString()
            callback?.onSave(bill)
            dismissAllowingStateLoss()
        }
    }

    /** The user's categories of the bill's type, the bill's own marked; a tap files the bill there. */
    private fun loadCates() {
        // The type is captured before the query, so a result that arrives after the user has
        // switched again can be recognised.
        val type = bill.type
        lifecycleScope.launch {
            val repo = viewModel.getBillCateRepo()
            val cates = withContext(Dispatchers.IO) { if (type == 1) repo.getExpenseCates() else repo.getIncomeCates() }
            // A load for a type that is no longer selected is dropped; the load started by the
            // later tap draws the row instead.
            if (type != bill.type) return@launch
            // After a switch, a category key not found among the new type's categories is replaced
            // by the first one; an empty list leaves the old category in place.
            if (typeSwitched && cates.none { it.key == bill.cateKey }) cates.firstOrNull()?.let { choose(it) }
            cateRow.removeAllViews()
            cates.forEach { cate ->
                cateRow.addView(TextView(requireContext()).apply {
                    text = cate.title
                    setPadding(24, 16, 24, 16)
                    // The highlight compares titles, not keys, with the bill's current category.
                    setBackgroundColor(if (cate.title == bill.cate) Color.parseColor("#FFD6DC") else Color.TRANSPARENT)
                    // Reloading after choose redraws the row so that the highlight moves to the
                    // tapped category.
                    setOnClickListener { choose(cate); loadCates() }
                })
            }
        }
    }

    /**
     * Copies every category field onto the bill, type included, so the bill's type always agrees
     * with its category.
     */
    private fun choose(cate: Cate) {
        bill.cate = cate.title
        bill.cateId = cate.localId
        bill.cateSxId = cate.sxId
        bill.cateKey = cate.key
        bill.cateTitle = cate.title
        bill.icon0 = cate.icon0
        bill.icon = cate.icon
        bill.type = cate.type
    }
}

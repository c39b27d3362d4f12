/*
 * Lists, for each unmatched imported category, whether it will match one of the user's categories
 * or be created, then reports the confirm tap. The rows are filled after the user's categories
 * load on the IO dispatcher. The waiting flag marks a confirm as pending until the view model's
 * category result arrives.
 */
package lib.app.main.ui.dialog.importbill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.util.DensityUtils
import app.util.logEventWithUser
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.cate.CateData
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.viewmodel.activity.ImportBillViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows, for each unmatched category, the user's category it will be matched to (the same title,
 * cut to four characters) or that it will be created; confirming asks for the match.
 */
class BillMatchDialog : BaseDialog() {

    interface Callback {
        fun onClick()
    }

    private var viewModel: ImportBillViewModel? = null
    private var source = ""
    private var cateList: List<CateData> = emptyList()
    private var callback: Callback? = null
    private var waiting = false

    companion object {
        /**
         * Fields are set directly, so only a dialog built here has a view model; without one,
         * bindView returns before it fills rows or wires the confirm button.
         */
        fun create(viewModel: ImportBillViewModel, source: String, cateList: List<CateData>): BillMatchDialog {
            val dialog = BillMatchDialog()
            dialog.viewModel = viewModel
            dialog.source = source
            dialog.cateList = cateList
            return dialog
        }
    }

    fun setCallback(callback: Callback): BillMatchDialog {
        this.callback = callback
        return this
    }

    override fun getWidth(): Int = DensityUtils.dp2px(requireContext(), 300)

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_bill_match, container, false)

    override fun bindView(v: View?) {
        v ?: return
        val rows = v.findViewById<LinearLayout>(R.id.ll_matches)
        // With no view model there are no rows, no click handler and no result observer.
        val vm = viewModel ?: return
        lifecycleScope.launch {
            // The repository read runs on the IO dispatcher, and the rows are then added back in
            // the lifecycle scope's context, which is cancelled when the dialog's lifecycle ends.
            val cates = withContext(Dispatchers.IO) { vm.getBillCateRepo().getCates() }
            cateList.forEach { cate ->
                val title = if (cate.title.length > 4) cate.title.substring(0, 4) else cate.title
                // The match is an exact title comparison with the shortened title; for example
                // "Groceries" is compared as "Groc".
                val match = cates.find { it.title == title }
                rows.addView(TextView(requireContext()).apply {
                    // A match shows the user's category title, and otherwise the shortened title
                    // that will be created.
                    text = if (match != null) "${cate.title} → 匹配【${match.title}】" else "${cate.title} → 新建【$title】"
                })
            }
        }
        v.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            context?.logEventWithUser(
                "mm_billimport_catematch",
                mutableMapOf("action" to "click", "target" to "确定匹配", "source" to source)
            )
            // Set before the callback, so a result that arrives while the match is running is seen
            // as answering this click.
            waiting = true
            callback?.onClick()
        }
        // Each category result goes to onCatesDone together with the pending flag, and the lambda
        // given to it clears that flag.
        vm.getCateResult().observe(this) { done -> onCatesDone(this, waiting, done) { waiting = false } }
    }
}

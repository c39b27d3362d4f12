package lib.app.main.ui.dialog.importbill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BaseActivity
import app.util.DensityUtils
import app.util.ToastUtils
import app.util.logEventWithUser
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.cate.CateData
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.viewmodel.activity.ImportBillViewModel

/**
 * Names the categories of the selected bills that match none of the user's and offers three ways
 * on: create them and match (stays until the view model has done it), look at the matches first,
 * or file those bills under 其它.
 */
class CateMatchDialog : BaseDialog() {

    interface Callback {
        fun onImport()
        fun onMatch()
        fun onFillOther()
    }

    private var viewModel: ImportBillViewModel? = null
    private var source = ""
    private var cateList: List<CateData> = emptyList()
    private var callback: Callback? = null
    private var waiting = false

    companion object {
        fun create(viewModel: ImportBillViewModel, source: String, cateList: List<CateData>): CateMatchDialog {
            val dialog = CateMatchDialog()
            dialog.viewModel = viewModel
            dialog.source = source
            dialog.cateList = cateList
            return dialog
        }
    }

    fun setCallback(callback: Callback): CateMatchDialog {
        this.callback = callback
        return this
    }

    override fun getWidth(): Int = DensityUtils.dp2px(requireContext(), 300)

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_cate_match, container, false)

    override fun bindView(v: View?) {
        v ?: return
        v.findViewById<TextView>(R.id.tv_content).text = "以下分类还没有：" +
                cateList.joinToString("、") { "【${if (it.type == 1) "支出" else "收入"}-${it.title}】" }
        v.findViewById<View>(R.id.tv_import).setOnClickListener {
            log("导入并匹配")
            waiting = true
            callback?.onImport()
        }
        v.findViewById<View>(R.id.tv_match).setOnClickListener {
            log("查看匹配")
            callback?.onMatch()
            dismissAllowingStateLoss()
        }
        v.findViewById<View>(R.id.tv_fill_other).setOnClickListener {
            log("统一改为其它")
            callback?.onFillOther()
            dismissAllowingStateLoss()
        }
        viewModel?.getCateResult()?.observe(this) { done -> onCatesDone(this, waiting, done) { waiting = false } }
    }

    private fun log(target: String) {
        context?.logEventWithUser(
            "mm_billimport_catematch",
            mutableMapOf("action" to "click", "target" to target, "source" to source)
        )
    }
}

/**
 * What the import's match dialogs do when the view model has created and matched the categories
 * they asked for: the loading goes, the user is told, and the dialog closes; an answer that came
 * before the dialog asked is not its own.
 */
internal fun onCatesDone(dialog: BaseDialog, waiting: Boolean, done: Boolean?, reset: () -> Unit) {
    if (!waiting || done == null) return
    reset()
    val activity = dialog.activity ?: return
    (activity as? BaseActivity)?.hideLoading()
    if (done) {
        ToastUtils.show(activity, "分类已匹配，请确认导入哦喵~")
        dialog.dismissAllowingStateLoss()
    } else {
        ToastUtils.show(activity, "分类导入失败哦喵~")
    }
}

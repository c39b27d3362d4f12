/*
 * A 300 dp wide dialog that shows a title and an HTML body and has two buttons. Each button logs
 * its click, calls one side of the callback and then closes the dialog. The dialog holds only the
 * strings given to create and the callback, and does no work of its own.
 */
package lib.app.main.ui.dialog.importbill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.util.DensityUtils
import app.util.logEventWithUser
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import lib.app.main.callback.QuickEditCallback

/**
 * Asks whether a change made to one imported bill ([tag]: 分类, 账本 or 资产) is made to every
 * similar bill of the import too; [content] is html.
 */
class QuickEditDialog : BaseDialog() {

    private var title = ""
    private var content = ""
    private var tag = ""
    private var source = ""
    private var callback: QuickEditCallback? = null

    companion object {
        /**
         * The values are stored on fields of the new instance; nothing is checked, and an empty
         * tag or source is logged as it is.
         */
        fun create(title: String, content: String, tag: String, source: String, callback: QuickEditCallback): QuickEditDialog {
            val dialog = QuickEditDialog()
            dialog.title = title
            dialog.content = content
            dialog.tag = tag
            dialog.source = source
            dialog.callback = callback
            return dialog
        }
    }

    override fun getWidth(): Int = DensityUtils.dp2px(requireContext(), 300)

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_quick_edit, container, false)

    override fun bindView(v: View?) {
        v ?: return
        v.findViewById<TextView>(R.id.tv_title).text = title
        // The legacy mode turns the markup in content into styled text, so the caller can
        // emphasise parts of the message.
        v.findViewById<TextView>(R.id.tv_content).text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The choice to change only this bill: it is logged first, then the callback runs, then
        // the dialog closes.
        v.findViewById<View>(R.id.tv_self).setOnClickListener {
            log("仅修改此笔")
            callback?.onSelf()
            dismissAllowingStateLoss()
        }
        // The choice to change every similar bill, handled in the same order as the single-bill
        // button.
        v.findViewById<View>(R.id.tv_all).setOnClickListener {
            log("全部修改")
            callback?.onAll()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Sends tag as "type", so the logged clicks from the different kinds of change can be told
     * apart.
     */
    private fun log(target: String) {
        context?.logEventWithUser(
            "mm_billimport_quickedit",
            mutableMapOf("action" to "click", "target" to target, "type" to tag, "source" to source)
        )
    }
}

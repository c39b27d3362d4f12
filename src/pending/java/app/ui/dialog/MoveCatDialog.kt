/*
 * Asks the user to confirm moving cats into a scene, showing a highlighted message built with
 * TextTool. create stores a ConfirmListener; confirming calls it and dismisses, while cancel and
 * close log the same analytics event and dismiss without calling it.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.MoveCatDialogBinding
import com.dranorix.kittykeeping.util.TextTool
import com.umeng.analytics.MobclickAgent

class MoveCatDialog : BaseDialogFragment() {
    private lateinit var listener: ConfirmListener
    private lateinit var binding: MoveCatDialogBinding

    override fun bindView(v: View?) {
        // listener is only set by create, so a dialog built any other way, such as one recreated
        // by the system, closes at once instead of reaching listener.confirm with it unset.
        if (!this::listener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val contentStr = TextTool
            .getBuilder("当前场景中还没有猫咪哦～\n要将")
            .append("所有猫咪").setForegroundColor("#F77088")
            .append("都移动到该场景吗？")
        contentStr.into(binding.desc)

        binding.okBtn.setOnClickListener {
            // confirm runs before dismissal, and this path logs no analytics event.
            listener.confirm()
            dismissAllowingStateLoss()
        }
        binding.cancelBtn.setOnClickListener {
            MobclickAgent.onEvent(context, "mm_quickmovecat_stat", "取消挪猫")
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener {
            MobclickAgent.onEvent(context, "mm_quickmovecat_stat", "取消挪猫")
            dismissAllowingStateLoss()
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoveCatDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    interface ConfirmListener {
        fun confirm()
    }

    companion object Factory {
        fun create(listener: ConfirmListener): MoveCatDialog {
            val dialog = MoveCatDialog()
            dialog.listener = listener
            return dialog
        }
    }
}

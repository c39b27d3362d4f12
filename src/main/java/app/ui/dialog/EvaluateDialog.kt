/*
 * Shows a rating prompt whose feedback and evaluate buttons call the listener's negative or
 * positive callback and then dismiss, while the close icon only dismisses. The listener is kept in
 * a plain field set by the factory rather than in arguments, so after the fragment is recreated it
 * is null and the buttons only dismiss.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogEvaluateBinding

class EvaluateDialog: BaseDialogFragment() {

    private lateinit var binding: DialogEvaluateBinding

    var listener: EvaluateListener? = null

    companion object EvaluateDialogFactory {
        /**
         * Preferred way to build the dialog, because it attaches the listener before the dialog is
         * shown.
         */
        fun newInstance(onCallBackListener: EvaluateListener): EvaluateDialog {
            val dialog = EvaluateDialog()
            dialog.listener = onCallBackListener
            return dialog
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEvaluateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        // 吐槽
        binding.tvFeedback.setOnClickListener {
            listener?.onNegative()
            // The callback runs before dismissal, so it still sees the dialog attached.
            dismissAllowingStateLoss()
        }
        // 好评
        binding.tvEvaluate.setOnClickListener {
            listener?.onPositive()
            dismissAllowingStateLoss()
        }
        // 关闭
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    interface EvaluateListener {
        /**
         * yes事件通知
         */
        fun onPositive()

        /**
         * no事件通知
         */
        fun onNegative()
    }
}

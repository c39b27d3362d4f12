/*
 * Asks the user for a rating, with the title, body and button texts all set in code. The rate
 * button calls onRate. The later button and the close icon both call cancel, so the caller sees
 * only two outcomes. Every path then dismisses the dialog, and newInstance attaches the listener.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogEvaluateBinding

/**
 * 开启评价弹窗
 */
class EvaluateDialog : BaseDialog() {

    /**
     * Nullable, so every button still dismisses the dialog even when no listener was attached.
     */
    var listener: OnEvaluateListener? = null

    private lateinit var binding: DialogEvaluateBinding

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEvaluateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        // These texts are set in code, replacing whatever the layout defines.
        binding.tvTitle.text = "喵~请五星好评"
        binding.content.text = "您的每一次好评，都是我们不断进步的动力。喵喵记账和你乘风破浪!"
        binding.tvFeedback.text = "以后再说"
        binding.tvEvaluate.text = "前往好评"

        binding.tvFeedback.setOnClickListener {
            listener?.cancel()
            dismissAllowingStateLoss()
        }

        binding.tvEvaluate.setOnClickListener {
            listener?.onRate()
            dismissAllowingStateLoss()
        }

        // The close icon behaves exactly like the later button, reporting cancel.
        binding.ivClose.setOnClickListener {
            listener?.cancel()
            dismissAllowingStateLoss()
        }
    }


    /**
     * onRate corresponds to the evaluate button, and cancel covers both ways of declining.
     */
    interface OnEvaluateListener {
        fun onRate()
        fun cancel()
    }


    companion object Factory {
        fun newInstance(onCallBackListener: OnEvaluateListener): EvaluateDialog {
            val evaluateCalendarDialog = EvaluateDialog()
            evaluateCalendarDialog.listener = onCallBackListener
            return evaluateCalendarDialog
        }
    }
}

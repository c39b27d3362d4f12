package app.ui.dialog

import app.util.logEventWithUser
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogRechargeFailOtherBinding
import app.util.DateUtils2
import app.util.ToastUtils
import app.util.UserSession

/**
 * Collects a free-text reason after a failed recharge. The reason is reported when the dialog is
 * dismissed, however the dismissal happens.
 */
class RechargeFailOtherDialog: BaseDialogFragment() {
    private lateinit var binding: DialogRechargeFailOtherBinding

    private fun reportReason(reason: String) {
         // Days since registration, kept at 1 or more and capped as text: 0 or less gives "1", 45
         // stays "45", 999 or more gives "999+".
         val registTime = DateUtils2.daysSince(UserSession.currentUser().createDate).let {
             if(it <= 0) 1 else it
         }.let {
            if(it >= 999) "999+" else it.toString()
        }

        context?.also { context ->
            context.logEventWithUser("mm_failorder_reason_stat", mutableMapOf(
                    "option" to "其他",
                    "content" to reason,
                    "regist_time" to registTime
                )
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Empty or whitespace-only input is not reported. Text typed before pressing the close
        // button is still reported.
        binding.etInfo.text?.toString()?.trim()?.also { reason->
            if(reason.isNotEmpty()) {
                reportReason(reason)
            }
        }
        super.onDismiss(dialog)
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRechargeFailOtherBinding.inflate(/* inflater = */ inflater,
            /* parent = */ container,
            /* attachToParent = */ false)
        return binding.root
    }

    override fun bindView(view: View?) {
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvConfirm.setOnClickListener {
            val input = binding.etInfo.text?.toString()?.trim() ?: run {
                context?.also { context ->
                    ToastUtils.show(context, "请输入您的问题哦~")
                }
                return@setOnClickListener
            }

            // Blank input keeps the dialog open and shows a prompt.
            if (input.isNullOrEmpty()) {
                context?.also { context ->
                    ToastUtils.show(context, "请输入您的问题哦~")
                }
                return@setOnClickListener
            }

            // No report is sent here, because dismissing runs onDismiss, which sends the trimmed
            // text.
            dismissAllowingStateLoss()
        }
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // True only when the touch falls on the close button or the content container.
        return isTouchView(binding.close, event) || isTouchView(binding.llLayout, event)
    }
}

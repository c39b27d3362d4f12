package app.ui.dialog

import app.util.logEventWithUser
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogRepeatOrderBinding
import app.util.ToastUtils

class RepeatOrderDialog : BaseDialogFragment() {
    private var clickListener: View.OnClickListener? = null
    private lateinit var binding :DialogRepeatOrderBinding

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRepeatOrderBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * The unpaid action logs, dismisses, then calls the listener with the tapped view. The paid
     * action only shows a hint and logs, and never calls the listener.
     */
    override fun bindView(v: View?) {
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvNoPayment.setOnClickListener {
            context.logEventWithUser("mm_repeat_charge_remind_pop",
                mutableMapOf("action" to "click", "target" to "未支付"))
            // Dismissed before the listener runs, so the listener must not expect this dialog to
            // still be showing.
            dismissAllowingStateLoss()
            clickListener?.onClick(it)
        }
        binding.tvPaid.setOnClickListener {
            ToastUtils.show(context, "重启App可刷新会员状态哦喵~")
            context.logEventWithUser("mm_repeat_charge_remind_pop",
                mutableMapOf("action" to "click", "target" to "已支付"))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this dialog so it can be chained after create().
     */
    fun withClickListener(listener: View.OnClickListener) = apply {
        this.clickListener = listener
    }

    companion object RepeatOrderDialogFactory {
        fun create(): RepeatOrderDialog = RepeatOrderDialog()
    }
}

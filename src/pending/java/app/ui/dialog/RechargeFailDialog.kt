package app.ui.dialog

import app.util.logEventWithUser
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.youqi.miaomiao.R
import app.ui.binding.RechargeFailDialogBinding
import app.util.DateUtils2
import app.util.UserSession

/**
 * Collects why a recharge failed; four fixed options log an analytics event and close, while
 * "other" hands off to the listener.
 */
class RechargeFailDialog : BaseDialogFragment() {

    private lateinit var binding: RechargeFailDialogBinding

    private var listener: ClickCallback? = null

    override fun bindView(view: View?) {
        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvJustClick.setOnClickListener {
            logReason(getString(R.string.just_click_option))
            dismissAllowingStateLoss()
        }

        binding.tvClickWrong.setOnClickListener {
            logReason(getString(R.string.click_wrong_option))
            dismissAllowingStateLoss()
        }

        binding.tvPriceInappropriate.setOnClickListener {
            logReason(getString(R.string.price_inappropriate_option))
            dismissAllowingStateLoss()
        }

        binding.tvWrongGearSelected.setOnClickListener {
            logReason(getString(R.string.wrong_gear_selected_option))
            dismissAllowingStateLoss()
        }

        // Dismisses first, then calls the listener; this option logs no reason.
        binding.tvOther.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onClick()
        }
    }

    /**
     * Returns this so the call can be chained after construction; the listener is not kept across
     * recreation.
     */
    fun withListener(callback: ClickCallback): RechargeFailDialog {
        this.listener = callback
        return this
    }

    /**
     * Reports whether the touch falls on the close icon or the content layout.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(binding.closeIcon, event) || isTouchView(binding.llLayout, event)
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RechargeFailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun logReason(string: String) {
        // Days since the current user's creation date, raised to at least 1 so a same-day account
        // logs "1".
        var days = DateUtils2.daysSince(UserSession.currentUser().createDate)
        if (days <= 0) days = 1
        // Skipped when the fragment is detached and context is null; the dialog still dismisses.
        context?.let {
            it.logEventWithUser("mm_failorder_reason_stat", mutableMapOf(
                    "option" to string,
                    "regist_time" to if (days >= 999) "999+" else "$days"
                )
            )
        }
    }

    interface ClickCallback {
        fun onClick()
    }

}

package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogVipFlashSalesBinding
import app.util.UserSession
import com.dranorix.kittykeeping.util.TextTool
import java.util.Timer
import java.util.TimerTask
import kotlin.random.Random
import app.core.common.util.AppSettings
import android.graphics.Color

/**
 * Limited-offer dialog. The "type" value picks the starting quota range and is stored as the
 * flash-sale level (type + 1) each time the view is bound.
 */
class LimitedOfferDialog : BaseDialogFragment() {

    companion object {
        fun create(num: Int, onClickListener: View.OnClickListener): LimitedOfferDialog {
            return LimitedOfferDialog().also {
                // Set directly on the instance, not through arguments, so a fragment recreated by
                // the system gets type 0 and no listener.
                it.type = num
                it.clickListener = onClickListener

            }
        }
    }

    private lateinit var binding: DialogVipFlashSalesBinding
    private var type: Int = 0
    private var clickListener: View.OnClickListener? = null
    private val timer = Timer()

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVipFlashSalesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        var count = 0
        // Range by type: 0 gives 400..500, 1 gives 240..340, anything else 60..180. The upper
        // bound of nextInt is exclusive.
        var remainCount = when (type) {
            0 -> Random.nextInt(400, 501)
            1 -> Random.nextInt(240, 341)
            else -> Random.nextInt(60, 181)
        }
        // Every 1.5 s lower the shown remaining quota; close the dialog after 20 ticks
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The first tick (delay 0) shows the starting value unchanged. Later ticks
                // subtract 1..3, so after 19 decrements the quota drops by 19..57.
                if (count != 0) remainCount -= Random.nextInt(1, 4)
                // The timer runs off the main thread, so the text update is posted to the view.
                binding.contentText.post {
                    TextTool.getBuilder("限量 1000 份，今日仅剩").append(" $remainCount ")
                        .setForegroundColor(Color.parseColor("#F6657D")).append("个名额")
                        .into(binding.contentText)
                }
                count++
                if (count == 20) {
                    // 20 ticks at 1.5 s each means automatic dismissal about 28.5 s after binding.
                    dismissAllowingStateLoss()
                }
            }
        }, 0, 1500)
        binding.cancelLayout.setOnClickListener {
            dismissAllowingStateLoss()
            // Cancelling also finishes the host activity, not just the dialog.
            activity?.finish()
        }
        binding.buyText.setOnClickListener {
            dismissAllowingStateLoss()
            clickListener?.onClick(it)
        }
        AppSettings.setStayPopCount(type + 1)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the timer thread. A cancelled Timer cannot be scheduled again, so this dialog
        // instance cannot restart the countdown.
        timer.cancel()
    }

    override fun getCancelEnable() = false
}

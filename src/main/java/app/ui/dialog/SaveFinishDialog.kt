/*
 * Congratulates the user on finishing a savings plan and offers a share action. Factory.create
 * fills in the day text, total amount, check-in count, currency symbol and a ShareListener;
 * bindView builds a styled message from them with TextTool, highlighting the three figures. The
 * share text passes the same three strings to the listener before dismissing. The dialog spans the
 * screen width, wraps its height and sits vertically centered.
 */
package app.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SaveFinishDialogBinding
import com.dranorix.kittykeeping.util.TextTool
import java.text.DecimalFormat

class SaveFinishDialog : BaseDialogFragment() {
    private lateinit var binding: SaveFinishDialogBinding

    /**
     * day is already text and is shown with a day suffix appended; these defaults apply only when
     * create is not used.
     */
    private var day = "1"
    private var savedMoney: Double = 0.0
    private var savedCount = 0
    private var symbol = "¥"
    private var listener: ShareListener? = null

    /**
     * 格式化
     */
    var decimalFormat = DecimalFormat("##.##")

    override fun bindView(v: View?) {
        // Every amount is formatted with decimalFormat, which keeps at most two decimals and drops
        // trailing zeros: 12.5 gives "12.5", 8.0 gives "8", and 3.456 rounds to "3.46".
        val contentStr = TextTool
            .getBuilder("恭喜喵！你在")
            .append("${day}天").setForegroundColor(Color.parseColor("#F55A72"))
            .append("内累计存钱打卡")
            .append("${savedCount}次").setForegroundColor(Color.parseColor("#F55A72"))
            .append("，成功完成了存钱计划！在此期间累计存入了")
            .append("$symbol ${decimalFormat.format(savedMoney)}").setForegroundColor(Color.parseColor("#F55A72"))
            .append("！\n快开启下一个目标吧～")
        contentStr.into(binding.contentText)
        binding.shareText.setOnClickListener {
            // The listener gets the same formatted figures the message shows, so shared and
            // displayed values match; with no listener set, the tap only dismisses.
            listener?.onShare("${day}天", "${savedCount}次", "$symbol ${decimalFormat.format(savedMoney)}")
            dismissAllowingStateLoss()
        }
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // The result is true when the event falls inside the share text or the main layout.
        return isTouchView(binding.shareText, event) || isTouchView(binding.mainLayout, event)
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SaveFinishDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER_VERTICAL
    }

    interface ShareListener {
        fun onShare(dayString: String, countString: String, moneyString: String)
    }

    companion object Factory {
        fun create(
            day: String,
            savedMoney: Double,
            savedCount: Int,
            symbol: String,
            onShareClickListener: ShareListener
        ): SaveFinishDialog {
            val dialog = SaveFinishDialog()
            dialog.day = day
            dialog.savedMoney = savedMoney
            dialog.savedCount = savedCount
            dialog.symbol = symbol
            dialog.listener = onShareClickListener
            return dialog
        }
    }
}

package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SaveClockDialogBinding
import java.text.DecimalFormat

class SaveClockDialog : BaseDialogFragment() {
    private lateinit var binding: SaveClockDialogBinding
    private var day = "1"
    private var savedMoney = 0.0
    private var savedCount = 0
    private var symbol = "¥"
    /**
     * Formats with at most two fraction digits and no forced zeros, so 12.5 shows as "12.5", 3.456
     * as "3.46" and 0.0 as "0".
     */
    var moneyFormat: DecimalFormat = DecimalFormat("##.##")
    private var listener: OnSaveClickListener? = null

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SaveClockDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.CENTER_VERTICAL
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun bindView(v: View?) {
        binding.saveClockDayText.text = "第${day}天"
        binding.saveClockNumText.text = "${savedCount}次"
        binding.saveMoneyNumText.text = "$symbol${moneyFormat.format(savedMoney)}"
        // Unchecking masks only the amount; day and count stay visible.
        binding.eyeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.saveMoneyNumText.text = if (isChecked) "$symbol${moneyFormat.format(savedMoney)}" else "*****"
        }
        binding.shareText.setOnClickListener{
            // Passes the displayed texts, so a masked amount reaches the listener as "*****", and
            // day and count keep their "第…天" and "…次" wrapping.
            listener?.onSave(binding.saveClockDayText.text.toString(), binding.saveClockNumText.text.toString(), binding.saveMoneyNumText.text.toString())
            dismissAllowingStateLoss()
        }
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // Touches on the share button or the main layout count as inside the dialog.
        return isTouchView(binding.shareText, event) || isTouchView(binding.mainLayout, event)
    }

    companion object SaveClockDialogFactory {
        fun newInstance(
            day: String,
            savedMoney: Double,
            savedCount: Int,
            symbol: String,
            onShareClickListener: OnSaveClickListener
        ): SaveClockDialog {
            // Values are set on the fields directly, not through arguments, so they only hold for
            // this instance.
            return SaveClockDialog().apply {
                this.day = day
                this.savedMoney = savedMoney
                this.savedCount = savedCount
                this.symbol = symbol
                listener = onShareClickListener
            }
        }
    }

    interface OnSaveClickListener {
        fun onSave(dayString: String, countString: String, moneyString: String)
    }
}

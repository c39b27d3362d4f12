/*
 * Shows a savings check-in summary with the day number, check-in count and saved amount prefixed
 * by a currency symbol. All values are set through newInstance. An eye checkbox switches the
 * amount between its formatted value and a mask. The share button passes the three currently
 * displayed strings to the listener and then dismisses the dialog.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import app.ui.binding.SaveClockDialogBinding

import java.text.DecimalFormat

class SaveClockDialog: BaseDialog() {

    private lateinit var binding: SaveClockDialogBinding

    private var day = "1"

    private var savedMoney = 0.0

    private var savedCount = 0

    private var symbol: String = "￥"

    /**
     * "##.##" prints at most two decimals and drops trailing zeros: 12.5 gives "12.5", 3.456 gives
     * "3.46", 10.0 gives "10".
     */
    private var moneyFormat = DecimalFormat("##.##")

    private var onShareClickListener: OnShareClickListener? = null

    override fun getGravity() = Gravity.CENTER_VERTICAL

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * A touch counts if BaseDialog's isTouchView matches either the share button or the main card.
     */
    override fun onTouch(ev: MotionEvent) =
        isTouchView(binding.shareText, ev) || isTouchView(binding.mainLayout, ev)

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout params come from the dialog's width and
        // height overrides.
        binding = SaveClockDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun bindView(v: View?) {

        // For example, day "3" with a count of 5 gives "第3天" and "5次".
        binding.saveClockDayText.text = "第${day}天"
        binding.saveClockNumText.text = "${savedCount}次"
        binding.saveMoneyNumText.text = "${symbol}${moneyFormat.format(savedMoney)}"
        binding.eyeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.saveMoneyNumText.text = if (isChecked) "${symbol}${moneyFormat.format(savedMoney)}" else "*****"
        }
        binding.shareText.setOnClickListener {
            // Sends the on-screen text, so while the amount is masked the total arrives as
            // "*****".
            onShareClickListener?.onShare(
                binding.saveClockDayText.text.toString(),
                binding.saveClockNumText.text.toString(),
                binding.saveMoneyNumText.text.toString()
            )
            dismissAllowingStateLoss()
        }
    }

    /**
     * Must be called before bindView to affect the first displayed amount.
     */
    fun setMoneyFormat(format: DecimalFormat) {
        moneyFormat = format
    }

    fun getMoneyFormat() = moneyFormat

    interface OnShareClickListener {
        fun onShare(day: String, count: String, total: String)
    }

    companion object {

        fun newInstance(day: String, savedMoney: Double, savedCount: Int, symbol: String,
                        onShareClickListener: OnShareClickListener
        ) = SaveClockDialog().also {
            it.day = day
            it.savedMoney = savedMoney
            it.savedCount = savedCount
            it.symbol = symbol
            it.onShareClickListener = onShareClickListener
        }
    }
}

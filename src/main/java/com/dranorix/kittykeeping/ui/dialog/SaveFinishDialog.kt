/*
 * Shows a completion message that highlights the day count, check-in count and saved amount, plus
 * a share button that hands the same three values to a ShareListener as display strings and closes
 * the dialog. All values come from newInstance, and the field defaults apply otherwise.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SaveFinishDialogBinding
import com.dranorix.kittykeeping.util.TextTool
import java.text.DecimalFormat
import android.graphics.Color

/**
 * description ：存钱完成对话框
 */
class SaveFinishDialog : BaseDialog() {
    private lateinit var binding: SaveFinishDialogBinding
    private var dayText = "1"
    private var symbol = "￥"
    private var savedMoney = 0.0
    private var savedCount = 0

    private var shareListener: ShareListener? = null
    /**
     * Keeps at most two decimals and drops trailing zeros, so 100.0 prints as "100" and 3.456
     * prints as "3.46".
     */
    var decimalFormat = DecimalFormat("##.##")

    override fun bindView(v: View?) {

        // Each setForegroundColor applies to the span just appended, so only the day, count and
        // amount are drawn in the highlight colour.
        TextTool.getBuilder("恭喜喵！你在")
            .append(dayText + "天").setForegroundColor(Color.parseColor("#F55A72"))
            .append("内累计存钱打卡")
            .append(savedCount.toString() + "次").setForegroundColor(Color.parseColor("#F55A72"))
            .append("，成功完成了存钱计划！在此期间累计存入了")
            .append(symbol + " " + decimalFormat.format(savedMoney)).setForegroundColor(Color.parseColor("#F55A72"))
            .append("！\n快开启下一个目标吧～")
            .into(binding.contentText)
        binding.shareText.setOnClickListener(View.OnClickListener {
            // These are built the same way as the highlighted spans, so day "30", count 5, money
            // 100.0 and symbol "￥" produce "30天", "5次" and "￥ 100".
            shareListener?.onShare(dayText + "天", savedCount.toString() + "次", (symbol + " " + decimalFormat.format(savedMoney)))
            // Dismisses even if state has already been saved, so a tap late in the lifecycle does
            // not throw.
            dismissAllowingStateLoss()
        })
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // Returns false only when the touch misses both the share button and the main layout.
        if (!isTouchView(binding.shareText, event) && !isTouchView(binding.mainLayout, event))
            return false
        return true
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SaveFinishDialogBinding.inflate(inflater).let { it }
        return binding.root
    }

    override fun getGravity(): Int {
        return Gravity.CENTER_VERTICAL
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    interface ShareListener {
        fun onShare(dayString: String, countString: String, moneyString: String)
    }

    companion object {
        fun newInstance(day: String, savedMoney: Double, savedCount: Int, symbol: String, onShareClickListener: ShareListener): SaveFinishDialog {
            SaveFinishDialog().apply {
                this.dayText = day
                this.savedMoney = savedMoney
                this.savedCount = savedCount
                this.symbol = symbol
                shareListener = onShareClickListener
                return this
            }
        }
    }
}

/*
 * Shows a full-screen reward dialog whose title and caption depend on whether the reward was a
 * repeat, with an integer amount below them. newInstance sets the amount, and setRepeat can be
 * chained after it to choose the wording. Both must happen before bindView runs. The confirm text
 * only dismisses the dialog.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.RepeatLandscapeDialogBinding
import com.dranorix.kittykeeping.R

class RepeatLandscapeDialog: BaseDialog() {

    private lateinit var binding: RepeatLandscapeDialogBinding

    /**
     * Defaults to true, so a dialog built only with newInstance shows the "重复获得" wording.
     */
    private var isRepeat = true

    private var money = 0

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RepeatLandscapeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {

        if (isRepeat) {
            binding.titleText.text = "重复获得"
            binding.contentText.text = "已自动转换为"
        } else {
            binding.titleText.text = "首次获得"
            binding.contentText.text = "解锁特殊奖励"
        }

        // Shown as a plain integer with no currency symbol or formatting.
        binding.moneyText.text = money.toString()

        binding.confirmText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so it can be chained onto newInstance(...) before showing.
     */
    fun setRepeat(isRepeated: Boolean): RepeatLandscapeDialog {
        isRepeat = isRepeated
        return this
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getTheme(): Int {
        return R.style.ScaleLeftDialog
    }

    companion object {

        fun newInstance(number: Int) = RepeatLandscapeDialog().also {
            it.money = number
        }
    }
}

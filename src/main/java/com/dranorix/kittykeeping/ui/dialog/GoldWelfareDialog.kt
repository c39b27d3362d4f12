/*
 * Announces a reward amount. newInstance stores gold, and bindView then either dismisses at once
 * when the amount is zero or less, or shows it with the number highlighted. A tap on imageView77
 * closes the dialog.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogGoldWelfareBinding
import app.util.ImageUrlUtils

/**
 * 领取喵饼弹窗
 */
class GoldWelfareDialog : BaseDialog() {

    /**
     * Defaults to 0, so an instance that is not built through newInstance is dismissed at once in
     * bindView.
     */
    private var gold = 0

    private lateinit var binding: DialogGoldWelfareBinding

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGoldWelfareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        if (gold <= 0) {
            dismissAllowingStateLoss()
            return
        }
        binding.imageView77.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // For example, gold 30 produces 获得 <font color='#F6657D'>30喵饼</font>, which fromHtml turns
        // into the displayed text.
        val s = "获得 <font color='#F6657D'>${gold}喵饼</font>"
        binding.textView65.text = ImageUrlUtils.fromHtml(s)
    }

    companion object Factory {
        fun newInstance(gold: Int): GoldWelfareDialog {
            val dialog = GoldWelfareDialog()
            dialog.gold = gold
            return dialog
        }
    }
}

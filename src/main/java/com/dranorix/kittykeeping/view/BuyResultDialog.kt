package com.dranorix.kittykeeping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sign.ui.BuyResultParams
import app.ui.binding.BuyResultDialogBinding
import com.dranorix.kittykeeping.ui.dialog.BaseDialog

/**
 * The result of a purchase: a title, a line of text and one button (go feed, go place, top up...).
 * The button runs the params' action, then closes the dialog.
 */
class BuyResultDialog : BaseDialog() {

    private lateinit var binding: BuyResultDialogBinding

    private var params: BuyResultParams? = null

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BuyResultDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        val params = params ?: return dismissAllowingStateLoss()
        binding.titleText.text = params.title
        binding.descText.text = params.desc
        binding.okButton.text = params.buttonText
        binding.okButton.setOnClickListener {
            params.onClick?.onClick(it)
            dismissAllowingStateLoss()
        }
        binding.closeImage.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(params: BuyResultParams): BuyResultDialog = BuyResultDialog().also { it.params = params }
    }
}

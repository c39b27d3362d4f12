/*
 * Confirms a coin purchase from a BuyConfirmParams that newInstance stores on the dialog; bindView
 * fills the title, price and button label from it.
 */
package com.dranorix.kittykeeping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sign.ui.BuyConfirmParams
import app.ui.binding.DialogBuyConfirmBinding
import com.dranorix.kittykeeping.ui.dialog.BaseDialog

/**
 * Asks before a coin purchase (a scene): the item's name and its price in coins; the button runs
 * the purchase and closes the dialog.
 */
class BuyConfirmDialog : BaseDialog() {

    private lateinit var binding: DialogBuyConfirmBinding

    private var params: BuyConfirmParams? = null

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBuyConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        // With no params there is nothing to show, so the dialog closes at once.
        val params = params ?: return dismissAllowingStateLoss()
        binding.title.text = params.name
        binding.money.text = params.gold.toString()
        binding.ok.text = params.buttonText
        binding.ok.setOnClickListener {
            // The purchase callback runs first, with the tapped button, and may be null; the
            // dialog closes either way.
            params.onConfirm?.onClick(it)
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(params: BuyConfirmParams): BuyConfirmDialog = BuyConfirmDialog().also { it.params = params }
    }
}

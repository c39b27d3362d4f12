/*
 * Shows a two-choice dialog whose two cancel overrides both return false, leaving the first and
 * second texts as the way out. Each choice notifies the optional EnterAgainListener and then
 * closes the dialog.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.EnterAgainDialogBinding
import com.bx.adsdk.EnterAgainListener

/**
 * 再次进入弹窗
 */
class EnterAgainDialog : BaseDialog() {



    /**
     * Optional. When it is null, both texts still dismiss the dialog without notifying anyone.
     */
    var listener: EnterAgainListener? = null

    private lateinit var binding: EnterAgainDialogBinding

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnterAgainDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getCancelEnable(): Boolean {
        return false
    }

    override fun bindView(v: View?) {

        binding.firstText.setOnClickListener {
            listener?.onFirstClick()
            dismissAllowingStateLoss()
        }

        binding.secondText.setOnClickListener {
            listener?.onSecondClick()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Builder-style setter that returns this so it can be chained after construction. It has to be
     * set before a click for that click to reach the listener.
     */
    fun withListener(callback: EnterAgainListener): EnterAgainDialog {
        listener = callback
        return this
    }

}

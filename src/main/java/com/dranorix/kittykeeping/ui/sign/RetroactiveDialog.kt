/*
 * Asks the user to confirm signing a missed day late. newInstance is the only place the callback
 * is set. The confirm button runs it and then closes the dialog, and the close icon only closes
 * it. A dialog made any other way has a null callback, and its button just closes it.
 */
package com.dranorix.kittykeeping.ui.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogRetroactiveBinding
import app.ui.dialog.BaseDialogFragment

/**
 * Asks before a missed day is signed late (补签) by watching a video; the button calls back and
 * closes the dialog.
 */
class RetroactiveDialog : BaseDialogFragment() {

    /**
     * onConfirm runs once per tap of the confirm button, just before the dialog closes.
     */
    interface RetroactiveCallback {
        fun onConfirm()
    }

    private lateinit var binding: DialogRetroactiveBinding

    private var callback: RetroactiveCallback? = null

    override fun setView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = DialogRetroactiveBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun bindView(view: View?) {
        binding.title.text = "补签"
        binding.desc.text = "看一段视频，补签这一天"
        binding.okButton.setOnClickListener {
            callback?.onConfirm()
            // Allowing state loss lets the dialog close even after the host has saved its state.
            dismissAllowingStateLoss()
        }
        binding.closeIcon.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance(callback: RetroactiveCallback): RetroactiveDialog =
            RetroactiveDialog().also { it.callback = callback }
    }
}

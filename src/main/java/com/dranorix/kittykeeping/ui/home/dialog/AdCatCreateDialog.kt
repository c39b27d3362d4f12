/*
 * Asks the user to confirm and reports a yes through CreateAdListener.onConfirm, while the close
 * button dismisses with no callback. The listener is set only through create and may be null, in
 * which case confirming just closes the dialog.
 */
package com.dranorix.kittykeeping.ui.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AdCreateDialogBinding
import com.dranorix.kittykeeping.ui.dialog.BaseDialog

/**
 * desc : 确认弹窗，确认后回调监听
 */
class AdCatCreateDialog: BaseDialog() {

    private lateinit var binding: AdCreateDialogBinding
    var callBackListener: CreateAdListener? = null

    interface CreateAdListener {
        fun onConfirm()
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdCreateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        binding.ok.setOnClickListener {
            // Dismissal is requested first, and the callback follows within the same click.
            dismissAllowingStateLoss()
            callBackListener?.onConfirm()
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    companion object {
        fun create(onCallBackListener: CreateAdListener? = null): AdCatCreateDialog {
            return AdCatCreateDialog().also {
                it.callBackListener = onCallBackListener
            }
        }
    }
}

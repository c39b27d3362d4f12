/*
 * Shows an image in a centered dialog with either a confirm button in guide mode or a close icon
 * otherwise, never both. Either control simply dismisses the dialog. newInstance sets the mode and
 * an optional drawable id before showing.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogFunSolveBinding

/**
 * 功能解析弹窗
 */
class FunSolveDialog : BaseDialog() {

    private lateinit var binding: DialogFunSolveBinding

    /**
     * When true, knowBtn is shown and ivClose is hidden. When false, the reverse happens.
     */
    private var guide = false

    /**
     * A value of 0 means no image was given, so the layout's own image stays. Any other value is
     * passed to setImageResource.
     */
    private var resourceId = 0

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFunSolveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        if (guide) {
            binding.knowBtn.visibility = View.VISIBLE
            binding.ivClose.visibility = View.GONE
        } else {
            binding.knowBtn.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
        }
        if (resourceId != 0) {
            binding.ivImage.setImageResource(resourceId)
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.knowBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Outside-touch cancel is switched off, leaving the visible button or icon as the closing
     * control.
     */
    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object Factory {
        /**
         * For example, newInstance(true, someDrawable) shows knowBtn, hides ivClose and sets that
         * drawable. With no arguments, it shows the close icon and keeps the layout image.
         */
        fun newInstance(isGuide: Boolean = false, resourceId: Int = 0): FunSolveDialog {
            val dialog = FunSolveDialog()
            dialog.guide = isGuide
            dialog.resourceId = resourceId
            return dialog
        }
    }
}

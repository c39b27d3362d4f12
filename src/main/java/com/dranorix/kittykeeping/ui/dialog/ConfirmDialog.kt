/*
 * Generic confirm dialog driven entirely by a ConfirmDialogData: title, description, button
 * labels, an optional confirm action and whether the close button shows. Every button path ends by
 * dismissing the dialog.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bx.adsdk.ConfirmDialogData
import app.ui.binding.DialogCommonBinding

class ConfirmDialog : BaseDialog() {

    private lateinit var binding: DialogCommonBinding
    lateinit var dataModel: ConfirmDialogData

    companion object {
        fun newInstance(data: ConfirmDialogData): ConfirmDialog {
            val dialog = ConfirmDialog()
            dialog.dataModel = data
            return dialog
        }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        // dataModel is set only through newInstance; without it there is nothing to show, so the
        // dialog closes itself.
        if (!::dataModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.titleView.text = dataModel.title
        binding.descriptionView.text = dataModel.desc
        // A null or empty cancelText means a single button: okButton carries the confirm label and
        // action.
        if (dataModel.cancelText.isNullOrEmpty()) {
            binding.cancelButton.visibility = View.GONE
            binding.okButton.visibility = View.VISIBLE
            binding.okButton.text = dataModel.confirmText
            binding.okButton.setOnClickListener {
                // onConfirmClick is optional; when it is null, the button just closes the dialog.
                dataModel.onConfirmClick?.onClick(it)
                dismissAllowingStateLoss()
            }
        } else {
            // With two buttons the roles move across the views: cancelButton shows confirmText and
            // runs onConfirmClick, while okButton shows cancelText and only dismisses.
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.text = dataModel.confirmText
            binding.cancelButton.setOnClickListener {
                dataModel.onConfirmClick?.onClick(it)
                dismissAllowingStateLoss()
            }
            binding.okButton.visibility = View.VISIBLE
            binding.okButton.text = dataModel.cancelText
            binding.okButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // This only ever hides the close button; its click listener is attached either way.
        if (dataModel.isCloseHidden) {
            binding.closeButton.visibility = View.GONE
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}

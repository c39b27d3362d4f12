package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogCommonBinding

/**
 * Confirm/cancel dialog built from a DialogModel; the model lives only in a field, so newInstance
 * is the only way to supply it.
 */
class CommonDialog : BaseDialogFragment() {

    private lateinit var binding: DialogCommonBinding

    lateinit var dataModel: DialogModel

    companion object {
        fun newInstance(data: DialogModel): CommonDialog {
            val dialog = CommonDialog()
            dialog.dataModel = data
            return dialog
        }
    }

    override fun bindView(view: View?) {
        // After the fragment is recreated, dataModel is never set again, so the dialog closes
        // instead of throwing on first access.
        if (!this::dataModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        binding.titleView.text = dataModel.titleValue
        binding.descriptionView.text = dataModel.descValue

        // With no cancel text, only the ok button shows and it runs the listener; null and empty
        // are treated the same.
        if (dataModel.cancelValue.isNullOrEmpty()) {
            binding.cancelButton.visibility = View.GONE
            binding.okButton.visibility = View.VISIBLE
            binding.okButton.text = dataModel.okValue
            binding.okButton.setOnClickListener {
                dataModel.listenerValue?.onClick(it)
                dismissAllowingStateLoss()
            }
        } else {
            // With a cancel text, the left button carries the ok text and the listener
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.text = dataModel.okValue
            binding.cancelButton.setOnClickListener {
                dataModel.listenerValue?.onClick(it)
                dismissAllowingStateLoss()
            }
            // Here the right button shows the cancel text and only dismisses, with no listener
            // call.
            binding.okButton.visibility = View.VISIBLE
            binding.okButton.text = dataModel.cancelValue
            binding.okButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        // isHidden hides the close icon, but its click handler is still attached.
        if (dataModel.isHidden) {
            binding.closeButton.visibility = View.GONE
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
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

}

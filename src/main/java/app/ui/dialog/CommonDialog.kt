/*
 * Shows a generic message dialog built from a DialogModel: newInstance stores the model on the
 * instance, setView inflates the binding and bindView fills in the text, buttons and close control
 * from the model. Because binding is assigned only in setView, setView must run before bindView.
 * Every button click ends by dismissing the dialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogCommonBinding

class CommonDialog : BaseDialogFragment() {

    private lateinit var binding: DialogCommonBinding

    /**
     * Set only by newInstance and not put into fragment arguments, so an instance built any other
     * way reaches bindView without it.
     */
    lateinit var dataModel: DialogModel

    companion object {
        fun newInstance(data: DialogModel): CommonDialog {
            val dialog = CommonDialog()
            dialog.dataModel = data
            return dialog
        }
    }

    override fun bindView(view: View?) {
        // Without a model there is nothing to show, so the dialog closes itself at once.
        if (!this::dataModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        binding.titleView.text = dataModel.title
        binding.descriptionView.text = dataModel.desc

        // A null or empty cancel text means a single-button dialog: only okButton is shown, and it
        // runs the listener before dismissing.
        if (dataModel.cancel.isNullOrEmpty()) {
            binding.cancelButton.visibility = View.GONE
            binding.okButton.visibility = View.VISIBLE
            binding.okButton.text = dataModel.ok
            binding.okButton.setOnClickListener {
                dataModel.listener?.onClick(it)
                dismissAllowingStateLoss()
            }
        } else {
            // With a cancel text, the left button carries the ok text and the listener
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.text = dataModel.ok
            binding.cancelButton.setOnClickListener {
                dataModel.listener?.onClick(it)
                dismissAllowingStateLoss()
            }
            binding.okButton.visibility = View.VISIBLE
            // The right-hand button shows the cancel text and only dismisses; the listener is
            // never called from here.
            binding.okButton.text = dataModel.cancel
            binding.okButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        // hidden only hides the close button; its dismiss listener below is attached either way.
        if (dataModel.hidden) {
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

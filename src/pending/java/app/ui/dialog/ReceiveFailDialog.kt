package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ReceiveFailDialogBinding

/**
 * Static failure notice; both the close icon and the confirm text only dismiss.
 */
class ReceiveFailDialog : BaseDialogFragment() {

    private lateinit var binding: ReceiveFailDialogBinding

    /**
     * binding must already be set by setView, which runs before bindView.
     */
    override fun bindView(view: View?) {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReceiveFailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

}

package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FundAccountDoubtDialogBinding

/**
 * Informational dialog that can only be closed with its button.
 */
class FundAccountDoubtDialog : BaseDialogFragment() {
    private lateinit var binding: FundAccountDoubtDialogBinding

    override fun bindView(v: View?) {
        binding.knowBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FundAccountDoubtDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Back press and outside taps do not close it.
     */
    override fun getCancelEnable(): Boolean = false
}

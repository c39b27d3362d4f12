/*
 * Shows a centered guide dialog that asks for -1, the match-parent value, as both width and
 * height. It closes from the next button with dismissAllowingStateLoss, so it can still close
 * after state has been saved.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogNpcGuideBinding

class NpcGuideDialog : BaseDialogFragment() {

    private lateinit var binding: DialogNpcGuideBinding

    override fun getGravity(): Int = Gravity.CENTER

    override fun getHeight(): Int = -1

    override fun getWidth(): Int = -1

    override fun bindView(v: View?) {
        binding.btnNext.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogNpcGuideBinding.inflate(inflater, container, false).apply {
        // bindView reads binding, so this assignment must happen before bindView runs.
        binding = this
    }.root


    companion object Factory {
        fun create(): NpcGuideDialog {
            return NpcGuideDialog()
        }
    }
}

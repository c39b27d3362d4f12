/*
 * Shows a two-choice dialog that back presses and outside touches cannot cancel, because both
 * cancel getters return false. Each button reports its choice to the EnterAgainListener, if one is
 * set, and then dismisses. setView assigns the binding before bindView reads it.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bx.adsdk.EnterAgainListener
import app.ui.binding.EnterAgainDialogBinding

class EnterAgainDialog : BaseDialogFragment() {
    private lateinit var binding: EnterAgainDialogBinding
    private var callback: EnterAgainListener? = null
    override fun bindView(view: View?) {
        binding.firstText.setOnClickListener {
            getCallback()?.onFirstClick()
            dismissAllowingStateLoss()
        }
        binding.secondText.setOnClickListener {
            getCallback()?.onSecondClick()
            dismissAllowingStateLoss()
        }
    }

    fun getCallback(): EnterAgainListener? {
        return this.callback
    }

    fun setCallback(callback: EnterAgainListener): EnterAgainDialog {
        this.callback = callback
        return this
    }

    /**
     * Unlike setCallback, this accepts null. Clicks look up the callback when pressed, so a
     * replacement applies to later clicks.
     */
    fun updateCallback(callback: EnterAgainListener?) {
        this.callback = callback
    }

    override fun setView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate = EnterAgainDialogBinding.inflate(inflater, viewGroup, false)
        binding = inflate
        return inflate.root
    }

    override fun getCancelEnable(): Boolean {
        return false
    }

    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }
}

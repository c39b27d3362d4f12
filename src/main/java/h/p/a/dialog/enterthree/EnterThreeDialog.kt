/*
 * Shows two choices, reports the tapped one through OptionCallback and then closes itself.
 */
package h.p.a.dialog.enterthree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.core.callback.OptionCallback
import app.ui.binding.DialogEnterThreeBinding
import app.ui.dialog.BaseDialogFragment

class EnterThreeDialog : BaseDialogFragment() {

    private lateinit var binding: DialogEnterThreeBinding

    /**
     * May stay null, in which case tapping an option only closes the dialog.
     */
    var callback: OptionCallback? = null

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEnterThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each option fires its callback before dismissal begins.
     */
    override fun bindView(v: View?) {
        binding.textView40.setOnClickListener {
            callback?.onFirstOption()
            dismissAllowingStateLoss()
        }

        binding.textView43.setOnClickListener {
            callback?.onSecondOption()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun withCallback(callback: OptionCallback): EnterThreeDialog{
        this.callback = callback
        return this
    }

    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }

    /**
     * Cancelling is turned off here as well as outside touches, so the dialog relies on one of the
     * two options being tapped.
     */
    override fun getCancelEnable(): Boolean {
        return false
    }
}

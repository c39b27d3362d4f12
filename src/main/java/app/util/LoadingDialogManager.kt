package app.util

import androidx.fragment.app.FragmentManager
import com.dranorix.kittykeeping.view.LoadingDialog

/**
 * Keeps the one loading dialog of the app: show puts it up in the given fragment manager (a second
 * show while it is up does nothing), dismiss takes it down.
 */
class LoadingDialogManager private constructor() {
    private var dialog: LoadingDialog? = null

    fun show(manager: FragmentManager) {
        if (dialog?.isAdded == true) return
        dialog = LoadingDialog.newInstance(manager).also { it.showAllowingStateLoss() }
    }

    fun dismiss() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    companion object {
        private val manager by lazy { LoadingDialogManager() }

        @JvmStatic
        fun getInstance(): LoadingDialogManager = manager
    }
}

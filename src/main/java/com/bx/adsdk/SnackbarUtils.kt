package com.bx.adsdk

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a short message at the foot of the screen that holds [view] (a duration of -1 is
 * Snackbar.LENGTH_SHORT), with an optional callback told when it is shown and dismissed.
 */
object SnackbarUtils {

    @JvmStatic
    @JvmOverloads
    fun show(view: View, text: CharSequence?, duration: Int, callback: Snackbar.Callback? = null) {
        val snackbar = Snackbar.make(view, text ?: "", duration)
        if (callback != null) {
            snackbar.addCallback(callback)
        }
        snackbar.show()
    }
}

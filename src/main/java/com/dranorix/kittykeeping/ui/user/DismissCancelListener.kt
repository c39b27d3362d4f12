/*
 * Calls onCancel when the dialog is dismissed while the shared confirmed flag is still false;
 * confirmed dismissals and a null callback report nothing.
 */
package com.dranorix.kittykeeping.ui.user

import android.content.DialogInterface
import app.core.common.callback.DialogCallback
import java.util.concurrent.atomic.AtomicBoolean

internal class DismissCancelListener(
    private val confirmed: AtomicBoolean,
    private val callback: DialogCallback?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        if (!confirmed.get()) {
            callback?.onCancel()
        }
    }
}

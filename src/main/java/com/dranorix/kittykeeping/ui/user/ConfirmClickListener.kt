/*
 * Handles a confirm click by setting the shared flag before dismissing, so a dismiss listener
 * reading the same flag skips onCancel; then calls onConfirm.
 */
package com.dranorix.kittykeeping.ui.user

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.core.common.callback.DialogCallback
import java.util.concurrent.atomic.AtomicBoolean

internal class ConfirmClickListener(
    private val confirmed: AtomicBoolean,
    private val dialog: AlertDialog,
    private val callback: DialogCallback?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        confirmed.set(true)
        dialog.dismiss()
        callback?.onConfirm()
    }
}

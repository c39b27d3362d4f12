package com.dranorix.kittykeeping.ui.dialog

import android.app.Dialog
import android.content.Context
import com.dranorix.kittykeeping.util.KeyboardUtils

/**
 * The window of the app's dialog fragments: when it goes away it first hides a soft keyboard one of
 * its input fields opened, so the keyboard does not stay over the screen below.
 */
class CustomInputDialog(context: Context, theme: Int) : Dialog(context, theme) {
    override fun dismiss() {
        currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }
}

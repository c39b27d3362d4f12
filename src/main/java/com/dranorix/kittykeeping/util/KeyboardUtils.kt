package com.dranorix.kittykeeping.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * The soft keyboard counts as shown when it covers more than a quarter of the window's root view
     * height: the visible frame of the decor view is then that much shorter than the view itself.
     */
    @JvmStatic
    fun isSoftInputVisible(activity: Activity): Boolean {
        val decor = activity.window?.decorView ?: return false
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        val covered = decor.rootView.height - frame.bottom
        return covered > decor.rootView.height / 4
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideSoftInput(view)
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

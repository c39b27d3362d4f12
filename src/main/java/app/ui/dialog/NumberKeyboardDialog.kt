/*
 * Shows the numeric keyboard layout in a dialog with the title bar hidden, and closes it when the
 * user touches outside.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import com.dranorix.kittykeeping.keyboard.NumberKeyboard
import com.youqi.miaomiao.R
import keyboard.dialog.BaseKeyboard
import keyboard.dialog.BaseKeyboardDialog

class NumberKeyboardDialog(
    activity: Activity) : BaseKeyboardDialog(activity) {
    var activity: Activity = activity

    override fun getLayoutId(): Int {
        return R.layout.dialog_keyboard_numbers
    }

    override fun getKeyboardViewId(): Int {
        return R.id.keyboard_view
    }

    override fun createKeyboards(): Array<BaseKeyboard> {
        // A NumberKeyboard built from the dialog's context is returned as the only keyboard, with
        // no key listener added here.
        val listener = NumberKeyboard(context)
        return arrayOf(listener)
    }

    override fun initView(v: View?) {
        setHideOnTouchOutside(true)
        setShowTitleBar(false)
    }
}

/*
 * Keyboard dialog for password entry, built on BaseKeyboardDialog: it supplies the
 * dialog_password_input layout and one PasswordKeyboard bound to keyboard_view.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import com.dranorix.kittykeeping.keyboard.PasswordKeyboard
import com.youqi.miaomiao.R
import keyboard.dialog.BaseKeyboard
import keyboard.dialog.BaseKeyboardDialog

class PasswordInputDialog(var activity: Activity) : BaseKeyboardDialog(activity) {


    /**
     * Dismisses the dialog when the user touches outside it, and hides the base dialog's title
     * bar.
     */
    override fun initView(v: View?) {
        setHideOnTouchOutside(true)
        setShowTitleBar(false)
    }

    /**
     * The single keyboard is bound to the view with the id returned by getKeyboardViewId().
     */
    override fun createKeyboards(): Array<BaseKeyboard> {
        return arrayOf(PasswordKeyboard(context))
    }

    override fun getKeyboardViewId(): Int {
        return R.id.keyboard_view
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_password_input
    }
}

package app.ui.dialog

import android.app.Activity
import android.view.View
import com.dranorix.kittykeeping.keyboard.PasswordKeyboard
import com.youqi.miaomiao.R

class PasswordInputDialog(var activity: Activity) : h.v.a.c.c(activity) {


    /**
     * The two flags are passed to the base class when the keyboard view is set up.
     */
    override fun q(view: View?) {
        u(true)
        w(false)
    }

    /**
     * The single keyboard is bound to the view with the id returned by g().
     */
    override fun i(): Array<h.v.a.c.b> {
        return arrayOf(PasswordKeyboard(context))
    }

    override fun g(): Int {
        return R.id.keyboard_view
    }

    override fun j(): Int {
        return R.layout.dialog_password_input
    }
}

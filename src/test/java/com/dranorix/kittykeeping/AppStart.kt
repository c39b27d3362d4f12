package com.dranorix.kittykeeping

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.PhoneLoginActivity
import com.dranorix.kittykeeping.view.EnterDialog
import com.youqi.miaomiao.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The program as a user starts it: the launcher, the privacy consent, sign-in by phone code, the
 * screens each one starts. [close] closes every screen it built, so that no late answer reaches one
 * after the test.
 */
class AppStart {
    private val opened = mutableListOf<ActivityController<Activity>>()

    /** Builds the activity an intent names and lets its start-up work run. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(clazz, intent).setup()
        opened.add(controller)
        settle()
        return controller.get()
    }

    /** Runs the main looper until the background work (database, backend) has answered. */
    fun settle() {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Follows the screens each one starts, printing them, and returns the last. */
    fun follow(first: Activity): Activity {
        var activity = first
        report(activity)
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            activity = open(next)
            report(activity)
        }
    }

    /** Prints the screen and the texts it shows. */
    private fun report(activity: Activity) {
        println("screen: ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finished)" else ""} shows: ${texts(activity.window.decorView)}")
    }

    fun texts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** The dialog of [type] the splash shows, printed with its texts; null when none is shown. */
    fun dialog(splash: Activity, type: Class<out DialogFragment>): DialogFragment? {
        val shown = (splash as FragmentActivity).supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isAdded }
            as DialogFragment? ?: return null
        println("dialog: ${type.simpleName} shows: ${texts(shown.requireView())}")
        return shown
    }

    /** Builds the manifest's launcher (MAIN/LAUNCHER), as the device does when the app is tapped; the first start's consent is agreed to (同意). */
    fun launcher(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val splash = open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        dialog(splash, EnterDialog::class.java)?.requireView()?.findViewById<View>(R.id.textView43)?.performClick()
        settle()
        return splash
    }

    /** Signs in by phone code from the sign-in screen and returns the screen reached. */
    fun signInByPhone(login: Activity, number: String = "13800000000"): Activity {
        login.findViewById<View>(R.id.phoneLogin).performClick()
        val phone = open(shadowOf(login).nextStartedActivity) as PhoneLoginActivity
        phone.findViewById<EditText>(R.id.phone).setText(number)
        phone.findViewById<View>(R.id.sendCode).performClick()
        settle()
        phone.findViewById<EditText>(R.id.code).setText("1234")
        phone.findViewById<View>(R.id.loginAction).performClick()
        settle()
        return follow(phone)
    }

    /** A new member's home, reached from the launcher through the consent and phone sign-in. */
    fun home(): MainActivity = signInByPhone(follow(launcher())) as MainActivity

    /** Goes back to [screen]: the screens built over it close, and it comes to the front again (paused, resumed). */
    fun back(screen: Activity) {
        val at = opened.indexOfFirst { it.get() === screen }
        opened.drop(at + 1).asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened[at].pause().resume()
        settle()
    }

    /** Closes every screen built, the last first. */
    fun close() {
        opened.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }
}

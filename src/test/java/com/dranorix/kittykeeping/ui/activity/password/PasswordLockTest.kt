/*
 * Robolectric tests of the code screen in its verify and set modes, and of the settings screen
 * that switches the lock on and asks for the code on return. Every test reads and writes the
 * process-wide UserSession fields, so clear() resets them after each one. open builds the screen
 * with its mode in the "TYPE" extra. type enters a whole code and then runs the main looper's
 * queue, so the screen's reaction shows before the asserts.
 */
package com.dranorix.kittykeeping.ui.activity.password

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.AdFree
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.view.PasswordEditText
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PasswordLockTest {
    /**
     * Resets the shared session after each test; a code left stored here would change what the
     * next test's screens see.
     */
    @After
    fun clear() {
        UserSession.password = null
        UserSession.isPasswordEnabled = false
        UserSession.passwordType = 0
    }

    /**
     * setup() takes the screen through create, start, post-create, resume and visible before it is
     * returned.
     */
    private fun open(type: Int) = Robolectric.buildActivity(
        PasswordInputActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PasswordInputActivity::class.java).putExtra("TYPE", type)
    ).setup().get()

    /**
     * Sets the full code in one step, then idles the main looper so posted work has run when
     * isFinishing or the hint is checked.
     */
    private fun PasswordInputActivity.type(code: String) {
        findViewById<PasswordEditText>(R.id.et_pwd).setText(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun lockRefusesAWrongCodeAndOpensOnTheRightOne() {
        // Seeded before the screen is built, so verify mode finds a stored, enabled code from the
        // start.
        UserSession.password = "1234"
        UserSession.isPasswordEnabled = true
        val lock = open(PasswordInputActivity.TYPE_VERIFY)
        lock.type("4321")
        assertFalse(lock.isFinishing)
        assertEquals("密码错误，请重新输入", lock.findViewById<TextView>(R.id.tv_pwd_hint).text.toString())
        // Back is pressed on a locked screen; the next assert requires it to stay open.
        lock.onBackPressed()
        assertFalse(lock.isFinishing)
        lock.type("1234")
        assertTrue(lock.isFinishing)
    }

    @Test
    fun aNewCodeIsKeptOnlyWhenTypedTheSameTwice() {
        val screen = open(PasswordInputActivity.TYPE_SET)
        screen.type("1111")
        // The second entry differs from the first, so nothing is stored and the screen waits for a
        // new pair.
        screen.type("2222")
        assertNull(UserSession.password)
        assertFalse(screen.isFinishing)
        screen.type("3333")
        screen.type("3333")
        assertEquals("3333", UserSession.password)
        assertTrue(UserSession.isPasswordEnabled)
        assertTrue(screen.isFinishing)
    }

    /** A VIP member switches the lock on in its settings; coming back to the app asks for the code. */
    @Test
    @Config(instrumentedPackages = ["com.dranorix.kittykeeping.ui.activity.password"]) // a process of its own: no other test's screens count as open
    fun aMemberWhoSwitchesTheLockOnIsAskedForTheCodeOnComingBack() {
        UserSession.saveUser(User(id = 1, adFree = AdFree(true, "2099-01-01 00:00:00")))
        val settings = Robolectric.buildActivity(PasswordActivity::class.java).setup()
        assertFalse(listOf(R.id.sw_fingerprint, R.id.tv_fingerprint).any { settings.get().findViewById<View>(it).isShown }) // nothing offers a fingerprint
        // The click starts the set screen; nextStartedActivity hands over that exact intent, mode
        // extra included.
        settings.get().findViewById<View>(R.id.view_password).performClick()
        val set = Robolectric.buildActivity(PasswordInputActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup()
        set.get().type("1234")
        set.get().type("1234")
        // The set screen is torn down completely, so it is no longer open when the app is left.
        set.pause().stop().destroy()

        settings.pause().stop() // the user leaves the app ...
        settings.start() // ... and comes back

        // Restarting settings is expected to start the lock screen, and the assert checks its
        // class name.
        val asked = shadowOf(settings.get()).nextStartedActivity
        assertEquals(PasswordInputActivity::class.java.name, asked?.component?.className)
        val lock = Robolectric.buildActivity(PasswordInputActivity::class.java, asked).setup().get()
        lock.type("1234")
        assertTrue(lock.isFinishing)
    }
}

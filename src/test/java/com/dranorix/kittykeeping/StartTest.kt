package com.dranorix.kittykeeping

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.ApiClient
import app.api.backend.LocalBackend
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.LoginActivity
import com.dranorix.kittykeeping.ui.user.PhoneLoginActivity
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The program's start as a user goes through it: sign-in, then the home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: LocalBackend

    @Before
    fun backendOnLoopback() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Builds the activity an intent names and lets its start-up work run. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(clazz, intent).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper until the background work (database, backend) has answered. */
    private fun settle() {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun signsInByPhoneAndReachesHomeWithTheMonthsTotals() {
        val login = open(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        login.findViewById<View>(R.id.phoneLogin).performClick()
        val phone = open(shadowOf(login).nextStartedActivity) as PhoneLoginActivity
        phone.findViewById<EditText>(R.id.phone).setText("13800000000")
        phone.findViewById<View>(R.id.sendCode).performClick()
        settle()
        phone.findViewById<EditText>(R.id.code).setText("1234")
        phone.findViewById<View>(R.id.loginAction).performClick()
        settle()
        val home = open(shadowOf(phone).nextStartedActivity)
        assertTrue(home is MainActivity)
        assertEquals("本月支出：0.00  本月收入：0.00", home.findViewById<TextView>(R.id.billDetail).text.toString())
    }
}

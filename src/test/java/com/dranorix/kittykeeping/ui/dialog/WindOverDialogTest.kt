/*
 * Shows WindOverDialog in a bare activity once the test SDK is started, its configuration is
 * refreshed and its ad manager is running, then clicks the free-watch view and checks the
 * callback. The reward arrives only after looper time passes, not on the click itself.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.api.backend.LocalBackend
import com.dranorix.kittykeeping.R
import com.library.zt.ZTSDK
import com.library.zt.ZtTestSdk
import com.library.zt.ad.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WindOverDialogTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = ZtTestSdk.start(RuntimeEnvironment.getApplication())
        ZTSDK.refreshConfig()
        // Waits until ZTSDK.has reports this entry and AdManager has started, before any dialog is
        // shown.
        ZtTestSdk.waitFor { ZTSDK.has("WC", "CFJLSP") && AdManager.isStarted() }
    }

    @After
    fun tearDown() = ZtTestSdk.stop(backend)

    @Test
    fun watchingTheVideoForAnExtraOutingGrantsTheReward() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val granted = mutableListOf<String>()
        val dialog = WindOverDialog().setOver(false).setCallback(object : WindOverDialog.RewardCallback {
            override fun onReward2() { granted += "reward" }
            override fun onConfirm() { granted += "coins" }
        })
        dialog.showAllowingStateLoss(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        val watch = dialog.requireView().findViewById<View>(R.id.freeTv)
        assertEquals(View.VISIBLE, watch.visibility)

        watch.performClick()
        ShadowLooper.idleMainLooper()
        // Nothing is granted on the click; after four more seconds only onReward2 has fired, and
        // onConfirm never does.
        assertEquals(emptyList<String>(), granted)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)

        assertEquals(listOf("reward"), granted)
    }
}

/*
 * Tests SignDialog, opened from MainActivity's sign view, against a LocalBackend. The first test
 * claims the day's reward with tvGet and expects gold to rise by 10 and today's page to show sign
 * as true. A second tap then closes the dialog, and a direct signNewest(0, 0) call must return
 * Result.Error with the balance unchanged. The second test starts ZtTestSdk, taps tvVideo,
 * advances the main looper by four seconds and expects gold up by 20 with watchVideo set on
 * today's page.
 */
package com.dranorix.kittykeeping.ui.sign

import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import com.library.zt.ZTSDK
import com.library.zt.ZtTestSdk
import com.library.zt.ad.AdManager
import java.util.concurrent.TimeUnit
import com.dranorix.kittykeeping.waitFor

/** Signing in today adds the day's coins once; a second sign-in the same day is refused. */
@RunWith(RobolectricTestRunner::class)
class SignDialogTest {

    /**
     * The backend URL is set while this field is initialised and the backend is stopped after each
     * test.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()


    /**
     * The cast to Result.Success makes a failed balance call fail the test outright.
     */
    private fun gold() = (runBlocking { AppContext().getCoinNum() } as Result.Success).data.goldNum

    @Test
    fun signingInTodayAddsTheRewardOnce() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val coins = gold()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<android.view.View>(R.id.sign).performClick()
        // The dialog is added after the click, so it is fetched only once it appears among the
        // fragments.
        waitFor { home.supportFragmentManager.fragments.any { it is SignDialog } }
        val dialog = home.supportFragmentManager.fragments.first { it is SignDialog } as SignDialog
        dialog.requireView().findViewById<TextView>(R.id.tvGet).performClick()
        waitFor { gold() == coins + 10 }
        // todayIndex picks today's page out of viewList, and that page's sign flag must flip after
        // claiming.
        waitFor { dialog.viewList[dialog.todayIndex].getSignUiModel()?.weekSign?.sign == true }

        // Taken: the button now closes the dialog, and the server refuses a second sign-in.
        dialog.requireView().findViewById<TextView>(R.id.tvGet).performClick()
        waitFor { !dialog.isAdded }
        // The server is asked directly, so the refusal is proven on the backend and not only by
        // the button's new behaviour.
        assertTrue(runBlocking { AppContext().signNewest(0, 0) } is Result.Error)
        assertEquals(coins + 10, gold())
    }

    @Test
    fun watchingTheVideoTakesTodaysRewardDoubled() {
        // The SDK is stopped in the finally block, so it is shut down even when an assertion
        // fails.
        val sdk = ZtTestSdk.start(RuntimeEnvironment.getApplication())
        try {
            ZTSDK.refreshConfig()
            // The config refresh and the ad manager's start come before login, so both are ready
            // when the video button is tapped.
            ZtTestSdk.waitFor { ZTSDK.has("QD", "SBLQJLSP") && AdManager.isStarted() }
            UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
            val coins = gold()

            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            home.findViewById<android.view.View>(R.id.sign).performClick()
            waitFor { home.supportFragmentManager.fragments.any { it is SignDialog } }
            val dialog = home.supportFragmentManager.fragments.first { it is SignDialog } as SignDialog
            dialog.requireView().findViewById<TextView>(R.id.tvVideo).performClick()
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) // the reward video plays to its end

            // 20 is twice the 10 coins a plain sign-in adds in the test above.
            waitFor { gold() == coins + 20 }
            waitFor { dialog.viewList[dialog.todayIndex].getSignUiModel()?.weekSign?.watchVideo == true } // the day's page shows it
        } finally {
            ZtTestSdk.stop(sdk)
        }
    }
}

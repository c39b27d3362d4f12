/*
 * Drives the payment sheet against a local backend. Each test signs in by device, opens the sheet
 * with one pay way, taps pay and reads the result the sheet set. PayManager's paid-for-test flag
 * decides the outcome, and the After method resets that flag, the session and the backend, so no
 * test carries state into the next.
 */
package com.dranorix.kittykeeping.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.PayWay
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
import com.youqi.miaomiao.R
import core.pay.sdk.client.api.PayManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The payment sheet: an order is placed with the server and paid through the pay stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    private lateinit var backend: LocalBackend

    @Before
    fun signIn() {
        // Port 0 lets the backend take a free port, and its URL is set before the device login is
        // called.
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        val user = runBlocking { AppContext().loginByDevice() }
        UserSession.saveUser((user as Result.Success<User>).data)
    }

    @After
    fun stop() {
        PayManager.getInstance().setPaidForTest(false)
        UserSession.clearUser()
        backend.stop()
    }

    /**
     * Idles the main looper 51 times with 20 ms sleeps in between, about a second in all, so
     * results posted from other threads have time to arrive and run.
     */
    private fun settle() {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun payWithAlipay(): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PayActivity::class.java)
            .putExtra("TYPE", 0).putExtra("PRICE", 6.0)
            .putExtra("PAY_METHOD", arrayListOf(PayWay(0, 0)))
        val sheet = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
        settle()
        // Pay is tapped only after the sheet has settled from its start.
        sheet.findViewById<View>(R.id.pay_btn).performClick()
        settle()
        return sheet
    }

    @Test
    fun aPurchaseEndsUnpaid() {
        val sheet = payWithAlipay()
        // With the flag unset, the purchase stays unpaid: the sheet stays open and its result is
        // RESULT_CANCELED.
        assertFalse(sheet.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sheet).resultCode)
    }

    @Test
    fun onlyAPaymentTheTestMakesReturnsOk() {
        // The flag is set before the sheet opens, so this payment counts as made.
        PayManager.getInstance().setPaidForTest(true)
        val sheet = payWithAlipay()
        assertTrue(sheet.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
    }
}

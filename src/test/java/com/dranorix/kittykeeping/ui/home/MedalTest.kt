/*
 * Creates a first bill through the API before the home opens, then waits for the medal dialog and
 * checks its title. It then asks the server for the user's medals and expects exactly one, marked
 * as signed. Showing the dialog is therefore expected to take the medal as well as display it.
 */
package com.dranorix.kittykeeping.ui.home

import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.medal.ui.MedalDialogFragment
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.dranorix.kittykeeping.waitFor

/** The medal won by the first bill is shown on the home once, and taken. */
@RunWith(RobolectricTestRunner::class)
class MedalTest {

    /**
     * Each test instance starts its backend on a free port and sets the base URL before the test
     * runs.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()


    @Test
    fun theFirstBillsMedalIsShownOnceAndTaken() {
        // One AppContext serves the login, the bill and the medal query, so they all share one
        // client.
        val api = AppContext()
        UserSession.saveUser((runBlocking { api.loginByDevice() } as Result.Success).data)
        // The bill must reach the server before the home is built, because the home checks for won
        // medals when it opens.
        assertTrue(runBlocking { api.createBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.0; day = System.currentTimeMillis() }) } is Result.Success)

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is MedalDialogFragment } }
        val dialog = home.supportFragmentManager.fragments.first { it is MedalDialogFragment }
        assertEquals("记账新手", dialog.requireView().findViewById<TextView>(R.id.textView3).text.toString())
        val medals = (runBlocking { api.getOwnMedals() } as Result.Success).data.medals
        // Exactly one medal is owned and it is signed. A second medal, or an unsigned one, fails
        // here.
        assertEquals(listOf(true), medals.map { it.signed })
    }
}

/*
 * Opens the shop from the home and picks the first coin pack, then opens the pay sheet it starts.
 * It checks the two pay-way names in order, taps pay, and lets the app settle. The sheet must stay
 * open with a RESULT_CANCELED result.
 */
package com.dranorix.kittykeeping.ui.shop

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.backend.LocalBackend
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Buying 喵饼 in the shop: the pay sheet offers the server's pay ways, and paying ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class CoinsShopTest {
    private lateinit var backend: LocalBackend
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
    }

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    @Test
    fun thePaySheetListsAlipayAndWechatAndAPaymentEndsUnpaid() {
        val home = start.home()
        home.findViewById<View>(R.id.iv_shop).performClick()
        val shop = start.open(shadowOf(home).nextStartedActivity)
        shop.findViewById<View>(R.id.shopCoins).performClick()
        val coins = shop.findViewById<RecyclerView>(R.id.coinBuyList)
        // measure(0, 0) passes UNSPECIFIED specs. The layout runs on every poll, so rows bound
        // since the last poll are counted.
        waitFor { coins.measure(0, 0); coins.layout(0, 0, 1080, 1920); coins.childCount > 0 }
        coins.getChildAt(0).performClick()

        val sheet = start.open(shadowOf(shop).nextStartedActivity)
        val ways = sheet.findViewById<RecyclerView>(R.id.rv_pay_way).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Pay ways are compared by their shown names and in list order.
        assertEquals(listOf("支付宝支付", "微信支付"), (0 until ways.childCount).map { ways.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
        sheet.findViewById<View>(R.id.pay_btn).performClick()
        // settle lets the payment attempt run to its end before the sheet is checked.
        start.settle()
        assertFalse(sheet.isFinishing)
        // The sheet is still open and its result code stays RESULT_CANCELED, so no payment was
        // reported.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sheet).resultCode)
    }
}

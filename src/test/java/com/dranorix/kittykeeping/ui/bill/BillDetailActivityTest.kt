/*
 * Checks that a bill inserted directly into the app's database is shown by BillDetailActivity and
 * removed by its delete action. The BillRepository is built on the same database that AppModule
 * gives the app. The detail screen is started from the intent that BillDetailActivity.start leaves
 * on a plain host activity. The test then confirms the CommonDialog and reads the database again.
 */
package com.dranorix.kittykeeping.ui.bill

import android.view.ViewGroup
import app.bill.repository.BillRepository
import app.module.AppModule
import app.ui.binding.BillSearchDetailBinding
import app.ui.binding.DialogCommonBinding
import app.ui.dialog.CommonDialog
import app.api.ApiClient
import app.api.backend.LocalBackend
import com.dranorix.kittykeeping.AppStart
import org.junit.After
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillDetailActivityTest {

    /**
     * Kotlin runs property initializers in declaration order, so the base URL setting is already
     * set when AppStart is constructed on the next line.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        // AppStart is closed before the backend stops, the reverse of the order in which they were
        // created.
        start.close()
        backend.stop()
    }

    @Test
    fun showsARecordedBillAndDeletesIt() {
        start.home()
        val app = RuntimeEnvironment.getApplication()
        val db = AppModule().provideDatabase(app)
        val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }
        val bill = Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; desc = "午饭"; currency = "CNY" }
        runBlocking { repository.insertBill(bill) }

        // the intent a bill row of the list builds (BillClickListener)
        val list = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // start only records the intent on the host's shadow, and nextStartedActivity on the next
        // line picks it up to build the real activity.
        BillDetailActivity.start(list, bill.localId)
        val activity = Robolectric.buildActivity(BillDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        val binding = BillSearchDetailBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The test waits for the category text before reading the other fields, which are expected
        // to be filled by then.
        waitFor { binding.tvCate.text == "餐饮" }
        assertEquals("支出", binding.tvType.text.toString())
        // The amount -12.5 is expected with two decimals; only the ending is checked, so a sign or
        // currency prefix does not matter.
        assertTrue(binding.tvMoney.text.toString(), binding.tvMoney.text.endsWith("12.50"))

        binding.tvDelete.performClick()
        // single() fails unless exactly one CommonDialog is attached after the delete tap.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        DialogCommonBinding.bind(dialog.requireView()).okButton.performClick()
        waitFor { activity.isFinishing }
        // Searching by the bill's description must find nothing once the delete has finished.
        assertEquals(0, runBlocking { repository.searchBills("午饭") }.size)
        db.close()
    }
}

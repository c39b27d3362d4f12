package com.dranorix.kittykeeping.ui.activity.exportbill

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.bill.repository.BillRepository
import app.module.AppModule
import app.ui.binding.ExportBillBinding
import app.util.DateUtils
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.bill.Bill
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The month's bills of the current book export to a csv file, a row per bill; no bills, the app's own message. */
@RunWith(RobolectricTestRunner::class)
class ExportBillActivityTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
    private val bills = BillRepository().apply {
        billDao = db.billDao()
        borrowDao = db.borrowDao()
        transferDao = db.transferDao2()
        dataApiDataSource = AppContext()
    }

    private val start = AppStart()

    @Before
    fun signIn() {
        start.home()
    }

    @After
    fun stop() {
        start.close()
        db.close()
        backend.stop()
    }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun exportFrom(): Activity {
        val activity = Robolectric.buildActivity(ExportBillActivity::class.java).setup().get()
        ExportBillBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).tvSubmit.performClick()
        return activity
    }

    @Test
    fun theMonthsBillsExportOneRowEach() {
        val now = System.currentTimeMillis()
        runBlocking {
            bills.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; desc = "午饭"; day = now })
            bills.insertBill(Bill.getNewBill().apply { cate = "工资"; money = 100.0; desc = "十二月"; day = now })
        }
        exportFrom()
        until("the export") { ShadowToast.getTextOfLatestToast()?.startsWith("账单已导出到") == true }

        val dir = File(Environment.getExternalStorageDirectory(), "kitty_keep")
        val rows = dir.listFiles()!!.single().readLines().drop(1).sorted()
        val day = DateUtils.format(now)
        assertEquals(listOf("工资,$day,100.0,,日常账本,,十二月", "餐饮,$day,-12.5,,日常账本,,午饭"), rows)
    }

    @Test
    fun anEmptyPeriodGivesTheAppsMessage() {
        exportFrom()
        until("the answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("抱歉当前时间没有账单哦喵~", ShadowToast.getTextOfLatestToast())
    }
}

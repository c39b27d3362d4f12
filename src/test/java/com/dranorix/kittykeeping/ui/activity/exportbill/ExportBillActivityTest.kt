/*
 * Records bills through the bill editor's keypad, exports the month from the export screen and
 * reads the csv written under external storage. Each test instance starts a local backend and
 * signs in through AppStart. record opens the editor from the home button, picks a category row
 * and taps keys by row and column, and until polls while idling the main looper, failing after 5
 * seconds.
 */
package com.dranorix.kittykeeping.ui.activity.exportbill

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.ExportBillBinding
import app.util.DateUtils
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.tapRow
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The month's bills of the current book, recorded on the keypad, export to a csv file, a row per bill with its currency; no bills, the app's own message. */
@RunWith(RobolectricTestRunner::class)
class ExportBillActivityTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()
    private lateinit var home: MainActivity

    @Before
    fun signIn() {
        home = start.home()
    }

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /** Records a bill from the home's 记一笔: an income when [income], in category [cate], [keys] typed on the keypad, noted [note]. */
    private fun record(income: Boolean, cate: String, note: String, vararg keys: Pair<Int, Int>) {
        home.findViewById<View>(R.id.new_bill).performClick()
        val edit = start.open(shadowOf(home).nextStartedActivity)
        val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Expense is the starting choice; for an income the income tab is tapped before the
        // category row.
        if (income) form.rbEarning.performClick()
        tapRow(form.rvBillEdit, cate)
        // Keys are tapped as (row, column) on the keypad, then the note is set and key (3, 2) is
        // tapped to finish, after which the editor is expected to finish.
        form.simpleCalculateView.apply { keys.forEach { (r, c) -> tap(r, c) }; remark = note; tap(3, 2) }
        waitFor { edit.isFinishing }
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
    fun theMonthsBillsExportOneRowEachWithTheirCurrency() {
        // These four keys type 12.5, as the trailing comment says; being an expense, it is
        // exported as -12.5.
        record(false, "餐饮", "午饭", 0 to 0, 0 to 1, 3 to 0, 1 to 1) // 12.5
        record(true, "工资", "十二月", 0 to 0, 3 to 1, 3 to 1) // 100
        exportFrom()
        // The wait ends once a toast starting with the export message appears.
        until("the export") { ShadowToast.getTextOfLatestToast()?.startsWith("账单已导出到") == true }

        val dir = File(Environment.getExternalStorageDirectory(), "kitty_keep")
        // The directory must hold exactly one file; its header row is dropped and the rows are
        // sorted, so the order of the two bills doesn't matter.
        val rows = dir.listFiles()!!.single().readLines().drop(1).sorted()
        val day = DateUtils.format(System.currentTimeMillis())
        // Each row reads category, day, signed amount, an empty account, the book, the currency
        // and the note, so the income shows as 100.0 and the expense as -12.5.
        assertEquals(listOf("工资,$day,100.0,,日常账本,人民币,十二月", "餐饮,$day,-12.5,,日常账本,人民币,午饭"), rows)
    }

    @Test
    fun anEmptyPeriodGivesTheAppsMessage() {
        exportFrom()
        // Any toast ends the wait, and its text is checked next.
        until("the answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("抱歉当前时间没有账单哦喵~", ShadowToast.getTextOfLatestToast())
    }
}

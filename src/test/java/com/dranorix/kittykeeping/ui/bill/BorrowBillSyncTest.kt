/*
 * Runs the whole app against a LocalBackend and checks that the server's copy of a borrowing
 * follows what is done on the phone. recordBorrowing drives the home screen to create an income
 * category 借入 and a bill of 6 in it, then returns the bill's localId from the local database. Each
 * test opens the editor or the detail screen for that id through a plain launcher activity, and
 * serverBorrowings reads the result back from the server. The fields run in order: the backend
 * starts and its URL goes into the system property before AppStart is built.
 */
package com.dranorix.kittykeeping.ui.bill

import android.view.ViewGroup
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.bill.repository.BillRepository
import app.module.AppModule
import app.ui.adapter.CategoryAdapter
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.BillSearchDetailBinding
import app.ui.binding.DialogCommonBinding
import app.ui.dialog.CommonDialog
import android.view.View
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.addCustomCate
import com.dranorix.kittykeeping.tapRow
import com.youqi.miaomiao.R
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A borrowing recorded by a signed-in member, then changed or deleted: the server's record follows. */
@RunWith(RobolectricTestRunner::class)
class BorrowBillSyncTest {

    /**
     * Port 0 lets the system choose a free port; the URL is set as a system property while the
     * test is constructed, before any screen opens.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    /**
     * A bare activity used only to launch the bill screens; its nextStartedActivity gives the
     * intent they were started with.
     */
    private val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    private val start = AppStart()

    @After
    fun stop() {
        // The app closes before the backend it talks to.
        start.close()
        backend.stop()
    }

    /** The list's bills of borrowing groups the server holds, by their money. */
    private fun serverBorrowings() = runBlocking { (AppContext().syncBills("") as Result.Success).data.bills }
        .filter { it.cate == "借入" && it.belongBill == 1 }.map { it.money }

    /** A new member records a borrowing of 6 noted "借钱" from the home's new bill, on the income category 借入 it made on the category manager; its localId. */
    private fun recordBorrowing(): String {
        val main = start.home()
        // The first editor serves only to reach the category manager, where 借入 is added; true puts
        // it among the income categories.
        main.findViewById<View>(R.id.new_bill).performClick()
        addCustomCate(start, start.open(shadowOf(main).nextStartedActivity), "借入", true)
        // A second editor, opened after the category exists, so the category appears in its grid.
        main.findViewById<View>(R.id.new_bill).performClick()
        val edit = start.open(shadowOf(main).nextStartedActivity)
        val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Switches to the income grid, where 借入 was added.
        form.rbEarning.performClick()
        tapRow(form.rvBillEdit, "借入")
        // The remark is set before done, so it is saved with the bill and found by the search
        // below.
        form.simpleCalculateView.apply { tap(1, 2); remark = "借钱"; tap(3, 2) } // 6, done
        waitFor { edit.isFinishing }
        assertEquals(listOf(6.0), serverBorrowings())
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }
        // single() fails unless exactly one bill carries the remark 借钱; the extra database handle
        // is closed once the id is read.
        return runBlocking { repository.searchBills("借钱") }.single().localId.also { db.close() }
    }

    @Test
    fun aBorrowingChangedInTheEditorIsChangedOnTheServer() {
        BillEditActivity.start(home, recordBorrowing())
        // Builds the editor from the intent that BillEditActivity.start sent from home.
        val edit = Robolectric.buildActivity(BillEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val keypad = form.simpleCalculateView
        // Waits for the stored bill to load: the keypad shows its 6, and the grid holds its
        // category.
        waitFor { keypad.expression == "6" && (form.rvBillEdit.adapter as CategoryAdapter).data.any { it?.title == "借入" } }
        keypad.apply { tap(0, 3); tap(0, 1); tap(3, 1); tap(3, 2) } // delete, 2 0, done
        waitFor { edit.isFinishing }
        // One entry holding 20: the server's record was changed, not joined by a second one.
        assertEquals(listOf(20.0), serverBorrowings())
    }

    @Test
    fun aBorrowingDeletedFromItsDetailLeavesTheServer() {
        BillDetailActivity.start(home, recordBorrowing())
        // Made visible as well as set up before the delete is pressed.
        val detail = Robolectric.buildActivity(BillDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val binding = BillSearchDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The category label shows once the bill is loaded.
        waitFor { binding.tvCate.text == "借入" }
        binding.tvDelete.performClick()
        // Confirms on the single CommonDialog that the delete button opened.
        DialogCommonBinding.bind(detail.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireView()).okButton.performClick()
        waitFor { detail.isFinishing }
        assertEquals(emptyList<Double>(), serverBorrowings())
    }
}

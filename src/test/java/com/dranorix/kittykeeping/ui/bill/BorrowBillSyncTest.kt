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
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Cate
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

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    @After
    fun stop() = backend.stop()

    /** The list's bills of borrowing groups the server holds, by their money. */
    private fun serverBorrowings() = runBlocking { (AppContext().syncBills("") as Result.Success).data.bills }
        .filter { it.cate == "借入" && it.belongBill == 1 }.map { it.money }

    /** Records a borrowing of 6 noted "借钱" from the home's new bill; its localId. */
    private fun recordBorrowing(): String {
        runBlocking { UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data) }
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking { db.cateDao().insert(Cate("c2", "jr", "借入", false, 2, "ic_pay_a", "ic_pay", userId = UserSession.currentUserId())) }
        BillEditActivity.start(home, source = "首页")
        val edit = Robolectric.buildActivity(BillEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.rbEarning.performClick()
        waitFor { (form.rvBillEdit.adapter as CategoryAdapter).data.any { it?.title == "借入" } }
        form.simpleCalculateView.apply { tap(1, 2); remark = "借钱"; tap(3, 2) } // 6, done
        waitFor { edit.isFinishing }
        assertEquals(listOf(6.0), serverBorrowings())
        val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferDao2() }
        return runBlocking { repository.searchBills("借钱") }.single().localId.also { db.close() }
    }

    @Test
    fun aBorrowingChangedInTheEditorIsChangedOnTheServer() {
        BillEditActivity.start(home, recordBorrowing())
        val edit = Robolectric.buildActivity(BillEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val keypad = form.simpleCalculateView
        waitFor { keypad.expression == "6" && (form.rvBillEdit.adapter as CategoryAdapter).data.any { it?.title == "借入" } }
        keypad.apply { tap(0, 3); tap(0, 1); tap(3, 1); tap(3, 2) } // delete, 2 0, done
        waitFor { edit.isFinishing }
        assertEquals(listOf(20.0), serverBorrowings())
    }

    @Test
    fun aBorrowingDeletedFromItsDetailLeavesTheServer() {
        BillDetailActivity.start(home, recordBorrowing())
        val detail = Robolectric.buildActivity(BillDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val binding = BillSearchDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { binding.tvCate.text == "借入" }
        binding.tvDelete.performClick()
        DialogCommonBinding.bind(detail.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireView()).okButton.performClick()
        waitFor { detail.isFinishing }
        assertEquals(emptyList<Double>(), serverBorrowings())
    }
}

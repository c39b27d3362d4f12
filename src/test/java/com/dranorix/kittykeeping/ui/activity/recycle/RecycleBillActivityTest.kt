/*
 * End-to-end Robolectric tests of the recycle bin, run against a LocalBackend on a free loopback
 * port, a database from AppModule, and AppStart for signing in through the launcher. Setup data
 * goes straight to the server through AppContext inside runBlocking. Each screen is then built
 * from the intent the previous screen started, and its views are reached through the generated
 * bindings. Network and database work finish off the main thread, so until polls a condition while
 * idling the main looper. After every test, stop closes the launcher, then the database, then the
 * backend.
 */
package com.dranorix.kittykeeping.ui.activity.recycle

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.ui.binding.RecycleBillBookActivityBinding
import app.ui.binding.RecycleBinBinding
import app.ui.binding.HeaderBillListBinding
import app.bill.list.BillListFragment
import com.dranorix.kittykeeping.ui.bill.BillActivity
import app.util.UserSession
import app.bill.repository.BillRepository
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.BillSearchDetailBinding
import app.ui.binding.DialogCommonBinding
import app.ui.dialog.CommonDialog
import com.dranorix.kittykeeping.ui.bill.BillDetailActivity
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.AppStart
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dranorix.kittykeeping.data.model.FundAccountCreateEntity
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.MineActivity
import org.robolectric.shadows.ShadowDialog
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A bill deleted to the recycle bin shows there, and restoring it brings it back to the book's list and totals. */
@RunWith(RobolectricTestRunner::class)
class RecycleBillActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own backend; port 0 lets the
     * system pick a free port, and the base URL property is set before any screen or AppContext
     * reads it.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
    private val start = AppStart()

    @After
    fun stop() {
        // The launcher is closed first, then the database and the server it may still be using.
        start.close()
        db.close()
        backend.stop()
    }

    /**
     * Checks done every 10 ms for up to 5000 ms, idling the main looper each round so posted
     * results land; past the deadline check throws IllegalStateException naming what was awaited.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The root of the inflated layout, which the generated bindings' bind() expects.
     */
    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * A RecyclerView attaches rows only after a layout pass, so this forces a 1080 by 1920 pass
     * first; only the rows that fit that height are returned, not the adapter's full count.
     */
    private fun rows(recyclerView: ViewGroup): List<View> {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
    }

    @Test
    fun aDeletedBillIsRestoredFromTheRecycleBin() {
        val bookId = signInWithTheServersBook()
        runBlocking {
            val api = AppContext()
            val bill = Bill.getNewBill().apply { cate = "餐饮"; money = -30.0; billsBookMoney = -30.0; billsBookId = bookId }
            // The cast throws ClassCastException when createBill did not succeed, so the test
            // fails here.
            val id = (api.createBill(bill) as Result.Success).data.id
            api.recycleBill(id, 0)
        }

        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        val binBinding = RecycleBinBinding.bind(content(bin))
        // A count of 1 means the bin screen has fetched the server's recycled bills.
        until("the bin's count") { binBinding.tvCountBill.text.toString() == "1" }
        binBinding.layoutBill.performClick()
        val list = Robolectric.buildActivity(RecycleBillActivity::class.java, shadowOf(bin).nextStartedActivity).setup().get()
        val binding = RecycleBillBookActivityBinding.bind(content(list))
        // Two rows are the day row and the bill below it, so the bill sits at index 1.
        until("the bill and its day row") { rows(binding.recyclerView).size == 2 }
        assertEquals("餐饮", rows(binding.recyclerView)[1].findViewById<TextView>(R.id.tv_title).text.toString())

        // The row is selected first; the restore button acts on the selection.
        rows(binding.recyclerView)[1].performClick()
        binding.tvRecovery.performClick()
        until("the restore") { ShadowToast.getTextOfLatestToast() == "恢复账单成功" }
        until("the bill off the bin's list") { rows(binding.recyclerView).isEmpty() }

        // the bill is back in the book's list on the bill screen, and in its month's total
        UserSession.setBookGuideShown(true)
        UserSession.setCalendarGuideShown(true)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tv_bill).performClick()
        val billScreen = Robolectric.buildActivity(BillActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The list lives in the bill screen's BillListFragment, which first() requires to be
        // attached.
        val billList = billScreen.supportFragmentManager.fragments.filterIsInstance<BillListFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // drop(1) skips the header row; mapNotNull leaves out rows that have no view with that id.
        fun shown(id: Int) = rows(billList).drop(1).mapNotNull { it.findViewById<TextView>(id)?.text?.toString() } // under the header
        until("the restored bill in the list and the total") {
            // The restored -30.0 bill must read "- ¥ 30.00" both in its row and in the header's
            // sixthText month total.
            shown(R.id.textView2) == listOf("- ¥ 30.00") && HeaderBillListBinding.bind(billList.getChildAt(0)).sixthText.text.toString() == "- ¥ 30.00"
        }
        assertEquals("餐饮", shown(R.id.textView).last())
    }

    /** Signs a new member in from the launcher; the id of the server's default book, the current one. */
    private fun signInWithTheServersBook(): Long {
        // The home screen that start.home() returns is not needed here, only the current book id
        // it leaves behind.
        start.home()
        return UserSession.currentBillsBookId()
    }

    /** Deletes a bill (of the book on the device), a bill book and a fund account to the recycle bin on the server. */
    private fun deleteOneOfEach() {
        val bookId = signInWithTheServersBook()
        runBlocking {
            val api = AppContext()
            api.recycleBill((api.createBill(Bill.getNewBill().apply { cate = "餐饮"; money = -30.0; billsBookId = bookId }) as Result.Success).data.id, 0)
            // billsBook!! throws a NullPointerException if the reply carries no book.
            api.recycleBillBook((api.createBillsBook("旅行账本", "", "CNY", 1) as Result.Success).data.billsBook!!.id)
            api.recycleFundAccount((api.createFundAccount(FundAccountCreateEntity(fundAccountTypeId = 1, name = "现金")) as Result.Success).data.account.id)
        }
    }

    /** The view showing [text] under [view], once laid out on a tall screen. */
    private fun find(view: View, text: String): View? {
        // Depth-first and in child order; returns the first TextView whose text matches exactly,
        // or null.
        if (view is TextView && view.text.toString() == text) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
    }

    @Test
    fun thePersonalCentreOpensTheBinWithTheDeletedBillBookAndAccount() {
        deleteOneOfEach()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mine).performClick()
        val mine = Robolectric.buildActivity(MineActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val root = content(mine)
        until("the recycle bin's icon") {
            // The page is laid out 20000 px tall so an item far down is laid out too, and it is
            // laid out again on every poll because the data comes in later.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            find(root, "回收站") != null
        }
        var item = find(root, "回收站")!!
        // Climbs from the label to the row that is the RecyclerView's direct child, the view
        // holding the click listener.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()

        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        val counts = RecycleBinBinding.bind(content(bin))
        val shown = { listOf(counts.tvCountBill, counts.tvCountBillBook, counts.tvCountFundAccount).map { it.text.toString() } }
        // runCatching swallows a timeout, so the assert below reports the counts actually shown.
        runCatching { until("the bin's counts") { shown() == listOf("1", "1", "1") } }
        assertEquals(listOf("1", "1", "1"), shown())
    }

    @Test
    fun aBookDeletedForGoodLeavesTheBin() {
        deleteOneOfEach()
        // Built with no intent; the screen loads the recycled books from the server itself.
        val books = Robolectric.buildActivity(RecycleBillBookActivity::class.java).setup().get()
        val binding = RecycleBillBookActivityBinding.bind(content(books))
        until("the deleted book") { rows(binding.recyclerView).size == 1 }
        rows(binding.recyclerView)[0].performClick()
        binding.tvDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until("the book off the list") { rows(binding.recyclerView).isEmpty() }

        val left = runBlocking { (AppContext().fetchRecycledBills() as Result.Success).data }
        // billsBooks may be null when the server has none, and ?: 0 counts that as zero; the
        // recycled bill is expected to remain.
        assertEquals(0, left.billsBooks?.size ?: 0)
        assertEquals(1, left.bills?.size)
    }

    @Test
    fun aBillDeletedOnItsDetailGoesToTheBin() {
        val bookId = signInWithTheServersBook()
        val localId = runBlocking {
            val api = AppContext()
            api.createBill(Bill.getNewBill().apply { cate = "餐饮"; money = -30.0; billsBookId = bookId })
            // initData pulls the server's bill into the local database, and single() throws unless
            // the book then holds exactly one bill.
            BillRepository().apply { billDao = db.billDao(); dataApiDataSource = api }.initData("2019-12-01")
            db.billDao().getBills(bookId).single().localId
        }
        // A bare Activity serves only as the context that BillDetailActivity.start starts from.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        BillDetailActivity.start(home, localId)
        val detail = Robolectric.buildActivity(BillDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val binding = BillSearchDetailBinding.bind(content(detail))
        until("the bill") { binding.tvCate.text == "餐饮" }
        binding.tvDelete.performClick()
        // single() requires exactly one CommonDialog fragment, the delete confirmation.
        DialogCommonBinding.bind(detail.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireView()).okButton.performClick()
        until("the delete") { detail.isFinishing }

        val bin = runBlocking { (AppContext().fetchRecycledBills() as Result.Success).data.bills }
        assertEquals(listOf("餐饮"), bin?.map { it.cate })
    }

    @Test
    fun aBillRecordedFromTheHomeReachesTheServerAndItsBinOnceDeleted() {
        val home = start.home()
        home.findViewById<View>(R.id.new_bill).performClick()
        val edit = Robolectric.buildActivity(BillEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val form = ActivityBillEditBinding.bind(content(edit))
        until("the categories") { (form.rvBillEdit.adapter?.itemCount ?: 0) > 0 }
        // tap(row, column) presses keys on the calculator grid.
        form.simpleCalculateView.apply { tap(0, 0); tap(0, 1); remark = "午饭"; tap(3, 2) } // 1 2, done
        until("the save") { edit.isFinishing }

        val onServer = runBlocking { (AppContext().syncBills("") as Result.Success).data.bills }
        assertEquals(listOf("午饭"), onServer.map { it.desc })
        // The bill is found locally by its remark; single() fails on zero or several matches.
        val localId = runBlocking { BillRepository().apply { billDao = db.billDao() }.searchBills("午饭").single().localId }
        BillDetailActivity.start(home, localId)
        val detail = Robolectric.buildActivity(BillDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val binding = BillSearchDetailBinding.bind(content(detail))
        until("the bill") { binding.tvCate.text == "餐饮" }
        binding.tvDelete.performClick()
        DialogCommonBinding.bind(detail.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireView()).okButton.performClick()
        until("the delete") { detail.isFinishing }

        val bin = runBlocking { (AppContext().fetchRecycledBills() as Result.Success).data.bills }
        // The 12 typed on the calculator reaches the bin as -12.0, recorded as an expense.
        assertEquals(listOf(-12.0), bin?.map { it.money })
    }
}

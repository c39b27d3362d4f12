/*
 * Exercises the account book screens against a local backend and the app's own database: making a
 * book, switching to it from the bill screen, renaming and deleting it, and refusing a blank name.
 * Each test instance starts the backend, signs in through AppStart and keeps a BillRepository
 * wired to the database and AppContext, so that bills can be inserted directly. Screens are
 * chained by building each activity from the intent its predecessor recorded, and until polls a
 * condition while idling the main looper, failing after 30 seconds. Lists are read by forcing
 * measure and layout on their RecyclerView.
 */
package com.dranorix.kittykeeping.ui.activity.book

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.binding.BillBookEditBinding
import app.ui.binding.BillBookListBinding
import app.util.UserSession
import com.dranorix.kittykeeping.AppStart
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.bill.list.BillListFragment
import app.bill.repository.BillRepository
import app.module.AppModule
import app.ui.binding.BillBookDetailBinding
import app.ui.binding.HeaderBillListBinding
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.dranorix.kittykeeping.data.model.Result
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A book made on the edit screen shows in the book list; a book without a name is refused. */
@RunWith(RobolectricTestRunner::class)
class BillBookListActivityTest {

    /**
     * Started when the instance is built, on port 0, with its URL set as a system property before
     * signIn runs or the repository is used.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()
    private lateinit var home: MainActivity

    @Before
    fun signIn() {
        // AppStart signs in and hands back the home screen; stop calls close on it.
        home = start.home()
    }

    /**
     * The test's own database handle, used for inserts and checks, and closed in stop.
     */
    private val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
    /**
     * The repository's dependencies are set by hand here; the tests only use it to insert bills.
     */
    private val bills = BillRepository().apply {
        billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao(); dataApiDataSource = AppContext()
    }

    @After
    fun stop() {
        start.close()
        db.close()
        backend.stop()
    }

    /**
     * Sleeps 10 ms and idles the main looper between checks so that posted work runs, and fails
     * with the given label once 30 seconds have passed.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The root of the activity's layout, used for binding the view bindings.
     */
    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun openEditFrom(list: Activity): Activity {
        BillBookListBinding.bind(content(list)).addButton.performClick()
        // Tapping add only records an intent, and the edit screen is built from it.
        return Robolectric.buildActivity(BillBookEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so its rows get created, then reads each
     * row's name; rows beyond that height are not read.
     */
    private fun shownNames(recyclerView: ViewGroup): List<String> {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it).findViewById<TextView>(R.id.nameTv).text.toString() }
    }

    /** Makes a book named [name] on the edit screen opened from the list, and waits for the list to show it. */
    private fun makeBook(list: ActivityController<BillBookListActivity>, name: String) {
        val edit = openEditFrom(list.get())
        val form = BillBookEditBinding.bind(content(edit))
        form.editText.setText(name)
        form.completeTv.performClick()
        // The edit screen finishes once the book is saved.
        until("the book to be saved") { edit.isFinishing }

        // The list is paused and resumed so it can pick up the new book.
        list.pause().resume()
        val recyclerView = BillBookListBinding.bind(content(list.get())).recyclerView
        until("the book in the list") { shownNames(recyclerView).contains(name) }
    }

    /** Opens the detail of the book named [name] from the list. */
    private fun openDetail(list: Activity, name: String): ActivityController<BillBookDetailActivity> {
        val recyclerView = BillBookListBinding.bind(content(list)).recyclerView
        // The row is found by its place among the shown names; a name that isn't shown gives index
        // -1, getChildAt returns null and the click throws.
        recyclerView.getChildAt(shownNames(recyclerView).indexOf(name)).performClick()
        return Robolectric.buildActivity(BillBookDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup()
    }

    @Test
    fun aNewBookShowsInTheList() {
        makeBook(Robolectric.buildActivity(BillBookListActivity::class.java).setup(), "旅行账本")
    }

    @Test
    fun switchingBooksChangesTheBillListAndItsTotals() {
        // Both guide flags are set before any bill screen opens.
        UserSession.setBookGuideShown(true)
        UserSession.setCalendarGuideShown(true)
        // the server's default book is the current one, with a bill
        runBlocking { bills.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; billsBookMoney = -12.5; currency = "CNY" }) }
        home.findViewById<View>(R.id.tv_bill).performClick()
        val billScreen = Robolectric.buildActivity(BillActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val billList = billScreen.get().supportFragmentManager.fragments.filterIsInstance<BillListFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Child 0 of the bill list is its header: firstText shows the book name and sixthText the
        // total.
        val header = HeaderBillListBinding.bind(billList.getChildAt(0))
        until("the first book's total") { header.sixthText.text.toString() == "- ¥ 12.50" }

        // Tapping the header's book name starts the book list, which is built from the intent
        // recorded on the bill screen.
        header.firstText.performClick()
        val books = Robolectric.buildActivity(BillBookListActivity::class.java, shadowOf(billScreen.get()).nextStartedActivity).setup()
        makeBook(books, "旅行账本")
        val detail = openDetail(books.get(), "旅行账本").get()
        until("the book's detail") { BillBookDetailBinding.bind(content(detail)).bookNameTv.text.toString() == "旅行账本" }
        // Switching finishes the detail screen at once, without waiting.
        BillBookDetailBinding.bind(content(detail)).switchTv.performClick()
        assertTrue(detail.isFinishing)

        // a new bill goes to the current book
        runBlocking { bills.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -30.0; billsBookMoney = -30.0; currency = "CNY" }) }
        // The bill screen is paused and resumed so it reloads under the new current book, whose
        // only bill, -30.0, shows as - ¥ 30.00.
        billScreen.pause().resume()
        until("the second book's list") { header.sixthText.text.toString() == "- ¥ 30.00" }
        assertEquals("旅行账本", header.firstText.text.toString())
    }

    @Test
    fun aRenamedBookIsDeletedWithItsBills() {
        val list = Robolectric.buildActivity(BillBookListActivity::class.java).setup()
        makeBook(list, "旅行账本")
        val detailController = openDetail(list.get(), "旅行账本")
        val detail = BillBookDetailBinding.bind(content(detailController.get()))
        until("the book's detail") { detail.bookNameTv.text.toString() == "旅行账本" }
        detail.bookNameTv.performClick()
        val edit = Robolectric.buildActivity(BillBookEditActivity::class.java, shadowOf(detailController.get()).nextStartedActivity).setup().get()
        BillBookEditBinding.bind(content(edit)).apply { editText.setText("出差账本"); completeTv.performClick() }
        until("the new name to be saved") { edit.isFinishing }
        detailController.pause().resume()
        until("the new name") { detail.bookNameTv.text.toString() == "出差账本" }

        // The book's id comes from the BillBook parcelable the detail screen was started with.
        val bookId = detailController.get().intent.getParcelableExtra<BillBook>("bill_book")!!.id
        // A bill is filed directly in this book, so the delete has a bill to take with it.
        runBlocking { bills.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -30.0; billsBookId = bookId }) }
        detail.deleteTv.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until("the book to be deleted") { detailController.get().isFinishing }
        assertEquals("账本已删除", ShadowToast.getTextOfLatestToast())
        // No bills of the deleted book are left in the local database.
        assertEquals(0, runBlocking { db.billDao().getBills(bookId) }.size)
        // it waits in the recycle bin
        assertEquals(listOf("出差账本"), runBlocking { (AppContext().fetchRecycledBills() as Result.Success).data.billsBooks?.map { it.name } })
    }

    @Test
    fun aBookWithoutANameIsRefused() {
        val list = Robolectric.buildActivity(BillBookListActivity::class.java).setup().get()
        val edit = openEditFrom(list)
        val form = BillBookEditBinding.bind(content(edit))
        // A name made only of spaces counts as no name.
        form.editText.setText("   ")
        form.completeTv.performClick()
        // A single idle is enough here; the test doesn't poll.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请输入账本名称", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
    }
}

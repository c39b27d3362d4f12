/*
 * Checks the book form's currency picker against a LocalBackend, with the server's default book
 * current after sign-in. makeDollarBook fills the form, opens the currency dialog, clicks the USD
 * row and saves; savedBook then reads the books back from the server. The second test records a
 * 100-unit bill into that book from the bill editor and reads the book's detail screen for its
 * count and dollar total. until and row do the waiting and finding for both tests.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.binding.BillBookEditBinding
import app.ui.binding.DialogMyCurrencyBinding
import android.app.Activity
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.BillBookDetailBinding
import app.ui.binding.BillBookChooseDialogBinding
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.ui.activity.book.BillBookDetailActivity
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.data.model.DefaultBillBook
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.activity.book.BillBookEditActivity
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The book form's currency row opens the currency list; the currency picked there is the new book's. */
@RunWith(RobolectricTestRunner::class)
class MyCurrencyDialogTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @Before
    fun signIn() {
        start.home() // the server's default (yuan) book is the current one
    }

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /**
     * Polls done with the main looper idled between tries, and fails through check with an
     * IllegalStateException after 5 seconds.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun row(list: ViewGroup, shortName: String): View? = row(list, R.id.textView2, shortName)

    /** The row of [list] whose view [id] shows [text]. */
    private fun row(list: ViewGroup, id: Int, text: String): View? {
        // A 20000-pixel exact height lets the list lay out every row at once; only laid-out
        // children are searched, in child order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
    }

    /** Makes a book named "美元账本" on the book form, its currency picked in the currency list. */
    private fun makeDollarBook() {
        val edit = Robolectric.buildActivity(BillBookEditActivity::class.java).setup().get()
        val form = BillBookEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.editText.setText("美元账本")
        form.currencyLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one currency dialog is showing.
        val dialog = edit.supportFragmentManager.fragments.filterIsInstance<MyCurrencyDialog>().single()
        val list = DialogMyCurrencyBinding.bind(dialog.requireView()).recyclerView
        // Rows arrive after the currency list loads, so the search is repeated until the USD row
        // exists.
        until("the dollar row") { row(list, "USD") != null }
        row(list, "USD")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("USD", form.currencyShortNameTv.text.toString())

        form.completeTv.performClick()
        // The form finishes once the book is saved.
        until("the book to be saved") { edit.isFinishing }
    }

    /**
     * Reads the default-books response from the server; the cast fails on an error result, and
     * single fails unless exactly one book has this name.
     */
    private fun savedBook() =
        runBlocking { (AppContext().fetchDefaultBillsBook() as Result.Success<DefaultBillBook>).data.billBooks }.single { it.name == "美元账本" }

    @Test
    fun thePickedCurrencyIsTheNewBooks() {
        makeDollarBook()
        assertEquals("USD", savedBook().currency)
    }

    @Test
    fun aYuanBillInTheDollarBookIsTotalledInDollarsAtTheRateHeld() {
        makeDollarBook()
        val book = savedBook().toBillBook()

        // a bill of 100 yuan (the current book's currency) recorded in the dollar book picked on the bill's book row
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        BillEditActivity.start(home, source = "首页")
        val bill = Robolectric.buildActivity(BillEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val form = ActivityBillEditBinding.bind(bill.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        until("the categories") { (form.rvBillEdit.adapter?.itemCount ?: 0) > 0 }
        form.billBookTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val books = BillBookChooseDialogBinding.bind(bill.supportFragmentManager.fragments.filterIsInstance<BillBookChooseDialog>().single().requireView()).recyclerView
        until("the dollar book") { row(books, R.id.bookNameTv, "美元账本") != null }
        row(books, R.id.bookNameTv, "美元账本")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("美元账本", form.billBookTv.text.toString())
        // Keys 1, 0, 0 and done give a bill of 100.
        form.simpleCalculateView.apply { tap(0, 0); tap(3, 1); tap(3, 1); tap(3, 2) }
        until("the bill to be saved") { bill.isFinishing }

        BillBookDetailActivity.start(home, book)
        val detail = Robolectric.buildActivity(BillBookDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val figures = BillBookDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // runCatching drops a timeout, so the assertion below reports the texts the screen
        // actually shows.
        runCatching { until("the book's spending") { figures.billCountTv.text.toString() == "1笔" } }
        // Expects one bill and spending of $ 13.89 for the 100 recorded.
        assertEquals("1笔 $ 13.89", "${figures.billCountTv.text} ${figures.expendMoneyTv.text}")
    }
}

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
import app.util.UserSession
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

    @Before
    fun signIn() = runBlocking {
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
    }

    @After
    fun stop() = backend.stop()

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun row(list: ViewGroup, shortName: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.textView2)?.text?.toString() == shortName }
    }

    @Test
    fun thePickedCurrencyIsTheNewBooks() {
        val edit = Robolectric.buildActivity(BillBookEditActivity::class.java).setup().get()
        val form = BillBookEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.editText.setText("美元账本")
        form.currencyLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = edit.supportFragmentManager.fragments.filterIsInstance<MyCurrencyDialog>().single()
        val list = DialogMyCurrencyBinding.bind(dialog.requireView()).recyclerView
        until("the dollar row") { row(list, "USD") != null }
        row(list, "USD")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("USD", form.currencyShortNameTv.text.toString())

        form.completeTv.performClick()
        until("the book to be saved") { edit.isFinishing }
        val books = runBlocking { (AppContext().fetchDefaultBillsBook() as Result.Success<DefaultBillBook>).data.billBooks }
        assertEquals("USD", books.single { it.name == "美元账本" }.currency)
    }
}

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

    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun openEditFrom(list: Activity): Activity {
        BillBookListBinding.bind(content(list)).addButton.performClick()
        return Robolectric.buildActivity(BillBookEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun shownNames(recyclerView: ViewGroup): List<String> {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it).findViewById<TextView>(R.id.nameTv).text.toString() }
    }

    @Test
    fun aNewBookShowsInTheList() {
        val list = Robolectric.buildActivity(BillBookListActivity::class.java).setup()
        val edit = openEditFrom(list.get())
        val form = BillBookEditBinding.bind(content(edit))
        form.editText.setText("旅行账本")
        form.completeTv.performClick()
        until("the book to be saved") { edit.isFinishing }

        list.pause().resume()
        val recyclerView = BillBookListBinding.bind(content(list.get())).recyclerView
        until("the book in the list") { shownNames(recyclerView).contains("旅行账本") }
    }

    @Test
    fun aBookWithoutANameIsRefused() {
        val list = Robolectric.buildActivity(BillBookListActivity::class.java).setup().get()
        val edit = openEditFrom(list)
        val form = BillBookEditBinding.bind(content(edit))
        form.editText.setText("   ")
        form.completeTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请输入账本名称", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
    }
}

package com.dranorix.kittykeeping.ui.activity.recycle

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.bill.repository.BillBookDataSource
import app.data.repository.BillBookRepository
import app.module.AppModule
import app.ui.binding.RecycleBillBookActivityBinding
import app.ui.binding.RecycleBinBinding
import app.util.UserSession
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

/** A bill deleted to the recycle bin shows there, and restoring it brings it back to the book. */
@RunWith(RobolectricTestRunner::class)
class RecycleBillActivityTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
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

    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun rows(recyclerView: ViewGroup): List<View> {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
    }

    @Test
    fun aDeletedBillIsRestoredFromTheRecycleBin() {
        val bookId = runBlocking {
            val api = AppContext()
            UserSession.saveUser((api.loginByDevice() as Result.Success).data)
            val books = BillBookRepository().apply {
                billBookDataSource = BillBookDataSource().apply { dao = db.billBookDao() }
                dataApiDataSource = api
            }
            val book = (books.refreshBillBooks() as Result.Success).data.first()
            val bill = Bill.getNewBill().apply { cate = "餐饮"; money = -30.0; billsBookMoney = -30.0; billsBookId = book.id }
            val id = (api.createBill(bill) as Result.Success).data.id
            api.recycleBill(id, 0)
            book.id
        }

        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        val binBinding = RecycleBinBinding.bind(content(bin))
        until("the bin's count") { binBinding.tvCountBill.text.toString() == "1" }
        binBinding.layoutBill.performClick()
        val list = Robolectric.buildActivity(RecycleBillActivity::class.java, shadowOf(bin).nextStartedActivity).setup().get()
        val binding = RecycleBillBookActivityBinding.bind(content(list))
        until("the bill and its day row") { rows(binding.recyclerView).size == 2 }
        assertEquals("餐饮", rows(binding.recyclerView)[1].findViewById<TextView>(R.id.tv_title).text.toString())

        rows(binding.recyclerView)[1].performClick()
        binding.tvRecovery.performClick()
        until("the restore") { ShadowToast.getTextOfLatestToast() == "恢复账单成功" }
        until("the bill off the bin's list") { rows(binding.recyclerView).isEmpty() }

        val restored = runBlocking { db.billDao().getBills(bookId) }
        assertEquals(listOf(-30.0), restored.map { it.billsBookMoney })
    }
}

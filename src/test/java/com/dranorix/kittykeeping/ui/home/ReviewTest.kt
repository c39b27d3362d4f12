/*
 * Inserts three bills through a repository wired to the app's database, then opens the review
 * screen through the personal-centre entry. It lays out the review's pager so that its single card
 * is bound, then checks the year title, the month-and-category heading and the month's total.
 * Last, it checks that each of three pictures has its label drawn beside it and vertically centred
 * on it.
 */
package com.dranorix.kittykeeping.ui.home

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.bill.repository.BillRepository
import app.module.AppModule
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.findText
import com.dranorix.kittykeeping.openMineFunction
import com.dranorix.kittykeeping.waitFor
import com.dranorix.kittykeeping.windowRect
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The yearly review, opened from the personal centre, shows this month's spending and its largest category. */
@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    /**
     * The database is opened when the test instance is built and closed in stop, after the app but
     * before the backend.
     */
    private val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
    private val start = AppStart()

    @After
    fun stop() {
        start.close()
        db.close()
        backend.stop()
    }

    @Test
    fun theReviewOfTheYearShowsTheMonthsSpending() {
        val home = start.home()
        // The repository's DAOs are assigned by hand from the test's database, so the bills land
        // where the review reads them.
        val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }
        runBlocking {
            repository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; baseMoney = -12.5; desc = "午饭"; currency = "CNY" })
            repository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -20.0; baseMoney = -20.0; desc = "晚饭"; currency = "CNY" })
            // The total is 12.5 + 20.0 + 30.01 = 62.51. Dining adds up to 32.5 against 30.01 for
            // transport, so dining is the month's largest category.
            repository.insertBill(Bill.getNewBill().apply { cate = "交通"; money = -30.01; baseMoney = -30.01; desc = "车费"; currency = "CNY" })
        }

        val review = Robolectric.buildActivity(ReviewActivity::class.java, openMineFunction(home, "场景回顾")).setup().get()
        val pager = review.findViewById<ViewPager2>(R.id.viewPager)
        // A single page means all of this month's bills fall into one card.
        waitFor { pager.adapter?.itemCount == 1 }
        // ViewPager2 only binds its page once measured and laid out. The first child of the pager
        // is its internal RecyclerView.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // Calendar.MONTH counts from zero, so January gives 0 and the +1 turns it into the month
        // shown.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        assertEquals("${Calendar.getInstance().get(Calendar.YEAR)}年的场景回顾", review.findViewById<TextView>(R.id.textView32).text.toString())
        assertEquals("${month}月 餐饮猫", card.findViewById<TextView>(R.id.textView29).text.toString())
        assertEquals("本月累计消费 62.51 元", card.findViewById<TextView>(R.id.textView30).text.toString())
        for ((picture, word) in listOf(R.id.imageView54 to "年度", R.id.imageView56 to "上一个", R.id.imageView57 to "下一个")) {
            val at = windowRect(review.findViewById(picture))
            val label = windowRect(findText(review.window.decorView, word)!!)
            // The label's vertical centre must lie within the picture's height, and the label must
            // touch the picture's right edge or its left edge.
            assertTrue(word, label.centerY() in at.top..at.bottom && (label.left == at.right || label.right == at.left))
        }
    }
}

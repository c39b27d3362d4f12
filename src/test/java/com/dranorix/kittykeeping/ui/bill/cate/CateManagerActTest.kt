/*
 * One end-to-end test of the category manager, reached from the bill editor's 设置 entry. It adds an
 * income category 兼职 and an expense category 猫粮 through addCustomCate, checks the refusal of an
 * empty name, hides the app's 餐饮 and deletes 兼职. A separate database handle from AppModule, plus
 * AppContext().fetchCates() for the server, confirms what the screens saved. Finally it reopens
 * the editor to check the grid's new order and records a bill in 猫粮.
 */
package com.dranorix.kittykeeping.ui.bill.cate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.ui.binding.ActCateCustomBinding
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.CateManagerBinding
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.addCustomCate
import com.dranorix.kittykeeping.rowsOf
import com.dranorix.kittykeeping.data.model.EarningCategory
import com.dranorix.kittykeeping.data.model.ExpenseCategory
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the bill screen's setting row: add a custom category of each type, hide one of the app's, delete a custom one; the bill screen follows. */
@RunWith(RobolectricTestRunner::class)
class CateManagerActTest {

    /**
     * The backend's URL is set as a system property before AppStart is built.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /**
     * The activity's root layout, the first child of android.R.id.content, which the view bindings
     * bind to.
     */
    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * A row's title comes from the view with [id], or from the row itself if it is a TextView;
     * otherwise it is null, which the expected lists below rely on.
     */
    private fun titles(list: RecyclerView, id: Int) = rowsOf(list).map { (it.findViewById<TextView>(id) ?: it as? TextView)?.text?.toString() }

    @Test
    fun customCategoriesOfEachTypeAreAddedOneIsDeletedAndOneOfTheAppsHidden() {
        val home = start.home()
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        // The app's own expense categories, in their declared order.
        val expenses = ExpenseCategory.values().map { it.title }
        home.findViewById<View>(R.id.new_bill).performClick()
        val bill = start.open(shadowOf(home).nextStartedActivity)
        val grid = ActivityBillEditBinding.bind(content(bill)).rvBillEdit
        // A fresh editor shows the app's expense categories followed by the 设置 entry.
        waitFor { titles(grid, R.id.tvCategory) == expenses + "设置" }
        addCustomCate(start, bill, "兼职", true)
        val manager = addCustomCate(start, bill, "猫粮", false)
        // Type 1 here and 2 for 兼职 below match the expense and income types the categories were
        // added with; the custom expense gets the icon "records_type_qita".
        assertEquals("records_type_qita", runBlocking { db.cateDao().getCateByTitle("猫粮", 1) }!!.icon)
        val tabs = CateManagerBinding.bind(content(manager))
        tabs.thirdText.performClick()
        // The third tab opens the custom category screen; pressing its footer with no name typed
        // only shows a toast.
        ActCateCustomBinding.bind(content(start.open(shadowOf(manager).nextStartedActivity))).footerText.performClick()
        assertEquals("请输入类别名称", ShadowToast.getTextOfLatestToast())
        tabs.secondTab.performClick()
        waitFor { titles(tabs.recyclerView, R.id.textView92) == EarningCategory.values().map { it.title } + "兼职" }
        tabs.firstTab.performClick()
        waitFor { titles(tabs.recyclerView, R.id.textView92) == expenses + "猫粮" }

        rowsOf(tabs.recyclerView)[0].findViewById<View>(R.id.delete).performClick() // 餐饮, the app's: hidden
        // Hiding moves 餐饮 out of place: the list ends with 猫粮, a 更多类别 row, the hidden 餐饮, and a
        // row with no title.
        waitFor { titles(tabs.recyclerView, R.id.textView92) == expenses.drop(1) + "猫粮" + "更多类别" + "餐饮" + null }
        tabs.secondTab.performClick()
        waitFor { titles(tabs.recyclerView, R.id.textView92).last() == "兼职" }
        rowsOf(tabs.recyclerView).last().findViewById<View>(R.id.delete).performClick() // 兼职, custom: deleted
        // Back to the app's income categories only.
        waitFor { titles(tabs.recyclerView, R.id.textView92) == EarningCategory.values().map { it.title } }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(null, runBlocking { db.cateDao().getCateByTitle("兼职", 2) })
        // The server's income categories no longer hold 兼职 either.
        assertTrue((runBlocking { AppContext().fetchCates() } as Result.Success).data.income.none { it.title == "兼职" })

        // the bill screen opened again follows; a bill in the new category
        home.findViewById<View>(R.id.new_bill).performClick()
        val again = start.open(shadowOf(home).nextStartedActivity)
        val grid2 = ActivityBillEditBinding.bind(content(again)).rvBillEdit
        // The reopened grid puts 设置 after 猫粮, then 更多类别 and 餐饮; its last row is left out of the
        // titles and must be INVISIBLE.
        waitFor { titles(grid2, R.id.tvCategory).dropLast(1) == expenses.drop(1) + "猫粮" + "设置" + "更多类别" + "餐饮" && rowsOf(grid2).last().visibility == View.INVISIBLE }
        // With 餐饮 dropped, the app's remaining n − 1 categories take positions 0 to n − 2, so n −
        // 1 is 猫粮.
        rowsOf(grid2)[expenses.size - 1].performClick()
        // Types 1, then done.
        ActivityBillEditBinding.bind(content(again)).simpleCalculateView.apply { tap(0, 0); tap(3, 2) }
        waitFor { again.isFinishing }
        // The only bill stored is the one in the new category.
        assertEquals(listOf("猫粮"), runBlocking { db.billDao().searchBills("") }.map { it.cate })
        db.close()
    }
}

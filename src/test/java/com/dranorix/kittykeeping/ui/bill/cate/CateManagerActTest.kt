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
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.waitFor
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

/** From the bill screen's setting row: add a custom category with an icon, hide one; the bill screen follows. */
@RunWith(RobolectricTestRunner::class)
class CateManagerActTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** The rows the list shows, laid out on a phone-sized screen. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles(list: RecyclerView, id: Int) = rows(list).map { (it.findViewById<TextView>(id) ?: it as? TextView)?.text?.toString() }

    @Test
    fun aCustomCategoryIsAddedAndAHiddenOneMovesBelowMore() {
        UserSession.saveUser(runBlocking { (AppContext().loginByDevice() as Result.Success).data })
        val user = UserSession.currentUserId()
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            db.cateDao().insert(Cate("c1", "food", "餐饮", false, 1, "statistics_default", "records_default", 0, 0, userId = user))
            db.cateDao().insert(Cate("c2", "car", "交通", false, 1, "statistics_default", "records_default", 0, 1, userId = user))
        }

        val bill = Robolectric.buildActivity(BillEditActivity::class.java).setup()
        val grid = ActivityBillEditBinding.bind(content(bill.get())).rvBillEdit
        waitFor { titles(grid, R.id.tvCategory) == listOf("餐饮", "交通", "设置") }
        rows(grid)[2].performClick()
        val manager = Robolectric.buildActivity(CateManagerAct::class.java, shadowOf(bill.get()).nextStartedActivity).setup()
        val managerList = CateManagerBinding.bind(content(manager.get())).recyclerView
        waitFor { titles(managerList, R.id.textView92) == listOf("餐饮", "交通") }

        CateManagerBinding.bind(content(manager.get())).thirdText.performClick()
        val custom = Robolectric.buildActivity(CustomCateAct::class.java, shadowOf(manager.get()).nextStartedActivity).setup().get()
        val form = ActCateCustomBinding.bind(content(custom))
        waitFor { (form.customIcons.adapter?.itemCount ?: 0) == 3 }
        form.footerText.performClick()
        assertEquals("请输入类别名称", ShadowToast.getTextOfLatestToast())
        form.editText.setText("宠物")
        rows(form.customIcons)[1].performClick()
        form.footerText.performClick()
        waitFor { custom.isFinishing }
        val added = runBlocking { db.cateDao().getCateByTitle("宠物", 1) }!!
        assertEquals("records_shouru_qita", added.icon)

        manager.pause().resume()
        waitFor { titles(managerList, R.id.textView92) == listOf("餐饮", "交通", "宠物") }
        rows(managerList)[0].findViewById<View>(R.id.delete).performClick()
        waitFor { titles(managerList, R.id.textView92) == listOf("交通", "宠物", "更多类别", "餐饮", null) }

        manager.pause().stop().destroy()
        bill.pause().stop().restart().start().resume()
        waitFor { titles(grid, R.id.tvCategory) == listOf("交通", "宠物", "设置", "更多类别", "餐饮", "空view") }

        // a bill in the new category
        rows(grid)[1].performClick()
        ActivityBillEditBinding.bind(content(bill.get())).simpleCalculateView.apply { tap(0, 0); tap(3, 2) }
        waitFor { bill.get().isFinishing }
        assertEquals(listOf("宠物"), runBlocking { db.billDao().searchBills("") }.map { it.cate })
        db.close()
    }
}

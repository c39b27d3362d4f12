/*
 * Walks the app's screens the way a user reaches them and checks the words on their buttons,
 * titles, hints, tabs and rows, along with the pictures that stand beside those words. Each test
 * gets a fresh LocalBackend whose URL is published under ApiClient's setting. The AppStart helper
 * opens each screen from the intent the previous screen started. Many screens only fill their
 * lists after layout and loading, so the tests lay them out at phone size and then poll with
 * waitFor, rowsOf and tapRow before they tap or read.
 */
package com.dranorix.kittykeeping

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.share.dialog.ShareDialogFragment
import app.share.dialog.logout.LogoutDialogFragment
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.BudgetCalculateBinding
import app.ui.binding.DialogBudgetEditBinding
import com.dranorix.kittykeeping.ui.activity.importbill.StartImportBillActivity
import com.dranorix.kittykeeping.ui.bill.dialog.BudgetEditDialog
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.view.EnterDialog
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The words a user reads on the controls of the project's layouts, on their screens as the user reaches them. */
@RunWith(RobolectricTestRunner::class)
class WordsTest {
    /**
     * Started anew before each test and stopped after it.
     */
    private lateinit var backend: LocalBackend
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        // The URL is read back from the backend rather than fixed in the test.
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // The helper is closed before the backend stops.
        start.close()
        backend.stop()
    }

    /**
     * A missing id makes this throw, so a wrong id fails loudly instead of comparing a wrong word.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The screen [from] started, built. */
    private fun next(from: Activity) = start.open(shadowOf(from).nextStartedActivity)

    @Test
    fun theControlsSayWhatTheyDo() {
        val app = RuntimeEnvironment.getApplication()
        val splash = start.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val consent = start.dialog(splash, EnterDialog::class.java)!!.requireView()
        val content = consent.findViewById<TextView>(R.id.content)
        (content.text as Spanned).getSpans(0, content.length(), ClickableSpan::class.java)[0].onClick(content) // 《隐私政策》
        // The first clickable span in the consent body is the policy link; the page it starts is
        // checked while its title still shows the loading text.
        assertEquals("加载中…", next(splash).window.decorView.text(R.id.titleTv))
        consent.findViewById<View>(R.id.textView43).performClick() // 同意
        start.settle()
        // Only after agreeing does the splash lead on, here to sign-in.
        val login = start.follow(splash)
        login.findViewById<View>(R.id.phoneLogin).performClick()
        assertEquals("获取验证码", next(login).window.decorView.text(R.id.sendCode))
        val home = start.signInByPhone(login)

        home.findViewById<View>(R.id.mine).performClick()
        val mine = next(home)
        mine.findViewById<View>(R.id.avatar).performClick()
        val info = next(mine) as FragmentActivity
        info.findViewById<View>(R.id.textView72).performClick() // 注销账号
        start.settle()
        // first throws if the logout dialog was never added to the fragment manager.
        val logout = info.supportFragmentManager.fragments.first { it is LogoutDialogFragment }.requireView()
        assertEquals(listOf("注销账号", "取消"), listOf(logout.text(R.id.textView76), logout.text(R.id.textView78)))
        logout.findViewById<View>(R.id.textView78).performClick()
        start.settle()
        // Tapping the second button dismisses the dialog, which no longer appears among the
        // fragments.
        assertFalse(info.supportFragmentManager.fragments.any { it is LogoutDialogFragment })

        // A CSV file holding only a header row, shared the way another app would share it: as a
        // file Uri in EXTRA_STREAM.
        val file = File(app.cacheDir, "bills.csv").apply { writeText("交易时间,金额\n") }
        val share = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)).setType("text/csv")
        // The share is aimed straight at the import entry, and follow gives the screen it leads
        // to.
        val import = start.follow(start.open(share.setClassName(app, StartImportBillActivity::class.java.name))).window.decorView
        assertEquals(listOf("选择账单来源", "开始导入"), listOf(import.text(R.id.tv_file_source), import.text(R.id.btn_start_import)))

        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = next(home)
        bills.findViewById<View>(R.id.fund_tab).performClick()
        start.settle()
        // A fixed 1080×1920 layout gives the views their real positions, so views that exist only
        // after layout can be found and clicked.
        fun laidOut(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        laidOut(bills).findViewById<View>(R.id.setMyBudget).performClick()
        val budget = laidOut(next(bills))
        assertEquals(listOf("周预算", "月预算", "+ 新建"), listOf(budget.text(R.id.checkView), budget.text(R.id.checkView1), budget.text(R.id.newTv)))

        home.findViewById<View>(R.id.tv_save_money).performClick()
        val saving = next(home)
        // tapRow waits until the plan-type list shows that row and then clicks it.
        tapRow(saving.findViewById(R.id.rlv_plan_type), "自由存钱")
        val plan = next(saving).window.decorView
        assertEquals(listOf("按日", "按周", "按月", "自由", "存钱频率", "存钱周期", "开始时间", "结束时间", "目标金额", "计划名称", "创建"),
            listOf(R.id.rb_day, R.id.rb_week, R.id.rb_month, R.id.rb_free, R.id.tv_period, R.id.tv_duration, R.id.tv_start_time_title,
                R.id.tv_end_time_title, R.id.tv_money_title, R.id.tv_name_hint, R.id.tv_submit).map { plan.text(it) })
        // Daily is the frequency chosen when the form opens.
        assertTrue(plan.findViewById<RadioButton>(R.id.rb_day).isChecked)

        for (cate in listOf("餐饮", "购物", "日用", "交通")) { // a fourth category: the ranking shows three and its "more" row
            home.findViewById<View>(R.id.new_bill).performClick()
            val edit = next(home)
            val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            // Taps the category row by its word, once the category list has loaded.
            tapRow(form.rvBillEdit, cate)
            form.simpleCalculateView.apply { tap(0, 0); tap(3, 2) } // 1, done
            // The next bill starts from the home only after this edit screen has finished.
            waitFor { edit.isFinishing }
        }
        home.findViewById<View>(R.id.tv_bill).performClick()
        val statistics = next(home)
        statistics.findViewById<View>(R.id.textView1).performClick() // 统计
        val ranking = statistics.findViewById<ViewGroup>(R.id.categoryRv)
        // The ranking fills in only after the bills load, so each poll lays the list out again and
        // looks for the more row.
        waitFor { rowsOf(ranking).any { findText(it, "查看更多") != null } }
        val more = rowsOf(ranking).first { findText(it, "查看更多") != null }.findViewById<ImageView>(R.id.imageView)
        // createdFromResId tells which drawable resource the more row's arrow was built from.
        assertEquals(R.mipmap.ic_more_close, shadowOf(more.drawable).createdFromResId)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePicturesAndFieldsSayWhatTheyDo() {
        fun laidOut(root: View) = root.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        /** The word beside the picture [control] in its row (its parent), once laid out: the nearest text there. */
        fun wordOf(control: View): String {
            val row = control.parent as ViewGroup
            // The gap is the horizontal distance plus the vertical distance between the two views'
            // edges, each counted as 0 when they overlap; a text to the right at 120–300 beside a
            // picture at 0–100 on the same line gives 20.
            fun gap(v: View) = maxOf(v.left - control.right, control.left - v.right, 0) + maxOf(v.top - control.bottom, control.top - v.bottom, 0)
            // Blank texts are skipped, and minBy throws if the row holds no other non-blank text.
            return (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().filter { it.text.isNotBlank() }.minBy { gap(it) }.text.toString()
        }

        val app = RuntimeEnvironment.getApplication()
        val splash = start.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val consent = start.dialog(splash, EnterDialog::class.java)!!.requireView()
        val content = consent.findViewById<TextView>(R.id.content)
        // The consent body has to wrap onto more than one line.
        assertTrue(content.lineCount > 1)
        // The consent body is drawn into a bitmap of its own size, then its pixels are read.
        val drawn = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888).also { content.draw(Canvas(it)) }
        val pixels = IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }
        assertTrue(pixels.any { Color.red(it) - Color.green(it) > 60 }) // the links' pink, where the body is grey
        consent.findViewById<View>(R.id.textView43).performClick() // 同意
        start.settle()
        val login = start.follow(splash)
        login.findViewById<View>(R.id.phoneLogin).performClick()
        val phone = next(login).window.decorView
        assertEquals(listOf("请输入手机号", "请输入验证码"), listOf(R.id.phone, R.id.code).map { phone.findViewById<EditText>(it).hint.toString() })
        val home = start.signInByPhone(login)

        // Laying out the decor view gives the home's controls real bounds, which wordOf measures
        // gaps between.
        laidOut(home.window.decorView)
        assertEquals(listOf("签到", "商店", "菜单", "记一笔"), listOf(R.id.sign, R.id.iv_shop, R.id.menu, R.id.new_bill).map { wordOf(home.findViewById(it)) })

        // openMineFunction returns the intent started from the personal centre, and start.open
        // builds that screen.
        val bin = laidOut(start.open(openMineFunction(home as MainActivity, "回收站")).window.decorView)
        assertEquals(listOf("回收站", "账单", "账本", "资产"), listOf(R.id.back, R.id.iv_bill, R.id.iv_bill_book, R.id.iv_fund_account).map { wordOf(bin.findViewById(it)) })
        // The arrow must show a picture, even though it has no word beside it.
        assertNotNull(bin.findViewById<ImageView>(R.id.iv_next).drawable)

        home.findViewById<View>(R.id.mine).performClick()
        val mine = next(home) as FragmentActivity
        // This tap opens the share panel as a dialog fragment, which is found after settling.
        mine.findViewById<View>(R.id.counterLayout).performClick()
        start.settle()
        val panel = mine.supportFragmentManager.fragments.first { it is ShareDialogFragment } as ShareDialogFragment
        // The panel's own view is laid out, so wordOf can measure gaps in its rows.
        val share = laidOut(panel.requireView())
        assertEquals(listOf("记账天数", "记账笔数", "记账成就"), listOf(R.id.textView8, R.id.textView10, R.id.textView35).map { share.text(it) })
        assertEquals(listOf("微信", "QQ", "朋友圈", "保存图片"),
            listOf(R.id.imageView48, R.id.imageView49, R.id.imageView51, R.id.imageView53).map { wordOf(share.findViewById(it)) })
    }

    @Test
    fun theBillScreensNameTheirFigures() {
        val home = start.home()
        assertEquals("喵喵之家", start.open(openMineFunction(home, "今日账单")).window.decorView.text(R.id.textView12))
        val export = start.open(openMineFunction(home, "账单导出")).window.decorView
        for ((row, label) in listOf(R.id.rl_bill_book to "账本", R.id.rl_start_time to "开始时间", R.id.rl_end_time to "结束时间")) {
            // The label is the assertion message, so a failure names the row that lacks it.
            assertNotNull(label, findText(export.findViewById(row), label))
        }

        // a food budget of 300, as the budget screen's + 新建 adds it
        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = next(home)
        bills.findViewById<View>(R.id.fund_tab).performClick()
        start.settle()
        // Lays out the bills list before the budget entry is clicked.
        rowsOf(bills.findViewById(R.id.recyclerView))
        bills.findViewById<View>(R.id.setMyBudget).performClick()
        val budgets = next(bills)
        // The + 新建 of the first budget row.
        rowsOf(budgets.findViewById(R.id.recyclerView))[0].findViewById<View>(R.id.newTv).performClick()
        val add = next(budgets) as FragmentActivity
        tapRow(add.findViewById(R.id.recyclerView), "餐饮")
        // This tap opens the amount dialog, which is found among the fragments after settling.
        add.findViewById<View>(R.id.textView4).performClick()
        start.settle()
        val amount = add.supportFragmentManager.fragments.first { it is BudgetEditDialog }.requireView()
        // Traced: the keys 3, 0, 0 and then done enter 300 as the food budget.
        BudgetCalculateBinding.bind(DialogBudgetEditBinding.bind(amount).calculateView.getChildAt(0)).run {
            listOf(btnNumber3, btnNumber0, btnNumber0, btnDone).forEach { it.performClick() }
        }
        add.findViewById<View>(R.id.textView5).performClick() // 保存
        // Saving finishes the add screen only once the budget has been stored.
        waitFor { add.isFinishing }
        // Going back to the budget list, where the new 餐饮 row is then waited for.
        start.back(budgets)
        tapRow(budgets.findViewById(R.id.recyclerView), "餐饮")
        // The detail screen for 餐饮 is started from the budget list, and only its first row is
        // checked.
        val detail = rowsOf(next(budgets).findViewById(R.id.recyclerView))[0]
        assertEquals("剩余每日可用", detail.text(R.id.textView5))
    }
}

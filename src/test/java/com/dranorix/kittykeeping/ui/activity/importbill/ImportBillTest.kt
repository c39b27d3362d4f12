/*
 * Imports bill files through the share flow and checks what the review screen lists and what ends
 * up in the database. shareAndRead sends a file to the start screen, picks a source in the picker
 * dialog and starts reading; review waits for the read screen to finish and builds the review
 * screen from the intent it started. rows and importedBills turn the review list and the stored
 * bills into comparable strings, and until polls the main looper for up to 5 seconds. stop clears
 * EventBus sticky events so none carry into the next test.
 */
package com.dranorix.kittykeeping.ui.activity.importbill

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.module.AppModule
import app.ui.binding.ActivityImportBillBinding
import app.ui.binding.ActivityImportBillDetailBinding
import app.util.UserSession
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.R
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A bill file shared to the app is read, looked over and imported as bills of the current book. */
@RunWith(RobolectricTestRunner::class)
class ImportBillTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The test's own database handle, used for reading back the imported bills and categories, and
     * closed in stop.
     */
    private val db = AppModule().provideDatabase(app)
    private val start = AppStart()

    /**
     * The column header of the format read by the picker's default source; billFile writes it
     * after a title line.
     */
    private val header = "交易时间,交易分类,交易对方,对方账号,商品说明,收/支,金额,收/付款方式,交易状态,交易订单号,商家订单号,备注"

    @Before
    fun signIn() {
        start.home()
    }

    @After
    fun stop() {
        start.close()
        EventBus.getDefault().removeAllStickyEvents()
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

    /**
     * Writes a title line, the header and the given rows to the same file in the cache,
     * overwriting it on each call.
     */
    private fun billFile(vararg rows: String) =
        File(app.cacheDir, "alipay_record.csv").apply { writeText("支付宝交易明细\n$header\n" + rows.joinToString("\n")) }

    private fun dialogView(activity: AppCompatActivity, tag: String): View =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    /** Shares [file] with the app, picks its source (the picker's [source]th, 支付宝 by default) and starts the import. */
    private fun shareAndRead(file: File, source: Int = 1): ImportBillActivity {
        // A send intent with the file as its stream, the way another app would share it.
        val share = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)).setType("text/csv")
        val start = Robolectric.buildActivity(StartImportBillActivity::class.java, share).setup().get()
        // The start screen hands over to the import screen, which is built from the intent it
        // recorded.
        val activity = Robolectric.buildActivity(ImportBillActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val binding = ActivityImportBillBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.layoutSource.performClick()
        // The picker dialog is found by its tag, and the child at index source of its source list
        // is tapped.
        dialogView(activity, "BillSourcePickerDF").findViewById<LinearLayout>(R.id.ll_sources).getChildAt(source).performClick()
        binding.btnStartImport.performClick()
        return activity
    }

    /** The review screen the read bills were handed to. */
    private fun review(file: File, source: Int = 1): Pair<ImportBillDetailActivity, ActivityImportBillDetailBinding> {
        val read = shareAndRead(file, source)
        // The read screen finishes once the file is read and the review screen has been started.
        until("the file read") { read.isFinishing }
        val activity = Robolectric.buildActivity(ImportBillDetailActivity::class.java, shadowOf(read).nextStartedActivity).setup().get()
        return activity to ActivityImportBillDetailBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private fun rows(binding: ActivityImportBillDetailBinding): List<String> {
        // Measured at 1000 by 5000 so that every row of these small files is laid out.
        binding.rlvBill.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)
        )
        binding.rlvBill.layout(0, 0, 1000, 5000)
        return (0 until binding.rlvBill.childCount).map { i ->
            val row = binding.rlvBill.getChildAt(i)
            // Day header rows have tv_day and give the date; bill rows give category and amount
            // instead.
            row.findViewById<TextView>(R.id.tv_day)?.text?.toString()
                ?: "${row.findViewById<TextView>(R.id.tv_cate).text} ${row.findViewById<TextView>(R.id.tv_money).text}"
        }
    }

    /**
     * Each stored bill becomes its category, its amount and whether it belongs to the current
     * book, sorted so their order doesn't matter.
     */
    private fun importedBills() = runBlocking { db.billDao().getAllBills() }
        .map { "${it.cate} ${it.money} ${it.billsBookId == UserSession.currentBillBook().id}" }.sorted()

    @Test
    fun aSharedFileOfThreeBillsIsImportedRightAfterSignInIntoTheDefaultBook() {
        val (activity, binding) = review(billFile(
            "2026-12-01 12:30:00,交通,地铁,,地铁票,支出,3.00,余额,交易成功,1,,",
            "2026-12-01 18:00:00,交通,公交,,公交卡,支出,2.50,余额,交易成功,2,,",
            "2026-12-02 09:00:00,工资,公司,,十二月工资,收入,100.00,余额,交易成功,3,,"
        ))
        // Days come newest first, and within a day the later bill comes first: the 18:00 bill of
        // 2.50 above the 12:30 bill of 3.00.
        assertEquals(listOf("2026-12-02", "工资 100.00", "2026-12-01", "交通 - 2.50", "交通 - 3.00"), rows(binding))
        // The hint sums what is selected: two expenses, 3.00 + 2.50 = 5.50, and one income of
        // 100.00.
        assertEquals("当前选中支出2笔，共计5.50元；收入1笔，共计100.00元。", binding.tvHint.text.toString())

        binding.confirm.performClick()
        until("the import") { ShadowToast.getTextOfLatestToast() == "账单导入成功~" }
        // Expenses are stored as negative amounts, -2.5 and -3.0, and all three bills belong to
        // the current book.
        assertEquals(listOf("交通 -2.5 true", "交通 -3.0 true", "工资 100.0 true"), importedBills())
        assertEquals("日常账本", UserSession.currentBillBook().name)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun quickEditSetsTheCategoryOfTheSimilarBills() {
        val (activity, binding) = review(billFile(
            "2026-12-01 12:30:00,交通,地铁,,地铁票,支出,3.00,余额,交易成功,1,,",
            "2026-12-01 18:00:00,交通,公交,,公交卡,支出,2.50,余额,交易成功,2,,",
            "2026-12-01 19:00:00,工资,公司,,奖金,收入,8.00,余额,交易成功,3,,"
        ))
        rows(binding)
        // Child 2 is the 2.50 transport bill: row 0 is the day header, row 1 the 19:00 income and
        // row 2 the 18:00 bill.
        binding.rlvBill.getChildAt(2).performClick()
        val edit = dialogView(activity, "EditBillDialog")
        edit.findViewById<View>(R.id.tv_income).performClick()
        // The income tab loads its categories, and the wait is for all eight of them.
        until("the income categories") { edit.findViewById<LinearLayout>(R.id.ll_cates).childCount == 8 } // 工资 first
        edit.findViewById<LinearLayout>(R.id.ll_cates).getChildAt(0).performClick()
        edit.findViewById<View>(R.id.tv_save).performClick()
        // Choosing all in the quick edit dialog gives the new category to the similar bills too,
        // which here means the other transport bill.
        dialogView(activity, "QuickEditDialog").findViewById<View>(R.id.tv_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Both former transport bills now show as 工资 with no minus sign, so their type changed
        // along with their category.
        assertEquals(listOf("2026-12-01", "工资 8.00", "工资 2.50", "工资 3.00"), rows(binding))
    }

    @Test
    fun aBillTurnedToIncomeIsFiledUnderAnIncomeCategory() {
        val (activity, binding) = review(billFile("2026-12-01 12:30:00,交通,地铁,,地铁票,支出,3.00,余额,交易成功,1,,"))
        rows(binding)
        // Child 1 is the only bill row, below the day header.
        binding.rlvBill.getChildAt(1).performClick()
        val edit = dialogView(activity, "EditBillDialog")
        edit.findViewById<View>(R.id.tv_income).performClick()
        until("the income categories") { edit.findViewById<LinearLayout>(R.id.ll_cates).childCount == 8 }
        // No category is tapped, so the bill, saved as income, ends up under the first income
        // category, 工资, as the list shows next.
        edit.findViewById<View>(R.id.tv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("2026-12-01", "工资 3.00"), rows(binding))
    }

    @Test
    fun anUnknownCategoryIsCreatedAndTheBillFiledUnderIt() {
        val (activity, binding) = review(billFile("2026-12-03 08:00:00,猫咪,猫咪店,,猫粮,支出,60.00,余额,交易成功,1,,"))
        // A category the app doesn't know is marked （未匹配） in the list.
        assertEquals(listOf("2026-12-03", "猫咪（未匹配） - 60.00"), rows(binding))

        binding.confirm.performClick()
        // Confirming while a category is unmatched opens the match dialog first; after its import
        // choice the category is matched, and the bill has to be confirmed once more.
        dialogView(activity, "CateMatchDialog").findViewById<View>(R.id.tv_import).performClick()
        until("the category") { ShadowToast.getTextOfLatestToast() == "分类已匹配，请确认导入哦喵~" }
        assertEquals(listOf("2026-12-03", "猫咪 - 60.00"), rows(binding))
        binding.confirm.performClick()
        until("the import") { ShadowToast.getTextOfLatestToast() == "账单导入成功~" }

        assertEquals(listOf("猫咪 -60.0 true"), importedBills())
        // Exactly one category titled 猫咪 exists afterwards.
        assertEquals(listOf("猫咪"), runBlocking { db.cateDao().getAll() }.filter { it.title == "猫咪" }.map { it.title })
    }

    @Test
    fun aGbkFileIsRead() {
        val file = File(app.cacheDir, "alipay_gbk.csv").apply {
            // The file is encoded in GBK and has no title line before the header.
            writeBytes("$header\n2026-12-01 12:30:00,交通,地铁,,地铁票,支出,3.00,余额,交易成功,1,,".toByteArray(charset("GBK")))
        }
        assertEquals(listOf("2026-12-01", "交通 - 3.00"), rows(review(file).second))
    }

    @Test
    fun theAppsOwnExportTellsExpenseFromIncomeByTheSign() {
        val file = File(app.cacheDir, "export.csv").apply {
            // The app's own export format, with spaces after the commas and signed amounts; it is
            // read as source 2 of the picker.
            writeText("分类, 时间, 金额, 账户, 账本, 货币, 备注\n交通, 2026-12-01, -3.0, , 日常账本, , 地铁\n工资, 2026-12-01, 100.0, , 日常账本, , 十二月")
        }
        assertEquals(listOf("2026-12-01", "交通 - 3.00", "工资 100.00"), rows(review(file, 2).second))
    }

    @Test
    fun aFileOverTheLimitIsRefused() {
        // At roughly 85 bytes a row in UTF-8, 25000 rows make a file of about 2 MB, and the toast
        // is checked with no waiting.
        val big = billFile(*Array(25000) { "2026-12-01 12:30:00,交通,地铁,,地铁票,支出,3.00,余额,交易成功,$it,," })
        shareAndRead(big)
        assertEquals("文件过大，建议1M内哦喵~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFileNotOfTheChosenSourceGivesTheServersMessage() {
        // A header and rows with a different layout from the one the default source expects.
        val file = File(app.cacheDir, "wechat.csv").apply { writeText("交易时间,交易类型,交易对方,商品,收/支,金额(元)\n2026-12-01 12:30:00,商户消费,食堂,午饭,支出,¥12.50") }
        val activity = shareAndRead(file)
        until("the answer") { activity.isFinishing }
        assertEquals("文件内容与所选账单来源不符哦喵~", ShadowToast.getTextOfLatestToast())
    }
}

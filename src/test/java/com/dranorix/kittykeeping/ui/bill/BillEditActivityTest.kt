/*
 * Drives BillEditActivity under Robolectric against a local backend in four tests. One edits an
 * existing bill's amount through the keypad, two record new bills with a picture and fetch what
 * the server stored, and one checks that the detail screen shows a picture added from the keypad.
 * The tap extension presses keypad keys by grid position, and addPicture walks through the picture
 * picker and the selector's result callback. recordWithAPictureSignedIn combines tap and
 * addPicture to record a bill from the home screen and return the server's copy. Each test gets
 * its own backend and AppStart, and stop tears both down.
 */
package com.dranorix.kittykeeping.ui.bill

import com.dranorix.kittykeeping.waitFor
import android.os.Looper
import android.view.ViewGroup
import app.bill.repository.BillRepository
import app.module.AppModule
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.SimpleCalculateBinding
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.addCustomCate
import com.dranorix.kittykeeping.tapRow
import org.junit.After
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.view.SimpleCalculateView
import kotlinx.coroutines.runBlocking
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.bill.converter.BillImgConverter
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.BillResp
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BillImageAdapter
import app.ui.binding.BillSearchDetailBinding
import app.ui.dialog.BillImgPicker
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.youqi.miaomiao.R
import java.io.File
import java.time.Duration

/** Taps the key in row r, column c of the keypad's grid: 1 2 3 delete / 4 5 6 + / 7 8 9 - / . 0 done done. */
internal fun SimpleCalculateView.tap(r: Int, c: Int) = SimpleCalculateBinding.bind(getChildAt(0)).run {
    // Indexes [r][c]: an r or c outside 0..3 throws IndexOutOfBoundsException, and (3, 2) and (3,
    // 3) press the same done key.
    listOf(listOf(btnNumber1, btnNumber2, btnNumber3, btnDel), listOf(btnNumber4, btnNumber5, btnNumber6, btnIncrease),
        listOf(btnNumber7, btnNumber8, btnNumber9, btnDecrease), listOf(btnDot, btnNumber0, btnDone, btnDone))[r][c].performClick()
}

@RunWith(RobolectricTestRunner::class)
class BillEditActivityTest {

    /**
     * Property initializers run in order, so the base URL setting is in place before AppStart is
     * constructed.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    @Test
    fun changesARecordedExpenseInPlace() {
        start.home()
        val app = RuntimeEnvironment.getApplication()
        val db = AppModule().provideDatabase(app)
        val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }
        val bill = Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; desc = "午饭"; currency = "CNY" }
        runBlocking { repository.insertBill(bill) }

        // the intent the bill detail's "modify" button builds
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        BillEditActivity.start(home, bill.localId)
        val activity = Robolectric.buildActivity(BillEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val binding = ActivityBillEditBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val keypad = binding.simpleCalculateView
        // The keypad shows the stored -12.5 as "12.5" with no sign, and the category list must be
        // filled before any key is pressed.
        waitFor { keypad.expression == "12.5" && (binding.rvBillEdit.adapter?.itemCount ?: 0) > 0 }
        assertEquals("午饭", keypad.remark)

        // Each delete press is expected to remove one character, so four presses clear 1, 2, the
        // dot and 5.
        repeat(4) { keypad.tap(0, 3) } // delete "12.5"
        keypad.tap(0, 1); keypad.tap(3, 1); keypad.tap(3, 2) // 2 0, done
        waitFor { activity.isFinishing }

        // The search by the unchanged remark must find exactly one bill with the original localId,
        // which shows the edit replaced the amount instead of adding a bill; the expense keeps its
        // sign, so 20 is stored as -20.0.
        val changed = runBlocking { repository.searchBills("午饭") }
        assertEquals(1, changed.size)
        assertEquals(bill.localId, changed[0].localId)
        assertEquals(-20.0, changed[0].money, 1e-9)
        db.close()
    }

    /** Adds a one-byte picture on the keypad's picture icon, as the picker and the selector's screen do; its file. */
    private fun addPicture(activity: BillEditActivity, binding: ActivityBillEditBinding): File {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // the keypad's picture icon opens the picker; its add slot asks for the permissions first
        binding.simpleCalculateView.ivImgHint.performClick()
        // Moves the main looper's clock on by one second so the work the picker posted runs before
        // the content view's children are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The picker must be a direct child of the content view, and single() fails if there is
        // none or more than one.
        val picker = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<BillImgPicker>().single()
        val images = picker.findViewById<RecyclerView>(R.id.rv_img)
        // Position 0 is the add slot; the !! throws if its holder has not been laid out.
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_img).performClick()
        // The permission request is started for a result, and feeding its intent back with
        // RESULT_OK lets the picker go on to open the selector.
        val permission = shadowOf(activity).nextStartedActivityForResult
        Thread.sleep(800) // the selector ignores an opening within 800 ms (real time) of the last one, another test's
        shadowOf(activity).receiveResult(permission.intent, android.app.Activity.RESULT_OK, null)

        // the selector hands its pick back the way its own screen does
        val photo = File(activity.cacheDir, "bill.png").apply { writeBytes(byteArrayOf(1)) }
        // The selector's listener is called directly with a LocalMedia whose compressPath is the
        // one-byte file, and the confirm button then hands the pick to the bill screen.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { compressPath = photo.path }))
        picker.findViewById<android.view.View>(R.id.iv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A picture counter of 1 shows the bill now holds exactly one picture.
        assertEquals("1", binding.simpleCalculateView.tvImgNumber.text.toString())
        return photo
    }

    /**
     * A new member records [title] of 6 with a picture from the home's new bill (an income the member first makes on the
     * category manager when [income]); the server's one bill then, and its picture fetched from there.
     */
    private fun recordWithAPictureSignedIn(title: String, income: Boolean): Pair<BillResp, ByteArray> {
        val home = start.home()
        home.findViewById<android.view.View>(R.id.new_bill).performClick()
        // For an income, the first new_bill tap opens the screen where addCustomCate creates the
        // category, and new_bill is tapped again to reach the bill screen itself.
        if (income) {
            addCustomCate(start, start.open(shadowOf(home).nextStartedActivity), title, true)
            home.findViewById<android.view.View>(R.id.new_bill).performClick()
        }
        val activity = start.open(shadowOf(home).nextStartedActivity) as BillEditActivity
        val binding = ActivityBillEditBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The income button is pressed before tapRow, so the row is looked for after the list
        // switches.
        if (income) binding.rbEarning.performClick()
        tapRow(binding.rvBillEdit, title)
        addPicture(activity, binding)
        binding.simpleCalculateView.apply { tap(1, 2); tap(3, 2) } // 6, done
        waitFor { activity.isFinishing }
        // The cast throws unless syncBills returns Result.Success, and single() requires the
        // server to hold exactly one bill.
        val bill = runBlocking { (AppContext().syncBills("") as Result.Success).data.bills }.single()
        // The stored images string is turned back into a list that must hold one image, and the
        // bytes at its url are returned so callers can compare them with the uploaded byte.
        return bill to URL(BillImgConverter().stringToImages(bill.images)!!.single().url).readBytes()
    }

    @Test
    fun anExpenseRecordedWithAPictureReachesTheServerWithIt() {
        val (bill, picture) = recordWithAPictureSignedIn("餐饮", false)
        // The expense of 6 comes back from the server as -6.0.
        assertEquals(-6.0, bill.money, 1e-9)
        assertArrayEquals(byteArrayOf(1), picture)
    }

    @Test
    fun aBorrowingRecordedWithAPictureReachesTheServerAsItsGroup() {
        // 借入 is created as a custom income category, so the amount 6 comes back positive, as 6.0,
        // under that category.
        val (bill, picture) = recordWithAPictureSignedIn("借入", true)
        assertEquals("借入", bill.cate)
        assertEquals(6.0, bill.money, 1e-9)
        assertArrayEquals(byteArrayOf(1), picture)
    }

    @Test
    fun addsAPictureFromTheKeypadAndTheDetailShowsIt() {
        val home = start.home()
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        home.findViewById<android.view.View>(R.id.new_bill).performClick()
        val activity = start.open(shadowOf(home).nextStartedActivity) as BillEditActivity
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val binding = ActivityBillEditBinding.bind(content.getChildAt(0))
        // Categories must be listed before the picture is added and keys are pressed.
        waitFor { (binding.rvBillEdit.adapter?.itemCount ?: 0) > 0 }

        val photo = addPicture(activity, binding)

        // Key (0, 0) types 1, the remark 拍照 is set so the saved bill can be searched for, and (3,
        // 2) saves it.
        binding.simpleCalculateView.apply { tap(0, 0); remark = "拍照"; tap(3, 2) }
        waitFor { activity.isFinishing }
        // The repository uses the same database that AppModule gives the app, so it sees what the
        // screen saved.
        val repository = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }
        val bill = runBlocking { repository.searchBills("拍照") }.single()

        BillDetailActivity.start(home, bill.localId)
        val detail = Robolectric.buildActivity(BillDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val detailBinding = BillSearchDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { (detailBinding.rlvImg.adapter as BillImageAdapter).getValidImages().isNotEmpty() }
        // The single valid image's local path must be the file that addPicture wrote.
        assertEquals(photo.path, (detailBinding.rlvImg.adapter as BillImageAdapter).getValidImages().single().local)
        db.close()
    }
}

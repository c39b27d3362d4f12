/*
 * Robolectric tests of savings plans, run against a fresh LocalBackend on a free loopback port set
 * up before each test. AppStart builds screens, settles the main looper and finds dialog
 * fragments. create walks home, the plan list, a plan type, the form and the new plan's detail;
 * plans reopens the list and waits for a given count. serverPlans reads the server directly, so
 * each test can set what a screen shows against what reached the server.
 */
package com.dranorix.kittykeeping.ui.activity.save

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.binding.ActivitySaveMoneyBinding
import app.ui.binding.CreatePlanBinding
import app.ui.binding.DialogPlanSaveBinding
import app.ui.binding.ModifyPlanBinding
import app.ui.binding.PlanDetailBinding
import app.ui.binding.SaveClockDialogBinding
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.fingerTap
import com.dranorix.kittykeeping.ui.dialog.ModifySaveEntryDialog
import com.dranorix.kittykeeping.ui.dialog.PlanSaveDialog
import com.dranorix.kittykeeping.ui.dialog.SaveClockDialog
import com.dranorix.kittykeeping.ui.dialog.SaveFinishDialog
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.waitFor
import com.evretec.library.keyboard.KeyboardView
import com.umeng.commonsdk.UMConfigure
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Savings plans from the home's 存钱: made from a plan type, their entries, the list's swipe menu, and their changes sent to and taken from the server. */
@RunWith(RobolectricTestRunner::class)
class SaveMoneyPlansTest {
    /**
     * Assigned in backendOnLoopback, which runs before every test.
     */
    private lateinit var backend: LocalBackend
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        // The SDK's static init flag is cleared, so each test starts with it unset whatever
        // earlier tests in the process did.
        UMConfigure.isInit = false
    }

    @After
    fun stop() {
        // The launcher is closed before the backend it talks to.
        start.close()
        backend.stop()
    }

    private fun content(screen: Activity) = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * A 20000 px tall pass lays out every row, such as all twelve monthly entries, not only the
     * first screenful.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Home -> 存钱: the plans under way, once [count] are listed. */
    private fun plans(home: MainActivity, count: Int): RecyclerView {
        // Each call clicks again and opens a new list screen; waiting on the adapter's count
        // covers the load before the rows are read.
        home.findViewById<View>(R.id.tv_save_money).performClick()
        val list = ActivitySaveMoneyBinding.bind(content(start.open(shadowOf(home).nextStartedActivity))).rlvPlanUnderWay
        waitFor { list.adapter!!.itemCount == count }
        return list
    }

    /** Home -> 存钱 -> the plan type [title], filled in and submitted: the new plan's detail, with its entries. */
    private fun create(home: MainActivity, title: String, money: String, fill: CreatePlanBinding.() -> Unit = {}): Pair<PlanDetailActivity, List<View>> {
        home.findViewById<View>(R.id.tv_save_money).performClick()
        val list = start.open(shadowOf(home).nextStartedActivity)
        // first throws NoSuchElementException when no plan type carries that title.
        rows(ActivitySaveMoneyBinding.bind(content(list)).rlvPlanType).first { text(it, R.id.tv_title) == title }.performClick()
        val screen = start.open(shadowOf(list).nextStartedActivity)
        CreatePlanBinding.bind(content(screen)).apply {
            // The name is fixed and the amount comes from the caller; fill then sets type-specific
            // fields before submitting.
            planNameEdit.setText("旅行")
            planMoneyEdit.setText(money)
            fill()
            submitText.performClick()
        }
        waitFor { screen.isFinishing }
        // The cast fails the test unless the form started the detail screen.
        val detail = start.open(shadowOf(screen).nextStartedActivity) as PlanDetailActivity
        val entries = PlanDetailBinding.bind(content(detail)).planItemList
        // A plan's entries load after the detail opens; they are laid out only once at least one
        // has arrived.
        waitFor { entries.adapter!!.itemCount > 0 }
        return detail to rows(entries)
    }

    /**
     * The cast throws when the server call fails.
     */
    private fun serverPlans() = runBlocking { (AppContext().fetchSaveMoneyPlans() as Result.Success).data }

    private fun serverStatuses() = serverPlans().map { it.status }

    @Test
    fun aPlanDeletedFromItsSwipeMenuIsGoneHereAndOnTheServer() {
        val home = start.home()
        create(home, "自由存钱", "1000") { durationEdit.setText("12") }
        // Right after creation the server holds one plan, with status 1.
        assertEquals(listOf(1), serverStatuses())
        val list = plans(home, 1)
        rows(list)[0].findViewById<View>(R.id.tv_delete).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        // The swipe-menu delete is sent asynchronously, so the server's status is polled until it
        // reads -1.
        waitFor { serverStatuses() == listOf(-1) }
        plans(home, 0)
    }

    @Test
    fun aFullySavedPlanIsFinishedFromItsSwipeMenu() {
        val home = start.home()
        val (detail, entries) = create(home, "自由存钱", "100") { durationEdit.setText("1") }
        entries[0].findViewById<View>(R.id.rl_item).performClick() // 存一笔
        // Lets the tap's posted work run so the deposit dialog is present.
        start.settle()
        DialogPlanSaveBinding.bind(start.dialog(detail, PlanSaveDialog::class.java)!!.requireView()).apply {
            etMoney.setText("100")
            tvSubmit.performClick()
        }
        // Depositing the full 100 toward the 100 target brings up SaveFinishDialog.
        waitFor { detail.supportFragmentManager.fragments.any { it is SaveFinishDialog } }

        val list = plans(home, 1)
        assertEquals("100%", text(rows(list)[0], R.id.tv_under_way_progress))
        rows(list)[0].findViewById<View>(R.id.tv_finish).performClick()
        waitFor { text(rows(list)[0], R.id.tv_under_way_progress) == "已完成" }
        // Once finished, the row no longer offers the finish action.
        assertEquals(View.GONE, rows(list)[0].findViewById<View>(R.id.tv_finish).visibility)
        waitFor { serverStatuses() == listOf(2) }
    }

    @Test
    fun aDepositWithItsNoteAndARenameReachTheServerWhenThePlansAreOpenedAgain() {
        val home = start.home()
        val (detail, entries) = create(home, "自由存钱", "1000") { durationEdit.setText("12") }
        entries[0].findViewById<View>(R.id.rl_item).performClick() // 存一笔
        start.settle()
        val deposit = start.dialog(detail, PlanSaveDialog::class.java)!!
        DialogPlanSaveBinding.bind(deposit.requireView()).apply {
            etMoney.requestFocus() // the amount, tapped: its keypad comes up
            start.settle()
            // The keypad is the application's most recent popup window.
            val keypad = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.rootView
            // the keypad's window hangs on the deposit's full-screen window, so it lies over that window
            assertEquals(deposit.requireDialog().window!!.decorView.windowToken, (keypad.layoutParams as WindowManager.LayoutParams).token)
            val keys = keypad.findViewById<KeyboardView>(R.id.keyboard_view)
            // Key coordinates are relative to the KeyboardView, so its window offset plus half the
            // key's size gives the key's centre; with the view at y=1500 and a key at y=100 of
            // height 80, the tap lands at y=1640.
            val at = IntArray(2).also { keys.getLocationInWindow(it) }
            // One ⌫ for each character already in the field empties it, then 1, 3, 0 enter 130,
            // the amount the server is later expected to hold.
            for (label in List(etMoney.length()) { "⌫" } + listOf("1", "3", "0")) {
                val key = keys.keyboard.keys.first { it.label == label }
                fingerTap(keypad, at[0] + key.x + key.width / 2f, at[1] + key.y + key.height / 2f)
            }
            etRemark.setText("压岁钱")
            tvSubmit.performClick()
        }
        // The deposit dialog must close before the clock-in dialog is looked for.
        waitFor { detail.supportFragmentManager.fragments.none { it is PlanSaveDialog } }
        waitFor { detail.supportFragmentManager.fragments.any { it is SaveClockDialog } }
        SaveClockDialogBinding.bind(start.dialog(detail, SaveClockDialog::class.java)!!.requireView()).apply {
            eyeCheckBox.performClick() // the eye's first tap hides the amount
            assertEquals("*****", saveMoneyNumText.text.toString())
        }
        PlanDetailBinding.bind(content(detail)).toolbar.tvRight.performClick() // 编辑
        // The edit screen is the one the detail screen just started.
        val modify = start.open(shadowOf(detail).nextStartedActivity)
        ModifyPlanBinding.bind(content(modify)).apply {
            etPlanName.setText("毕业旅行")
            tvSubmit.performClick()
        }
        waitFor { modify.isFinishing }

        // Reopening the plans lists the new name; the server is then polled until both name and
        // 130.0 have arrived.
        assertEquals("毕业旅行", text(rows(plans(home, 1))[0], R.id.tv_title))
        waitFor { serverPlans().map { it.name to it.savedMoney } == listOf("毕业旅行" to 130.0) }
        // Entries are looked up by the plan's clientId; exactly one is expected, carrying the
        // typed amount and the note.
        val items = runBlocking { (AppContext().fetchPlanItems(serverPlans()[0].clientId) as Result.Success).data }
        assertEquals(listOf(130.0 to "压岁钱"), items.map { it.saveMoney to it.desc })
    }

    @Test
    fun aDepositDeletedOnTheServerIsGoneHereWhenThePlansAreOpenedAgain() {
        val home = start.home()
        /** 存一笔 of [money] on the plan's detail, up to its clock-in. */
        fun deposit(detail: PlanDetailActivity, money: String) {
            val entries = PlanDetailBinding.bind(content(detail)).planItemList
            waitFor { entries.adapter!!.itemCount > 0 }
            rows(entries)[0].findViewById<View>(R.id.rl_item).performClick()
            start.settle()
            DialogPlanSaveBinding.bind(start.dialog(detail, PlanSaveDialog::class.java)!!.requireView()).apply {
                etMoney.setText(money)
                tvSubmit.performClick()
            }
            waitFor { detail.supportFragmentManager.fragments.any { it is SaveClockDialog } }
        }
        deposit(create(home, "自由存钱", "1000") { durationEdit.setText("12") }.first, "100")
        plans(home, 1) // opening the plans sends the deposit
        // single() requires exactly one plan on the server.
        val plan = serverPlans().single().clientId
        val sent = runBlocking { (AppContext().fetchPlanItems(plan) as Result.Success).data.single() }

        runBlocking { AppContext().deleteRemotePlanItem(sent.clientId, plan) } // deleted on another device of the user
        // Reopening the plans takes in the server-side delete.
        val list = plans(home, 1)
        rows(list)[0].findViewById<View>(R.id.rl_plan).performClick()
        // The list's context is the plans screen, which started the detail.
        val detail = start.open(shadowOf(list.context as Activity).nextStartedActivity) as PlanDetailActivity
        deposit(detail, "50")
        SaveClockDialogBinding.bind(start.dialog(detail, SaveClockDialog::class.java)!!.requireView()).apply {
            // Only the new 50 counts: one clock-in and ¥50, the 100 deleted on the server being
            // gone.
            assertEquals(listOf("1次", "¥50"), listOf(saveClockNumText, saveMoneyNumText).map { it.text.toString() })
        }
    }

    @Test
    fun aDigitTypedBeforeTheDecimalsOfADepositIsTaken() {
        val (detail, entries) = create(start.home(), "自由存钱", "1000") { durationEdit.setText("12") }
        entries[0].findViewById<View>(R.id.rl_item).performClick() // 存一笔
        start.settle()
        DialogPlanSaveBinding.bind(start.dialog(detail, PlanSaveDialog::class.java)!!.requireView()).apply {
            etMoney.setText("20.50") // the field puts the plan's ¥ in front
            // Index 1 is just after the leading ¥, so "¥20.50" becomes "¥120.50".
            etMoney.text.insert(1, "1")
            assertEquals("¥120.50", etMoney.text.toString())
        }
    }

    @Test
    fun aFixedAmountPlanByMonthHasTwelveMonthlyEntries() {
        val (_, entries) = create(start.home(), "定额存钱", "1200") {
            durationEdit.setText("12")
            monthRadio.performClick() // 按月
        }
        // The entries start today and run monthly; 1200 over 12 months gives ¥100 each.
        val today = LocalDate.now()
        // LocalDate.toString gives ISO dates, the form the entry rows are expected to show.
        assertEquals((0L until 12).map { today.plusMonths(it).toString() }, entries.map { text(it, R.id.tv_time) })
        assertEquals(List(12) { "¥100" }, entries.map { text(it, R.id.tv_money) })
    }

    @Test
    fun aTwelveMonthPlansEntriesMakeItsTotal() {
        val home = start.home()
        val (_, entries) = create(home, "12月存钱", "100")
        assertEquals(List(12) { "¥100" }, entries.map { text(it, R.id.tv_money) })
        // The list's total is the twelve entries summed: 12 × 100 = ¥1200.
        assertEquals("¥1200", text(rows(plans(home, 1))[0], R.id.tv_money))
    }

    @Test
    fun theScreenTurnedWithTheDepositOrASavedEntryOpenShowsThePlanAgain() {
        val (opened, _) = create(start.home(), "自由存钱", "1000") { durationEdit.setText("12") }
        // A second detail screen from the same intent, held as a controller so it can be
        // recreated.
        val detail = Robolectric.buildActivity(PlanDetailActivity::class.java, opened.intent).setup()
        // Bound anew on each call, because recreate replaces the activity and its views.
        fun entries() = rows(PlanDetailBinding.bind(content(detail.get())).planItemList)
        // Waits for an entry in the given state, taps its first match, then settles so the opened
        // dialog is present.
        fun tap(state: String) {
            waitFor { entries().any { text(it, R.id.tv_state) == state } }
            entries().first { text(it, R.id.tv_state) == state }.findViewById<View>(R.id.rl_item).performClick()
            start.settle()
        }

        tap("存入") // the first entry's deposit
        detail.recreate() // the screen turns
        tap("存入")
        // Submitted with the amount the dialog fills in, turning that entry into a saved one.
        DialogPlanSaveBinding.bind(start.dialog(detail.get(), PlanSaveDialog::class.java)!!.requireView()).tvSubmit.performClick()
        tap("已存") // the saved entry's note
        // !! fails the test unless the note dialog came up on the recreated screen.
        start.dialog(detail.get(), ModifySaveEntryDialog::class.java)!!
        detail.recreate()
        // After the second turn exactly one entry reads as saved.
        waitFor { entries().count { text(it, R.id.tv_state) == "已存" } == 1 }
        detail.pause().stop().destroy()
    }
}

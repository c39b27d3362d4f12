/*
 * Drives the recurring-bill screens end to end under Robolectric against a local backend, with a
 * VIP user saved before each test. Each test builds the list screen and opens the create screen
 * from the intent the list started. It then fills and saves the form, and checks either the bills
 * the backend holds (through AppContext) or the list's rows. Four of the five tests create through
 * createMonthlyExpenseOf30. Each then pauses and resumes the list before reading it, and waits for
 * the rows with until rather than reading them at once. until keeps idling the main looper, so
 * work the screens post to the main thread can finish while the test thread waits.
 */
package com.dranorix.kittykeeping.ui.activity.timedbill

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.bill.list.BillListFragment
import app.ui.binding.ActivityTimedBillBinding
import app.ui.binding.FundAccountAddBinding
import app.ui.binding.TimedBillDetailBinding
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.AdFree
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.Value
import com.dranorix.kittykeeping.data.model.bill.BillRespList
import com.dranorix.kittykeeping.openMineFunction
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.ui.fund.FundAccountAddActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A monthly expense of 30 made today is recorded today as a bill and listed as running; once stopped it is listed as ended, under the
 * bills still running, and records no more bills. A bill the server's schedule makes reaches the bill list when the list is pulled to refresh.
 * The account an expense is paid from shows on its detail.
 */
@RunWith(RobolectricTestRunner::class)
class TimedBillActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh backend. The
     * also block publishes its base URL before the next field and any screen are created, because
     * field initializers run in order.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    /**
     * home() is called before each test and close() after it, so every test method runs between
     * the two.
     */
    private val start = AppStart()

    @Before
    fun signInAsVip() {
        // home() comes first: the user read by currentUser() on the next line is the one present
        // after it, saved back with adFree replaced.
        start.home()
        // a member whose VIP term the test itself grants
        UserSession.saveUser(UserSession.currentUser().apply { adFree = AdFree(true, "2099-01-01 00:00:00") })
    }

    @After
    fun stop() {
        // Teardown runs in reverse of setup: the start, made after the backend, is closed before
        // the backend is stopped.
        start.close()
        backend.stop()
    }

    /**
     * Polls done every 10 ms until it holds. If done is already true on the first call, it returns
     * at once without sleeping or idling. After 5000 ms of wall time, check throws an
     * IllegalStateException whose message names what.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            // The deadline is checked before each sleep, so the last poll can land up to one sleep
            // and one idle past the 5 s.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            // Runs every task queued on the main looper. Without it, work posted to the main
            // thread would not run while this thread only sleeps.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The texts of the view [id] in the list's rows (bill names by tv_name, section titles by textView). */
    private fun texts(list: ViewGroup, id: Int): List<String> {
        // A RecyclerView attaches rows only once it is measured and laid out, so the list is
        // forced into a 1080 by 1920 frame first. Rows that would fall outside that frame are not
        // attached and are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Rows lacking the view are dropped by mapNotNull instead of failing. So asking for
        // tv_name skips heading rows: the list later has a heading at child 0 and the single bill
        // at child 1, yet yields one name.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /** Makes a monthly expense of 30 from today on the list's create screen, with what [more] fills in before 保存. */
    private fun createMonthlyExpenseOf30(list: ActivityController<TimedBillActivity>, listView: ActivityTimedBillBinding, more: TimedBillDetailBinding.() -> Unit = {}) {
        // Robolectric records startActivity instead of launching, so the create screen is built by
        // hand from the intent this click started.
        listView.toolbar.tvRight.performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so a later call reads the
        // next started activity, not this one again.
        val create = Robolectric.buildActivity(CreateTimedBillActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        // The content view's first child is the layout the activity set, so bind wraps the views
        // already on screen rather than inflating new ones.
        val form = TimedBillDetailBinding.bind(create.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The category is filled in asynchronously. Saving before it shows "支出-餐饮" would save a
        // different bill from the one the checks expect, which is cate "餐饮".
        until("the first expense category") { form.cateValueText.text.toString() == "支出-餐饮" }
        // The repeat defaults to monthly on today's day of the month, e.g. on the 15th the text is
        // "每月15日".
        assertEquals("每月${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}日", form.timeValueText.text.toString())

        form.moneyLayout.performClick()
        // The cast requires the framework AlertDialog. Any other dialog type fails here with a
        // ClassCastException.
        val amount = ShadowDialog.getLatestDialog() as AlertDialog
        (amount.window!!.decorView as ViewGroup).findEditText().setText("30")
        amount.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the dialog's positive-button result reach the form before more() and the save run.
        shadowOf(Looper.getMainLooper()).idle()
        // more runs after the amount is set and before the save, so anything it fills in is part
        // of the saved plan.
        form.more()
        // On the create form the deleteText view is the save action; on the detail screen the same
        // view stops a bill.
        form.deleteText.performClick()
        // The create screen finishes itself once the plan is saved, so isFinishing is the signal
        // that the save went through.
        until("the timed bill to be saved") { create.isFinishing }
    }

    @Test
    fun aMonthlyExpenseIsRecordedTodayAndListed() {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        val list = Robolectric.buildActivity(TimedBillActivity::class.java).setup()
        val listView = ActivityTimedBillBinding.bind(list.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        createMonthlyExpenseOf30(list, listView)

        // The query range runs from the start of today to 23:59:59 of it, in the default locale's
        // yyyy-MM-dd form.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Reads the backend directly, not the UI. If listBills returns anything other than
        // Success, the cast throws and the test fails.
        val bills = runBlocking { (AppContext().listBills(today, "$today 23:59:59") as Result.Success<BillRespList>).data.bills }
        // Exactly one bill is recorded at once. The 30 entered is stored as -30.0 for an expense,
        // and the category is stored without its "支出-" prefix.
        assertEquals(listOf("餐饮" to -30.0), bills.map { it.cate to it.money })

        list.pause().resume()
        until("the running timed bill in the list") { texts(listView.timedBillList, R.id.tv_name) == listOf("支出-餐饮") }
    }

    @Test
    fun theAccountAnExpenseIsPaidFromShowsOnItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        // The add screen opens with the type extra already set, so no type needs to be picked
        // before saving.
        val intent = Intent(app, FundAccountAddActivity::class.java).putExtra("type", Value("资金", "", 1, "现金", 0, 1, 1))
        val add = Robolectric.buildActivity(FundAccountAddActivity::class.java, intent).setup().get()
        FundAccountAddBinding.bind(add.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).apply {
            accountNameInput.setText("现金")
            moneyInput.setText("500")
            saveText.performClick()
        }
        // Finishing marks the account as saved; the plan's account picker needs it to exist.
        until("the account to be saved") { add.isFinishing }

        val list = Robolectric.buildActivity(TimedBillActivity::class.java).setup()
        val listView = ActivityTimedBillBinding.bind(list.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The lambda's receiver is the create form's binding, so outFundLayout and
        // outFundValueText are the form's own views.
        createMonthlyExpenseOf30(list, listView) {
            outFundLayout.performClick() // 转出账户
            var popup: PopupWindow? = null
            // The popup can appear only after its accounts load. The predicate keeps the one it
            // finds in popup, so the code below uses that same window.
            until("the account list") { shadowOf(app).latestPopupWindow?.also { popup = it } != null }
            val rows = popup!!.contentView.apply {
                // AT_MOST lets the popup's content take its natural height up to 1920. It is then
                // laid out at exactly that height, so the RecyclerView attaches its rows.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                layout(0, 0, 1080, measuredHeight)
            }.findViewById<RecyclerView>(R.id.recyclerView)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name).text.startsWith("现金") }.performClick()
            until("the account picked") { outFundValueText.text.toString() == "现金" }
        }

        list.pause().resume()
        until("the running timed bill in the list") { texts(listView.timedBillList, R.id.tv_name) == listOf("支出-餐饮") }
        // Child 0 is the section heading and child 1 is the only running plan; rl_main is the
        // row's clickable body.
        listView.timedBillList.getChildAt(1).findViewById<View>(R.id.rl_main).performClick()
        val detail = Robolectric.buildActivity(TimedBillDetailActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        val shown = TimedBillDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The account picked on the create form is saved with the plan and is shown again when its
        // detail loads.
        until("the account on the detail") { shown.outFundValueText.text.toString() == "现金" }
    }

    @Test
    fun theScreenTurnedWhileTheRepeatPickerIsOpenKeepsItsForm() {
        val list = Robolectric.buildActivity(TimedBillActivity::class.java).setup()
        ActivityTimedBillBinding.bind(list.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).toolbar.tvRight.performClick()
        val create = Robolectric.buildActivity(CreateTimedBillActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        // recreate replaces the activity and its views. The binding is therefore rebuilt on each
        // call, because one made before the recreate would point at the discarded views.
        fun form() = TimedBillDetailBinding.bind(create.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form().timeLayout.performClick() // the picker opens on its 每月 page
        // Advances the main looper's clock by one second, so delayed work from opening the picker
        // runs before the screen is recreated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        create.recreate() // the screen turns
        shadowOf(Looper.getMainLooper()).idle()
        // After the recreate the form still reads monthly on today's day, the same text it showed
        // when first created.
        assertEquals("每月${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}日", form().timeValueText.text.toString())
    }

    @Test
    fun aStoppedBillMakesNoNewBillAsTheMonthsGoBy() {
        val list = Robolectric.buildActivity(TimedBillActivity::class.java).setup()
        val listView = ActivityTimedBillBinding.bind(list.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        createMonthlyExpenseOf30(list, listView)
        // Two identical plans, so each month that passes should add two bills.
        createMonthlyExpenseOf30(list, listView)
        val month = LocalDate.now()
        // Lists every bill from today through "9999-12-31" and keeps the year-month prefix of each
        // day. Because "yyyy-MM" strings are fixed width and zero padded, sorted() orders them by
        // time. The !! throws if a bill has no day.
        fun billMonths() = runBlocking { (AppContext().listBills(month.toString(), "9999-12-31") as Result.Success<BillRespList>).data.bills }
            .map { it.day!!.take(7) }.sorted()
        // Expected: two bills this month, made at creation, and two next month, e.g. ["…-03",
        // "…-03", "…-04", "…-04"] in the same year-month form as billMonths.
        val twoMonths = listOf(month, month, month.plusMonths(1), month.plusMonths(1)).map { it.toString().take(7) }

        backend.passDays(31) // a month goes by: each running bill records the next month's
        assertEquals(twoMonths, billMonths())

        list.pause().resume()
        // With both plans running there is only the "进行中" heading. Headings are read by textView,
        // and bill rows give none.
        until("the running bills") { texts(listView.timedBillList, R.id.textView) == listOf("进行中") }
        /** Stops the bill in the list's first row (the one made last of the running ones); the list then has [headings]. */
        fun stopTheFirstBill(headings: List<String>) {
            listView.timedBillList.getChildAt(1).findViewById<View>(R.id.rl_main).performClick()
            val detail = Robolectric.buildActivity(TimedBillDetailActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
            // On the detail screen the deleteText view stops the plan and then finishes the
            // screen.
            TimedBillDetailBinding.bind(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).deleteText.performClick()
            until("the bill to be stopped") { detail.isFinishing }
            list.pause().resume()
            until("the headings $headings") { texts(listView.timedBillList, R.id.textView) == headings }
        }
        stopTheFirstBill(listOf("进行中", "已结束")) // the bill made first still runs, above the stopped one
        stopTheFirstBill(listOf("已结束"))

        backend.passDays(62) // two more months go by: the stopped bills record nothing
        // After 62 more days the months are unchanged, so neither stopped plan added a bill.
        assertEquals(twoMonths, billMonths())
    }

    @Test
    fun aBillTheScheduleMakesShowsInTheBillListOnItsPullToRefresh() {
        UserSession.setBookGuideShown(true)
        UserSession.setCalendarGuideShown(true)
        backend.passDays(-1) // the plan is made the day before its day of the month
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // openMineFunction returns the intent that the home's "定时记账" entry starts, and the list is
        // built from it.
        val list = Robolectric.buildActivity(TimedBillActivity::class.java, openMineFunction(home, "定时记账")).setup()
        createMonthlyExpenseOf30(list, ActivityTimedBillBinding.bind(list.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)))
        backend.passDays(1) // its day comes: the server records the bill

        home.findViewById<View>(R.id.tv_bill).performClick()
        val billScreen = Robolectric.buildActivity(BillActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The list tab's root view is a SwipeRefreshLayout; the cast fails if the fragment's root
        // is anything else.
        val refresh = billScreen.supportFragmentManager.fragments.filterIsInstance<BillListFragment>().first().requireView() as SwipeRefreshLayout
        val rows = refresh.findViewById<RecyclerView>(R.id.recyclerView)
        // a finger pulls the list down past the trigger distance and lets go
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        refresh.layout(0, 0, 1080, 1920)
        // All events share one down and event time. The finger stays at x = 540, the middle of the
        // 1080-wide frame.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 540f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        // From y = 150 to 1500 in 50-pixel steps makes 28 moves, a 1400-pixel drag after the down
        // at y = 100.
        for (y in 150..1500 step 50) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1500f)

        // Row 0 of the bill list is its header, so it is dropped before comparing.
        fun shown(id: Int) = texts(rows, id).drop(1) // under the header
        // Robolectric draws no frames, so the spinner's animation is ended here: its end hands the pull to the list
        (SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }.get(refresh) as Animation.AnimationListener)
            .onAnimationEnd(null)
        // The list shows the bill the backend recorded when the day passed, as an expense of 30.
        until("the recurring bill in the list") { shown(R.id.textView2) == listOf("- ¥ 30.00") }
        assertEquals("餐饮", shown(R.id.textView).last())
    }

    /**
     * Searches depth first and returns the first EditText met. The return inside runCatching
     * leaves findEditText itself, since the lambda is inline. When a nested group holds no
     * EditText, its recursive call throws and runCatching swallows it, so the search goes on with
     * the next sibling.
     */
    private fun ViewGroup.findEditText(): EditText {
        for (i in 0 until childCount) {
            when (val child = getChildAt(i)) {
                is EditText -> return child
                is ViewGroup -> runCatching { return child.findEditText() }
            }
        }
        // Reached only when no descendant at any depth is an EditText.
        throw NoSuchElementException("no EditText")
    }
}

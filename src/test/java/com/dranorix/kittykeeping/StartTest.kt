/*
 * Robolectric tests that take the app from its launch as a user would: signing in, the privacy
 * consent, the splash ad, deep links, the home's monthly totals and recording bills. Each test
 * gets a fresh LocalBackend, and the backend's URL is published under ApiClient's setting before
 * any screen opens. The AppStart helper opens activities, follows the screens they start and
 * settles the main looper between steps. Teardown closes AppStart first, clears the ZT test SDK,
 * and stops the backend last.
 */
package com.dranorix.kittykeeping

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.util.UserSession
import app.bill.repository.BillRepository
import app.ui.binding.ActivityBillEditBinding
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.view.SimpleCalculateView
import org.robolectric.shadows.ShadowToast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dranorix.kittykeeping.ui.dialog.EnterAgainDialog
import com.dranorix.kittykeeping.view.EnterDialog
import com.library.zt.ZTConfigure
import com.library.zt.ZTSDK
import com.library.zt.ZtTestSdk
import com.library.zt.ad.AdManager
import com.umeng.commonsdk.UMConfigure
import h.p.a.dialog.enterthree.EnterThreeDialog
import com.dranorix.kittykeeping.data.model.AdFree
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.ui.activity.SchemeStartActivity
import com.dranorix.kittykeeping.ui.activity.book.BillBookListActivity
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.ui.guide.SplashAct
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.LoginActivity
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/** The program's start as a user goes through it: sign-in, then the home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: LocalBackend
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        // The URL is read back from the started backend rather than fixed in the test.
        backend = LocalBackend.start(0)
        // Set before any test body runs, so every screen the test opens is given this backend's
        // address.
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        // each test is a new process: the SDKs are not started yet
        UMConfigure.isInit = false
    }

    @After
    fun stopBackend() {
        // Closed while the backend is still running; the backend is stopped only after the SDK
        // state is cleared.
        start.close()
        ZtTestSdk.clear()
        backend.stop()
    }

    /** Taps a button of the dialog of [type] on the splash. */
    private fun tap(splash: Activity, type: Class<out DialogFragment>, button: Int) {
        // The !! turns a dialog that never appeared into an immediate failure rather than a click
        // on nothing.
        start.dialog(splash, type)!!.requireView().findViewById<View>(button).performClick()
        // Settling after the click lets the dialog's reaction, such as the next dialog or the
        // splash finishing, happen before the caller's next step.
        start.settle()
    }

    /**
     * The README's start command runs this: a fresh install goes from the launcher (the splash)
     * to sign-in, signs in by phone, and reaches the home with the month's totals. Each screen
     * reached is printed with what it shows.
     */
    @Test
    fun startsFromTheLauncher() {
        // The class name is the assertion message, so a failure names the screen that was actually
        // reached.
        val login = start.follow(start.launcher())
        assertTrue(login.javaClass.simpleName, login is LoginActivity)
        // Reaching sign-in by following the splash must leave both the stored agreement and the
        // enabled SDK behind.
        assertTrue(UserSession.isPrivacyAgreed() && ZTConfigure.isEnabled())
        val home = start.signInByPhone(login)
        assertTrue(home is MainActivity)
        // With no bills yet, both totals show two decimals and are separated by two spaces.
        assertEquals("本月支出：0.00  本月收入：0.00", home.findViewById<TextView>(R.id.billDetail).text.toString())
    }

    @Test
    fun refusingTheConsentAsksTwiceMoreThenLeavesWithoutStartingTheSdk() {
        val context = RuntimeEnvironment.getApplication()
        val splash = start.open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

        // The same button id refuses on all three dialogs, and each refusal is expected to bring
        // up the next, stricter dialog.
        tap(splash, EnterDialog::class.java, R.id.textView40)
        tap(splash, EnterAgainDialog::class.java, R.id.textView40)
        tap(splash, EnterThreeDialog::class.java, R.id.textView40)

        // Only after the third refusal does the splash finish, with no screen started and neither
        // the agreement nor the SDK switched on.
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(UserSession.isPrivacyAgreed() || ZTConfigure.isEnabled())
    }

    @Test
    fun aSignedInUserSeesTheSplashAdThenTheHomeAndRecordsABillFromIt() {
        // home() leaves a signed-in user with the consent given, so the second launch below takes
        // the returning user's path.
        start.home()
        val splash = start.launcher()
        // the SDK started with the consent has the splash placement now: its ad shows, with no 关闭 of its own
        // over the app's 跳过, and a tap on 跳过 ends it
        assertTrue((splash.findViewById<ViewGroup>(R.id.splash_layout)).childCount > 0)
        // If no view shows that text, the elvis makes the check pass as well.
        assertFalse(findText(splash.window.decorView, "关闭")?.isShown ?: false)
        // The skip view's bounds in window coordinates; its centre is where a finger would land.
        val skip = windowRect(splash.findViewById(R.id.skip_view))
        // A real touch dispatched through the decor view is hit-tested, so an ad view lying over
        // 跳过 would take the tap and the test would fail; performClick would bypass that.
        fingerTap(splash.window.decorView, skip.exactCenterX(), skip.exactCenterY())
        val home = start.follow(splash)
        assertTrue(home is MainActivity)

        home.findViewById<View>(R.id.new_bill).performClick()

        // Under Robolectric the click only records the started intent, so the test checks its
        // target without building the edit screen.
        assertEquals(BillEditActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVipUserGoesStraightHomeWithoutTheSplashAd() {
        start.home()
        // A far expiry makes the saved user ad-free when the next launch reads the session.
        UserSession.saveUser(UserSession.currentUser().apply { adFree = AdFree(true, "2099-01-01 00:00:00") })

        val splash = start.launcher()

        // No child in the splash layout means no ad view was added at all.
        assertEquals(0, splash.findViewById<ViewGroup>(R.id.splash_layout).childCount)
        assertTrue(start.follow(splash) is MainActivity)
    }

    @Test
    @Config(instrumentedPackages = ["app.util"]) // the app's clock is the test's: the time away passes in the test
    fun aReturnAfterTheSplashAdIntervalShowsTheSplashAdAgain() {
        // a signed-in user who agreed on the first start: the SDK runs and has the splash placement
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        // These steps mirror a first start that was agreed to, done by hand so that the home is
        // built only once the SDK holds the KP placement and the ad manager runs.
        UserSession.setPrivacyAgreed(true)
        KittyApplication.instance.initSdk()
        ZTSDK.refreshConfig()
        ZtTestSdk.waitFor { ZTSDK.has("KP", "KP") && AdManager.isStarted() }
        // setup() takes the home through create, start and resume.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        start.settle()

        home.pause().stop() // the user leaves the app ...
        // Idling advances the looper clock that the instrumented app.util package reads, so the
        // three minutes pass without real waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES) // ... for longer than the splash ad interval (2 minutes)
        // Coming back to the foreground is what makes the home start the splash, which is read
        // from the home's shadow below.
        home.start()

        val splash = start.open(shadowOf(home.get()).nextStartedActivity)
        assertTrue(splash is SplashAct)
        assertTrue(splash.findViewById<ViewGroup>(R.id.splash_layout).childCount > 0)
        // Six seconds of looper time with no tap on skip: the splash must end on its own.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theSplashAdsEventsAreStoredAndUploaded() {
        start.home()
        // The rows getRetryable returns for the range from 0 to the current time, kept to those of
        // page KP.
        fun stored() = ZTConfigure.getAgentDataDao().getRetryable(0, System.currentTimeMillis()).filter { it.page == "KP" }
        // The backend's recorded events, matched on both page and target being KP.
        fun uploaded() = backend.agentRecords().filter { it["page"] == "KP" && it["target"] == "KP" }

        start.launcher() // the splash ad shows

        // each event goes into the SDK's database, is sent to the backend and leaves the database
        waitFor { stored().isEmpty() && uploaded().any { it["action"] == "view" } }
        // Comparing as a set ignores how many events were sent, but any path other than adv fails
        // the test.
        assertEquals(setOf("adv"), uploaded().map { it["path"] }.toSet())
    }

    @Test
    fun aDeepLinkOpensItsPage() {
        start.home()
        // The page parameter carries the target's full class name; setPackage keeps resolution
        // inside this app.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("miaomiao://open?page=" + BillBookListActivity::class.java.name))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        // Resolving through the package manager proves the manifest routes the scheme to
        // SchemeStartActivity.
        val entry = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SchemeStartActivity::class.java.name, entry.name)

        // setClassName makes the intent explicit so open builds that entry; follow then returns
        // the screen the entry started.
        val reached = start.follow(start.open(link.setClassName(entry.packageName, entry.name)))

        assertTrue(reached.javaClass.simpleName, reached is BillBookListActivity)
    }

    @Test
    fun aDeepLinkToNoScreenOpensNothing() {
        val home = start.home()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("miaomiao://open?page=com.dranorix.kittykeeping.ui.NoSuchScreen"))
            .setClassName(home, SchemeStartActivity::class.java.name)

        val entry = start.open(link)

        // An unknown page must close the entry without starting anything, while the home behind it
        // stays open.
        assertTrue(entry.isFinishing)
        assertNull(shadowOf(entry).nextStartedActivity)
        assertFalse(home.isFinishing)
    }

    @Test
    fun homeTotalsThisMonthsBillsFromTheDatabase() = runBlocking {
        start.home()
        // A second handle on the app's database; it is closed before the home opens and reads the
        // bills.
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        val now = System.currentTimeMillis()
        // One calendar month back, so this bill is dated outside the current month.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis
        fun bill(money: Double, day: Long) =
            Bill.getNewBill().apply { cate = "餐饮"; this.money = money; baseMoney = money; this.day = day }
        // Traced: the expenses this month are just -12.5, shown as 12.50, and the income is
        // 100.00; the -8.0 from last month is left out of both totals.
        db.billDao().insertBills(listOf(bill(-12.5, now), bill(100.0, now), bill(-8.0, lastMonth)))
        db.close()

        // A new home instance, so it reads the totals from the bills inserted above.
        val home = start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))

        assertEquals("本月支出：12.50  本月收入：100.00", home.findViewById<TextView>(R.id.billDetail).text.toString())
    }

    @Test
    fun aNewMemberRecordsAnExpenseAndAnIncomeOnTheServersCategoriesInItsDefaultBook() = runBlocking {
        val home = start.home()
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())

        /** The home's new bill, on the first category of its type; the keys typed, the screen. */
        fun record(income: Boolean, keys: SimpleCalculateView.() -> Unit): Activity {
            home.findViewById<View>(R.id.new_bill).performClick()
            val edit = start.open(shadowOf(home).nextStartedActivity)
            // The binding is made on the root of the edit layout, the first child of the content
            // frame.
            val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            // Each new bill is expected to open in the default book of a new member.
            assertEquals("日常账本", form.billBookTv.text.toString())
            // Switching to income before typing makes the selected first category the first income
            // category.
            if (income) form.rbEarning.performClick()
            // Settling lets the category list load before the keys are tapped.
            start.settle()
            form.simpleCalculateView.keys()
            start.settle()
            return edit
        }
        assertFalse(record(false) { tap(3, 2) }.isFinishing) // done with no amount
        assertEquals("请输入金额哦喵~", ShadowToast.getTextOfLatestToast())
        // The keys give 12.5; the bill is saved as an expense on the first expense category and
        // must finish the screen.
        assertTrue(record(false) { tap(0, 0); tap(0, 1); tap(3, 0); tap(1, 1); remark = "午饭"; tap(3, 2) }.isFinishing) // 1 2 . 5
        assertTrue(record(true) { tap(0, 0); tap(3, 1); tap(3, 1); remark = "月薪"; tap(3, 2) }.isFinishing) // 1 0 0

        // The repository's fields are set by hand, all of them on the test's own database handle.
        val bills = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferAccountDao() }
        // single() fails if no bill, or more than one bill, has that remark.
        val expense = bills.searchBills("午饭").single()
        val income = bills.searchBills("月薪").single()
        assertEquals(listOf("餐饮", "工资"), listOf(expense.cate, income.cate))
        assertEquals(listOf(-12.5, 100.0), listOf(expense.money, income.money)) // an expense is kept negative
        assertEquals(listOf(UserSession.currentBillsBookId(), UserSession.currentBillsBookId()), listOf(expense.billsBookId, income.billsBookId))
        // A book id above zero shows that the bills went into a real stored book.
        assertTrue(expense.billsBookId > 0)
        db.close()
    }
}

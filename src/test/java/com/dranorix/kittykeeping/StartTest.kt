package com.dranorix.kittykeeping

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.util.UserSession
import app.bill.repository.BillRepository
import app.ui.binding.ActivityBillEditBinding
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.ui.bill.tap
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
import com.dranorix.kittykeeping.ui.user.PhoneLoginActivity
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

    @Before
    fun backendOnLoopback() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        // each test is a new process: the SDKs are not started yet
        UMConfigure.isInit = false
    }

    @After
    fun stopBackend() {
        ZtTestSdk.clear()
        backend.stop()
    }

    /** Builds the activity an intent names and lets its start-up work run. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(clazz, intent).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper until the background work (database, backend) has answered. */
    private fun settle() {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Follows the screens each one starts, printing them, and returns the last. */
    private fun follow(first: Activity): Activity {
        var activity = first
        report(activity)
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            activity = open(next)
            report(activity)
        }
    }

    /** Prints the screen and the texts it shows. */
    private fun report(activity: Activity) {
        println("screen: ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finished)" else ""} shows: ${texts(activity.window.decorView)}")
    }

    private fun texts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** The dialog of [type] the splash shows, printed with its texts; null when none is shown. */
    private fun dialog(splash: Activity, type: Class<out DialogFragment>): DialogFragment? {
        val shown = (splash as FragmentActivity).supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isAdded }
            as DialogFragment? ?: return null
        println("dialog: ${type.simpleName} shows: ${texts(shown.requireView())}")
        return shown
    }

    /** Taps a button of the dialog of [type] on the splash. */
    private fun tap(splash: Activity, type: Class<out DialogFragment>, button: Int) {
        dialog(splash, type)!!.requireView().findViewById<View>(button).performClick()
        settle()
    }

    /** Signs a new user in by phone code from the sign-in screen and returns the screen reached. */
    private fun signInByPhone(login: Activity): Activity {
        login.findViewById<View>(R.id.phoneLogin).performClick()
        val phone = open(shadowOf(login).nextStartedActivity) as PhoneLoginActivity
        phone.findViewById<EditText>(R.id.phone).setText("13800000000")
        phone.findViewById<View>(R.id.sendCode).performClick()
        settle()
        phone.findViewById<EditText>(R.id.code).setText("1234")
        phone.findViewById<View>(R.id.loginAction).performClick()
        settle()
        return follow(phone)
    }

    /** Builds the manifest's launcher (MAIN/LAUNCHER), as the device does when the app is tapped. */
    private fun launcher(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val splash = open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // The first start asks for the privacy consent; the user agrees (同意).
        dialog(splash, EnterDialog::class.java)?.requireView()?.findViewById<View>(R.id.textView43)?.performClick()
        settle()
        return splash
    }

    /**
     * The README's start command runs this: a fresh install goes from the launcher (the splash)
     * to sign-in, signs in by phone, and reaches the home with the month's totals. Each screen
     * reached is printed with what it shows.
     */
    @Test
    fun startsFromTheLauncher() {
        val login = follow(launcher())
        assertTrue(login.javaClass.simpleName, login is LoginActivity)
        assertTrue(UserSession.isPrivacyAgreed() && ZTConfigure.isEnabled())
        val home = signInByPhone(login)
        assertTrue(home is MainActivity)
        assertEquals("本月支出：0.00  本月收入：0.00", home.findViewById<TextView>(R.id.billDetail).text.toString())
    }

    @Test
    fun refusingTheConsentAsksTwiceMoreThenLeavesWithoutStartingTheSdk() {
        val context = RuntimeEnvironment.getApplication()
        val splash = open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

        tap(splash, EnterDialog::class.java, R.id.textView40)
        tap(splash, EnterAgainDialog::class.java, R.id.textView40)
        tap(splash, EnterThreeDialog::class.java, R.id.textView40)

        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(UserSession.isPrivacyAgreed() || ZTConfigure.isEnabled())
    }

    @Test
    fun aSignedInUserSeesTheSplashAdThenTheHomeAndRecordsABillFromIt() {
        signInByPhone(follow(launcher()))
        val splash = launcher()
        // the SDK started with the consent has the splash placement now: its ad shows and closes after 5 s
        assertTrue((splash.findViewById<ViewGroup>(R.id.splash_layout)).childCount > 0)
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        val home = follow(splash)
        assertTrue(home is MainActivity)

        home.findViewById<View>(R.id.new_bill).performClick()

        assertEquals(BillEditActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVipUserGoesStraightHomeWithoutTheSplashAd() {
        signInByPhone(follow(launcher()))
        UserSession.saveUser(UserSession.currentUser().apply { adFree = AdFree(true, "2099-01-01 00:00:00") })

        val splash = launcher()

        assertEquals(0, splash.findViewById<ViewGroup>(R.id.splash_layout).childCount)
        assertTrue(follow(splash) is MainActivity)
    }

    @Test
    @Config(instrumentedPackages = ["app.util"]) // the app's clock is the test's: the time away passes in the test
    fun aReturnAfterTheSplashAdIntervalShowsTheSplashAdAgain() {
        // a signed-in user who agreed on the first start: the SDK runs and has the splash placement
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        UserSession.setPrivacyAgreed(true)
        KittyApplication.instance.initSdk()
        ZTSDK.refreshConfig()
        ZtTestSdk.waitFor { ZTSDK.has("KP", "KP") && AdManager.isStarted() }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()

        home.pause().stop() // the user leaves the app ...
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES) // ... for longer than the splash ad interval (2 minutes)
        home.start()

        val splash = open(shadowOf(home.get()).nextStartedActivity)
        assertTrue(splash is SplashAct)
        assertTrue(splash.findViewById<ViewGroup>(R.id.splash_layout).childCount > 0)
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theSplashAdsEventsAreStoredAndUploaded() {
        signInByPhone(follow(launcher()))
        fun stored() = ZTConfigure.getAgentDataDao().getRetryable(0, System.currentTimeMillis()).filter { it.page == "KP" }
        fun uploaded() = backend.agentRecords().filter { it["page"] == "KP" && it["target"] == "KP" }

        launcher() // the splash ad shows

        // each event goes into the SDK's database, is sent to the backend and leaves the database
        waitFor { stored().isEmpty() && uploaded().any { it["action"] == "view" } }
        assertEquals(setOf("adv"), uploaded().map { it["path"] }.toSet())
    }

    @Test
    fun aDeepLinkOpensItsPage() {
        signInByPhone(follow(launcher()))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("miaomiao://open?page=" + BillBookListActivity::class.java.name))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        val entry = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SchemeStartActivity::class.java.name, entry.name)

        val reached = follow(open(link.setClassName(entry.packageName, entry.name)))

        assertTrue(reached.javaClass.simpleName, reached is BillBookListActivity)
    }

    @Test
    fun homeTotalsThisMonthsBillsFromTheDatabase() = runBlocking {
        signInByPhone(follow(launcher()))
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        val now = System.currentTimeMillis()
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis
        fun bill(money: Double, day: Long) =
            Bill.getNewBill().apply { cate = "餐饮"; this.money = money; baseMoney = money; this.day = day }
        db.billDao().insertBills(listOf(bill(-12.5, now), bill(100.0, now), bill(-8.0, lastMonth)))
        db.close()

        val home = open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))

        assertEquals("本月支出：12.50  本月收入：100.00", home.findViewById<TextView>(R.id.billDetail).text.toString())
    }

    @Test
    fun aNewUsersBillFromTheHomeGoesToTheServersDefaultBook() = runBlocking {
        val home = signInByPhone(follow(launcher()))
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        db.cateDao().insert(Cate("c1", "food", "餐饮", false, 1, "ic_food_a", "ic_food", userId = UserSession.currentUserId()))

        home.findViewById<View>(R.id.new_bill).performClick()
        val edit = open(shadowOf(home).nextStartedActivity)
        val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("日常账本", form.billBookTv.text.toString())
        form.simpleCalculateView.apply { tap(0, 0); remark = "午饭"; tap(3, 2) } // 1, done
        settle()

        val bills = BillRepository().apply { billDao = db.billDao(); borrowDao = db.borrowDao(); transferDao = db.transferDao2() }.searchBills("午饭")
        assertEquals(UserSession.currentBillsBookId(), bills.single().billsBookId)
        assertTrue(bills[0].billsBookId > 0)
        db.close()
    }
}

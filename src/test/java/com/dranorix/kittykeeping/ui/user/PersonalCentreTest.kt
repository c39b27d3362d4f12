/*
 * Drives the personal centre end to end under Robolectric, against a LocalBackend whose URL the
 * setup writes into the ApiClient setting, with AppStart opening and settling the screens. Started
 * screens are only recorded here, so the helpers open each recorded intent in turn. profile goes
 * from home through the mine screen and its avatar to UserInfoAct. confirmPhone hands a phone
 * screen's result back by hand. Results are checked on screen and again on the server through
 * serverUser, which reads the user as the app's AppContext sees it.
 */
package com.dranorix.kittykeeping.ui.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.share.dialog.ShareDialogFragment
import app.share.dialog.WebJsBridge
import app.util.UserSession
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.openMineFunction
import com.dranorix.kittykeeping.ui.activity.importbill.ImportBillHelpActivity
import com.dranorix.kittykeeping.ui.bill.BillTableActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.home.TodayBIllActivity
import com.dranorix.kittykeeping.ui.shop.ShopActivity
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/**
 * The personal centre: its list (from the server) opens the year table, today's bills and the import help; its 记账数
 * shows the 记账成就 share over it, which saves its picture and which back closes; its 邀请好友 page's bridge serves
 * that page's own site only; its profile
 * (the avatar) takes a new picture and binds the phone or moves it to another number, which the server holds.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalCentreTest {
    private lateinit var backend: LocalBackend
    /**
     * Opens and settles the app's screens for these tests; JUnit builds a new test instance per
     * test, so no AppStart is shared between tests.
     */
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        backend = LocalBackend.start(0)
        // The URL is set before any screen or AppContext call is made, so their requests go to
        // this test's backend.
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        // FileProvider keeps the folders it first read in a static map; each test here has folders of its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /**
     * Reaches the profile as a user does, through the mine tab on home and then the avatar on the
     * mine screen; the final cast throws ClassCastException if the avatar starts anything but
     * UserInfoAct.
     */
    private fun profile(home: Activity): UserInfoAct {
        home.findViewById<View>(R.id.mine).performClick()
        val mine = start.open(shadowOf(home).nextStartedActivity)
        mine.findViewById<View>(R.id.avatar).performClick()
        return start.open(shadowOf(mine).nextStartedActivity) as UserInfoAct
    }

    /**
     * A failed call is not a Result.Success, so the cast throws and fails the test at the point of
     * reading.
     */
    private fun serverUser() = (runBlocking { AppContext().getUser() } as Result.Success<User>).data

    /** Types [number] and the code into the phone screen and confirms; the screen's result goes back to [info]. */
    private fun confirmPhone(info: UserInfoAct, screen: Intent, number: String) {
        val phone = start.open(screen)
        phone.findViewById<EditText>(R.id.phone).setText(number)
        // Sending the code may call the server, so settling lets it finish before the code is
        // typed.
        phone.findViewById<View>(R.id.sendCode).performClick()
        start.settle()
        phone.findViewById<EditText>(R.id.code).setText("1234")
        phone.findViewById<View>(R.id.loginAction).performClick()
        start.settle()
        // The phone screen runs apart from info, so its result code and intent are delivered to
        // info by hand, matched against the intent info started.
        shadowOf(info).receiveResult(screen, shadowOf(phone).resultCode, shadowOf(phone).resultIntent)
        start.settle()
    }

    @Test
    fun theYearTableTodaysBillsAndTheImportHelpOpenFromThePersonalCentre() {
        val home = start.home()
        // Each label in the mine list must start its own screen, checked by the type of the opened
        // activity.
        assertTrue(start.open(openMineFunction(home, "年度账单")) is BillTableActivity)
        assertTrue(start.open(openMineFunction(home, "今日账单")) is TodayBIllActivity)
        assertTrue(start.open(openMineFunction(home, "导入账单")) is ImportBillHelpActivity)
    }

    @Test
    fun theAchievementShareShowsOverThePersonalCentreSavesItsPictureAndBackClosesIt() {
        val home = start.home()
        home.findViewById<View>(R.id.mine).performClick()
        val mine = start.open(shadowOf(home).nextStartedActivity) as FragmentActivity
        mine.findViewById<View>(R.id.counterLayout).performClick() // 记账数
        start.settle()
        // The panel is looked up among the mine screen's fragments; first throws
        // NoSuchElementException if tapping the counter did not add it.
        val panel = mine.supportFragmentManager.fragments.first { it is ShareDialogFragment } as ShareDialogFragment
        assertTrue(panel.requireDialog().isShowing)
        panel.requireView().findViewById<View>(R.id.imageView53).performClick() // 保存图片, once storage is granted
        // Saving first asks for storage access, which is recorded as a started activity; answering
        // it RESULT_OK lets the save go on to its toast.
        val permission = shadowOf(mine).nextStartedActivity
        shadowOf(mine).receiveResult(permission, Activity.RESULT_OK, null)
        start.settle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        // Back is sent to the dialog itself as a down and an up, as a key press arrives; the panel
        // must go while the mine screen stays open.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { panel.requireDialog().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        start.settle()
        assertFalse(mine.supportFragmentManager.fragments.any { it is ShareDialogFragment })
        assertFalse(mine.isFinishing)
    }

    @Test
    fun theInvitePagesBridgeServesItsOwnPagesOnly() {
        val web = start.open(openMineFunction(start.home(), "邀请好友"))
        val view = web.findViewById<WebView>(R.id.webView)
        // The bridge is the object the page registered under the name callNative, so calls below
        // reach the same code that page scripts do.
        val bridge = shadowOf(view).getJavascriptInterface("callNative") as WebJsBridge
        // Runs the WebViewClient's page-load callbacks, so the bridge call below comes after a
        // finished load of the invite page.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks()
        bridge.evaluateJsToNative("{\"action\":\"buy\"}")
        start.settle()
        // nextStartedActivity also removes the intent it returns, so the Shop start is used up
        // here and the null check below sees only what the second call starts.
        assertEquals(ShopActivity::class.java.name, shadowOf(web).nextStartedActivity?.component?.className)

        // the user follows a link to a page elsewhere, whose script asks the same
        view.loadUrl("https://elsewhere.example/")
        shadowOf(view).performSuccessfulPageLoadClientCallbacks()
        bridge.evaluateJsToNative("{\"action\":\"buy\"}")
        start.settle()
        assertNull(shadowOf(web).nextStartedActivity)
    }

    @Test
    fun aNewAvatarIsKeptByTheServer() {
        val info = profile(start.home())
        info.findViewById<View>(R.id.avatar).performClick()
        // Choosing a picture first asks for a permission; granting it leads to the gallery pick
        // checked next.
        val permission = shadowOf(info).nextStartedActivity
        shadowOf(info).receiveResult(permission, Activity.RESULT_OK, null)
        val pick = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The pick returns a media content URI, which the profile passes on to the crop screen it
        // starts next.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        // the crop screen, another app, writes the cropped picture through the app's own FileProvider address
        val crop = shadowOf(info).nextStartedActivity
        // The test plays the crop screen itself, writing through this URI with the app's content
        // resolver.
        val output = crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("${info.packageName}.fileprovider", output.authority)
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        val picture = File("src/main/res/drawable/ic_exchange_rate_jpy.png").readBytes()
        info.contentResolver.openOutputStream(output)!!.use { it.write(picture) }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null)
        // Settling lets the upload and the profile update reach the server before it is read back.
        start.settle()

        // The server's avatar field is a URL; the bytes it serves must equal the written picture
        // exactly.
        assertArrayEquals(picture, URL(serverUser().avatar).readBytes())
    }

    @Test
    fun aNewAvatarIsKeptWhenTheProfileIsRecreatedDuringTheCrop() {
        val first = profile(start.home())
        first.findViewById<View>(R.id.avatar).performClick()
        // Grants the permission request in one step, as in the test above.
        shadowOf(first).receiveResult(shadowOf(first).nextStartedActivity, Activity.RESULT_OK, null)
        val pick = shadowOf(first).nextStartedActivity
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        val crop = shadowOf(first).nextStartedActivity
        val picture = File("src/main/res/drawable/ic_exchange_rate_jpy.png").readBytes()
        first.contentResolver.openOutputStream(crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(picture) }
        // the profile is recreated (e.g. turned) while the crop screen is in front; the crop's result reaches the new one
        first.recreate()
        start.settle()
        // The recreated profile is a new instance, found as the one UserInfoAct in the resumed
        // stage; single throws if there is none or more than one.
        val info = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single { it is UserInfoAct }
        // callOnActivityResult is used because the new instance never started the crop, so no
        // started intent of its own could be matched; only the request code and the result reach
        // it.
        shadowOf(info).callOnActivityResult(UserInfoAct.REQUEST_CROP, Activity.RESULT_OK, null)
        start.settle()

        assertArrayEquals(picture, URL(serverUser().avatar).readBytes())
    }

    @Test
    fun thePhoneMovesToANewNumber() {
        val info = profile(start.home())
        info.findViewById<View>(R.id.tv_change_phone).performClick()
        confirmPhone(info, shadowOf(info).nextStartedActivity, "13900000001")

        // The shown number keeps its first three and last four digits and masks the middle four:
        // 13900000001 reads 139****0001.
        assertEquals("139****0001", info.findViewById<TextView>(R.id.tv_phone_num).text.toString())
        assertEquals("13900000001", serverUser().phone)
    }

    @Test
    fun aMemberWithoutAPhoneBindsOneAndStaysTheSameMember() {
        // The app makes no member without a phone here (WeChat and QQ sign-in need their apps): the server's device sign-in does.
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success<User>).data)
        // The device member's id, compared after binding.
        val member = UserSession.currentUserId()
        // Home is opened straight from an intent, so it starts with the device session saved
        // above.
        val info = profile(start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)))
        // Without a phone the number row starts the phone screen; the test above, with a phone,
        // uses tv_change_phone instead.
        info.findViewById<View>(R.id.tv_phone_num).performClick()
        confirmPhone(info, shadowOf(info).nextStartedActivity, "13900000002")

        assertEquals("139****0002", info.findViewById<TextView>(R.id.tv_phone_num).text.toString())
        // Binding must keep the same member, by id both in the local session and on the server,
        // and not sign in as a new one.
        assertEquals(member, UserSession.currentUserId())
        assertEquals(member, serverUser().id)
        assertEquals("13900000002", serverUser().phone)
    }
}

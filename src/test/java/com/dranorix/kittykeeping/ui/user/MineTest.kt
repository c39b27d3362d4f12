/*
 * Tests MineActivity against a LocalBackend that is started, with a device login, in @Before, and
 * stopped in @After after the session is cleared. The first test inserts two bills into the local
 * database, opens the personal centre from the home, and checks the name shown and the bill count.
 * The second opens MineActivity twice, finds the 邀请好友 icon inside nested RecyclerViews and clicks
 * it. It then checks that WebViewActivity loads a URL carrying the user id and device id. settle()
 * gives background work time to post its results to the main looper.
 */
package com.dranorix.kittykeeping.ui.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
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
import org.robolectric.shadows.ShadowLooper
import android.webkit.WebView

/** The personal centre, opened from the home, shows the signed-in user and the bills recorded. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * These are lateinit because they are only set in signIn(), which runs before each test.
     */
    private lateinit var backend: LocalBackend
    private lateinit var user: User

    @Before
    fun signIn() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        user = (runBlocking { AppContext().loginByDevice() } as Result.Success<User>).data
        UserSession.saveUser(user)
    }

    @After
    fun stop() {
        // Clearing the session keeps a saved user from carrying over into the next test.
        UserSession.clearUser()
        backend.stop()
    }

    private fun settle() {
        // Fifty rounds of idling with a 20 ms sleep give about one second of wall time for other
        // threads to post work, which the main looper then runs.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The final idle runs anything posted during the last sleep.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun thePersonalCentreShowsTheUserAndTheBillCount() {
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        // money and baseMoney get the same value, and day is the current time.
        fun bill(money: Double) = Bill.getNewBill().apply { cate = "餐饮"; this.money = money; baseMoney = money; day = System.currentTimeMillis() }
        // One expense and one income are inserted; both are counted, giving the "记账笔数 2" checked
        // below.
        runBlocking { db.billDao().insertBills(listOf(bill(-12.5), bill(100.0))) }
        db.close()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        home.findViewById<View>(R.id.mine).performClick()
        val mine = Robolectric.buildActivity(MineActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settle()
        // A blank or missing nickname is shown as 喵喵 followed by the user id.
        val shownName = if (user.nickname.isNullOrBlank()) "喵喵${user.id}" else user.nickname
        assertEquals(shownName, mine.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("记账笔数 2", mine.findViewById<TextView>(R.id.counts).text.toString())
    }

    @Test
    fun theInviteFunctionOpensItsWebPageWithItsParameters() {
        // the first opening keeps the server's groups; a later one shows them from the cache, behind the local first group
        Robolectric.buildActivity(MineActivity::class.java).setup()
        settle()
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        settle()
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed layout then binds the rows so view
        // holders can be found.
        fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // The outer list's first row holds an inner RecyclerView with the function icons, which
        // also needs laying out.
        val icons = mine.findViewById<RecyclerView>(R.id.functional_module_rv).laidOut()
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView).laidOut()
        (0 until icons.childCount).map { icons.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemTv)?.text == "邀请好友" }.performClick()

        // The click records the WebViewActivity Intent, so the activity is built from it.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        val page = shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The expected URL carries the signed-in user's id and the session's device id.
        assertEquals("https://app.example/miao_share?type=share&userid=${user.id}&did=${UserSession.deviceId()}&platform=android", page)
    }
}

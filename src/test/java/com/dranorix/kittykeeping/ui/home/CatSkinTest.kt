/*
 * Covers three skin flows for the orange cat (relation 1) on MainActivity. A skin not held opens
 * CatSkinDialog, which says how to get it. A dropped skin is claimed from CatSkinDropDialog
 * through the reward video served by ZtTestSdk, then put on in the wardrobe.
 * ReceiveSuccessActivity puts a received skin on. Every test seeds a 餐饮 bill and signs in through
 * homeWithTheOrangeCat, reads skins from the wardrobe DAO, and finds fragments with allFragments,
 * which walks every nested FragmentManager. Backends start inside each test and stop in a finally
 * block, and freshBus clears the EventBus default instance before each test.
 */
package com.dranorix.kittykeeping.ui.home

import android.content.Intent
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.ui.adapter.WardrobeAdapter
import app.ui.dialog.CatSkinDialog
import app.ui.dialog.CatSkinDropDialog
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.data.model.cat.Wardrobe
import com.dranorix.kittykeeping.data.model.prize.WardrobeData
import com.dranorix.kittykeeping.ui.activity.ReceiveSuccessActivity
import com.dranorix.kittykeeping.ui.fragment.MainBottomWardrobeFragment
import com.dranorix.kittykeeping.ui.home.dialog.MainBottomDialog
import com.dranorix.kittykeeping.view.AbsoluteFrameLayout
import com.dranorix.kittykeeping.waitFor
import com.library.zt.ZTSDK
import com.library.zt.ZtTestSdk
import com.library.zt.ad.AdManager
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The cat skins: a dropped skin claimed with the reward video, put on from the success screen or the
 * cat's wardrobe; a skin not held tells how to get it.
 */
@RunWith(RobolectricTestRunner::class)
class CatSkinTest {

    /** As in a new process, the homes of earlier tests (never destroyed here) no longer hear the bus. */
    @Before
    fun freshBus() = EventBus::class.java.getDeclaredField("defaultInstance").run {
        // Setting the private static field to null by reflection makes the next
        // EventBus.getDefault() build a new bus.
        isAccessible = true
        set(null, null)
    }

    private fun FragmentActivity.allFragments(): List<Fragment> {
        // Depth-first: each fragment is followed by all of its children, in FragmentManager order.
        fun walk(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(supportFragmentManager.fragments)
    }

    /** A new member's 餐饮 bill brings the orange cat (cat 1) to the home's scene. */
    private fun homeWithTheOrangeCat(): ActivityController<MainActivity> {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            db.billDao().insertBills(listOf(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; baseMoney = -12.5; day = System.currentTimeMillis() }))
        }
        db.close()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for cat 1's view to appear and for its UserCat status to read 2.
        waitFor { orangeCat(controller.get()) != null && (orangeCat(controller.get())!!.tag as UserCat).status == 2 }
        return controller
    }

    private fun orangeCat(home: MainActivity) =
        home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout).children.firstOrNull { (it.tag as? UserCat)?.relationId == 1L }

    private fun skin(id: Int): Wardrobe {
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        // Reads cat 1's skins and picks one by id; first throws if that id is missing. The handle
        // is closed after the read.
        return runBlocking { db.wardrobeDao().selectByCat(1) }.first { it.id == id }.also { db.close() }
    }

    /** The orange cat's wardrobe, opened from its panel on the home. */
    private fun wardrobe(home: MainActivity): RecyclerView {
        orangeCat(home)!!.performClick()
        // The cat's click opens MainBottomDialog. Its pager page 2 holds the wardrobe.
        waitFor { home.allFragments().any { it is MainBottomDialog && it.isResumed } }
        home.allFragments().first { it is MainBottomDialog }.requireView().findViewById<ViewPager2>(R.id.mainBottomToolViewPager).currentItem = 2
        waitFor { home.allFragments().any { it is MainBottomWardrobeFragment && it.view != null } }
        val list = home.allFragments().first { it is MainBottomWardrobeFragment }.requireView() as RecyclerView
        // Three entries are expected, matching the names the first test asserts.
        waitFor { (list.adapter as WardrobeAdapter).data.size == 3 && list.childCount == 3 }
        return list
    }

    private fun tapSkin(list: RecyclerView, name: String) {
        // The child index is taken to be the adapter index, which holds while all three rows are
        // laid out in order.
        list.getChildAt((list.adapter as WardrobeAdapter).data.indexOfFirst { it.name == name }).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aSkinNotHeldTellsHowToGetIt() {
        // The use helper below stops the backend even when the body throws.
        LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }.use {
            val home = homeWithTheOrangeCat().get()
            val list = wardrobe(home)
            assertEquals(listOf("厨师装", "圣诞装", ""), (list.adapter as WardrobeAdapter).data.map { it.name })

            tapSkin(list, "厨师装")
            waitFor { home.allFragments().any { it is CatSkinDialog && it.view != null } }
            val dialog = home.allFragments().first { it is CatSkinDialog }.requireView()
            assertEquals("橘猫厨师装", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("记录餐饮分类账单就有概率掉落\n橘猫皮肤哦~坚持记账吧喵~", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        }
    }

    @Test
    fun aDroppedSkinIsClaimedWithTheRewardVideoThenPutOnInTheWardrobe() {
        // This test uses ZtTestSdk instead of a LocalBackend. The returned handle is stopped in
        // the finally block.
        val backend = ZtTestSdk.start(RuntimeEnvironment.getApplication())
        try {
            ZTSDK.refreshConfig()
            // Waits until ZTSDK.has reports both keys and AdManager has started, before the home
            // and the dialog are built.
            ZtTestSdk.waitFor { ZTSDK.has("MMPF", "JLSP") && AdManager.isStarted() }
            val home = homeWithTheOrangeCat().get()
            var claimed: WardrobeData? = null
            // Skin 102, marked not owned, is the drop offered. onClaimed records what the dialog
            // hands back.
            val drop = WardrobeData().apply { setWardrobe(skin(102)); catName = "橘猫"; isOwned = false }
            CatSkinDropDialog.create(drop).withListener(object : CatSkinDropDialog.CatSkinDropListener {
                override fun onClaimed(wardrobeData: WardrobeData) {
                    claimed = wardrobeData
                }

                override fun onCancel() = Unit
            }).showAllowingStateLoss(home.supportFragmentManager)
            waitFor { home.allFragments().any { it is CatSkinDropDialog && it.view != null } }
            home.allFragments().first { it is CatSkinDropDialog }.requireView().findViewById<TextView>(R.id.tv_ad).performClick()
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) // the reward video plays to its end
            // The claim is done when the listener has received skin 102.
            waitFor { claimed?.id == 102 }
            // The server holds it now: a second claim is refused.
            assertTrue(runBlocking { AppContext().drawWardrobe(102) } is Result.Error)

            // In the wardrobe, 厨师装 now shows as owned. Tapping it puts it on, which is seen in the
            // cat's baseImg.
            val list = wardrobe(home)
            assertTrue((list.adapter as WardrobeAdapter).data.first { it.name == "厨师装" }.isOwned)
            tapSkin(list, "厨师装")
            waitFor { (orangeCat(home)?.tag as? UserCat)?.baseImg == "cat_orange_chef" }
        } finally {
            ZtTestSdk.stop(backend)
        }
    }

    @Test
    fun theSuccessScreenPutsTheReceivedSkinOn() {
        LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }.use {
            val controller = homeWithTheOrangeCat()
            // The skin is claimed through the API first, so the success screen deals with a skin
            // already held.
            assertTrue(runBlocking { AppContext().drawWardrobe(102) } is Result.Success)

            // The home is paused while the success screen is open and resumed after it finishes.
            controller.pause()
            ReceiveSuccessActivity.start(controller.get(), skin(102), false)
            // Robolectric records the start without launching it, so the screen is built from this
            // intent.
            val intent: Intent = shadowOf(controller.get()).nextStartedActivity
            // The screen's lights take turns for as long as it is open: frames come only as time passes.
            ShadowChoreographer.setPaused(true)
            val screen = Robolectric.buildActivity(ReceiveSuccessActivity::class.java, intent).setup().get()
            screen.findViewById<TextView>(R.id.tv_change).performClick()
            waitFor { screen.isFinishing }
            // Frames are turned back on once the screen has finished.
            ShadowChoreographer.setPaused(false)

            controller.resume()
            // After resuming, cat 1 must wear skin 102, shown by both its image and its
            // wardrobeId.
            waitFor { (orangeCat(controller.get())?.tag as? UserCat)?.baseImg == "cat_orange_chef" }
            assertEquals(102, (orangeCat(controller.get())!!.tag as UserCat).wardrobeId)
        }
    }

    /**
     * Runs the block, then stops this backend whether the block returned or threw.
     */
    private inline fun LocalBackend.use(block: () -> Unit) = try {
        block()
    } finally {
        stop()
    }
}

/*
 * Covers props in the home's scene, from buying and placing them to moving them back. One path
 * buys a prop in the shop, picks it in the warehouse, and checks that it lands in the scene clear
 * of the home controls, with its controls shown on tap. The homePropPanel helper signs in, can buy
 * a product, inserts a cat, taps it and turns the bottom panel to its props list. The tests that
 * use it then buy, are refused, or place, turn and take out a prop, reading coins and holdings
 * from the server. allFragments walks nested fragment managers, because confirm dialogs can sit
 * under child managers. The last test checks that the shop's props list survives a recreate.
 */
package com.dranorix.kittykeeping.ui.shop

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.adapter.ShopAdapter
import app.ui.adapter.WarehouseAdapter
import com.dranorix.kittykeeping.AppStart
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.view.AbsoluteFrameLayout
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.view.BuyResultDialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.module.AppModule
import app.ui.adapter.BottomProductAdapter
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.ui.fragment.MainBottomPropFragment
import com.dranorix.kittykeeping.ui.home.dialog.MainBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dranorix.kittykeeping.fingerTap
import com.dranorix.kittykeeping.homeControls
import com.dranorix.kittykeeping.openMenuEntry
import com.dranorix.kittykeeping.windowRect
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A prop held, picked in the warehouse and confirmed, is placed in the home's scene. */
@RunWith(RobolectricTestRunner::class)
class PropPlacementTest {

    /**
     * Each test instance gets a backend on a free port, with the API base URL pointing at it.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    private val start = AppStart()

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /** As in a new process, the homes of earlier tests (never destroyed here) no longer hear the bus. */
    @Before
    fun freshBus() = EventBus::class.java.getDeclaredField("defaultInstance").run {
        isAccessible = true
        set(null, null)
    }

    @Test
    fun aPropBoughtInTheShopAndPickedInTheWarehouseStandsInTheSceneWhereATapOpensItsControls() {
        val home = start.home()
        // The scene theme must be loaded before anything is placed in the scene.
        waitFor { home.homeViewModel.sceneTheme.value != null }

        // 逗猫棒, bought in the shop's props tab.
        home.findViewById<View>(R.id.iv_shop).performClick()
        val shop = start.open(shadowOf(home).nextStartedActivity) as ShopActivity
        shop.findViewById<View>(R.id.shopTheme).performClick()
        // The props tab's fragment sits inside other fragments, so allFragments is searched and
        // not only the top-level list.
        waitFor { shop.allFragments().any { it is ShopPropDetailFragment && it.isVisible } }
        val props = shop.allFragments().first { it is ShopPropDetailFragment && it.isVisible }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (props.adapter as ShopAdapter).data.isNotEmpty() && props.childCount > 0 }
        // The child at the adapter index is the prop's row, which holds as long as that row is
        // laid out at the same position.
        props.getChildAt((props.adapter as ShopAdapter).data.indexOfFirst { it.name == "逗猫棒" }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling above attached the confirm dialog, and pressing ok buys the prop.
        shop.allFragments().first { it is BuyProConfirmDialog }.requireView().findViewById<Button>(R.id.ok).performClick()
        waitFor { shop.allFragments().any { it is BuyResultDialog } }
        start.back(home)

        val warehouse = start.open(openMenuEntry(home, R.id.tv_warehouse)) as WarehouseActivity
        warehouse.findViewById<View>(R.id.shopTheme).performClick()
        // The first visible fragment is the page the theme tab shows.
        val page = warehouse.supportFragmentManager.fragments.first { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (page.adapter as WarehouseAdapter).data.isNotEmpty() && page.childCount > 0 }
        page.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The warehouse's confirm dialog is a child of a page fragment, so it is found one level
        // down.
        warehouse.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is BuyProConfirmDialog }.requireView().findViewById<Button>(R.id.ok).performClick()
        // Confirming placement finishes the warehouse and returns to the home.
        waitFor { warehouse.isFinishing }

        // The prop shows with its picture's size, on none of the home's controls; a tap on it, by hand, shows its
        // move, turn and take-out controls.
        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        // The lookup runs fresh on each call, because the scene may add or replace the view.
        // Temporary id 3 with status 2 marks the placed prop.
        fun placed() = scene.children.firstOrNull { (it.tag as? CatProp)?.temporaryId == 3L && (it.tag as CatProp).status == 2 }
        waitFor { placed().let { it != null && it.width > 0 && it.height > 0 } }
        // The placed prop may not overlap any home control.
        assertTrue(homeControls(home).none { Rect.intersects(windowRect(it), windowRect(placed()!!)) })
        // Both taps aim at the prop's centre in window coordinates.
        val (x, y) = windowRect(placed()!!).exactCenterX() to windowRect(placed()!!).exactCenterY()
        // The first tap takes off the menu's first-use guide, which lies over the home; the second lands on the prop.
        repeat(2) {
            fingerTap(home.window.decorView, x, y)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // isShown also requires every parent to be visible, so the whole control bar must be up.
        assertTrue(listOf(R.id.operation_ok_btn, R.id.operation_rotation_btn, R.id.operation_del_btn).all { home.findViewById<View>(it).isShown })
        val controls = home.findViewById<ViewGroup>(R.id.operation_container) // each picture with its word after it
        // Each button's label is the next child in the container. A missing or non-text sibling
        // turns into "null" and fails the check.
        assertEquals(listOf("收回", "确定", "翻转"), listOf(R.id.operation_del_btn, R.id.operation_ok_btn, R.id.operation_rotation_btn)
            .map { (controls.getChildAt(controls.indexOfChild(home.findViewById(it)) + 1) as? TextView)?.text.toString() })
    }

    /**
     * The coin balance is read from the server, so the checks do not depend on the home's display.
     */
    private fun gold() = (runBlocking { AppContext().getCoinNum() } as Result.Success).data.goldNum

    private fun FragmentActivity.allFragments(): List<Fragment> {
        // The walk is depth-first and lists each parent before its children.
        fun walk(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(supportFragmentManager.fragments)
    }

    /**
     * A new member (holding one of the product [held], if given) with a cat in the scene taps it on
     * the home and turns to the panel's props tab.
     */
    private fun homePropPanel(held: Int? = null): Pair<MainActivity, RecyclerView> {
        // A fresh device login gives a new member with the starting coins.
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        // When held is given, one unit of that product id is bought through the API before the
        // home opens.
        held?.let { runBlocking { AppContext().buyProduct(it, 1) } }
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            // Theme 100 is the cat's scene, and the database is closed before the home is built so
            // the home reads the cat through its own connection.
            db.userCatDao().insertUserCats(listOf(UserCat(themeId = 100, relationId = 2, userId = UserSession.currentUserId()).apply { baseImg = "ic_album_all" }))
        }
        db.close()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        waitFor { home.homeViewModel.sceneTheme.value != null && scene.children.any { it.tag is UserCat } }
        // A click on the cat view opens the bottom panel.
        scene.children.first { it.tag is UserCat }.performClick()
        waitFor { home.allFragments().any { it is MainBottomDialog && it.isResumed } }
        val panel = home.allFragments().first { it is MainBottomDialog }
        // Page index 1 of the panel's pager is the props tab.
        panel.requireView().findViewById<ViewPager2>(R.id.mainBottomToolViewPager).currentItem = 1
        waitFor { home.allFragments().any { it is MainBottomPropFragment && it.view != null } }
        val list = home.allFragments().first { it is MainBottomPropFragment }.requireView() as RecyclerView
        // More than one child is awaited, so the props below the first row are laid out too.
        waitFor { (list.adapter as BottomProductAdapter).data.isNotEmpty() && list.childCount > 1 }
        return home to list
    }

    private fun tapProp(list: RecyclerView, name: String) {
        // indexOfFirst returns -1 if the name is missing, and getChildAt(-1) then gives null, so
        // the call fails on it.
        list.getChildAt((list.adapter as BottomProductAdapter).data.indexOfFirst { it.name == name }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPropBoughtInTheHomesPanelIsPlacedInTheScene() {
        val (home, list) = homePropPanel()
        // The starting balance is read before buying, so the price can be checked as a difference.
        val coins = gold()

        // 逗猫棒 (60 coins), none held: bought on confirming, then tapped again to place it.
        tapProp(list, "逗猫棒")
        home.allFragments().first { it is BuyProConfirmDialog }.requireView().findViewById<Button>(R.id.ok).performClick()
        // A count of 1 shows the purchase reached the panel's list.
        waitFor { (list.adapter as BottomProductAdapter).data.first { it.name == "逗猫棒" }.count == 1 }
        // With the new member's 100 coins, this expects 100 − 60 = 40.
        assertEquals(coins - 60, gold())
        // With one now held, the second tap places the prop instead of buying another.
        tapProp(list, "逗猫棒")

        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        waitFor { scene.children.any { (it.tag as? CatProp)?.temporaryId == 3L } }
    }

    @Test
    fun aPropDearerThanTheCoinsHeldIsRefusedWithTheAppsMessage() {
        val (home, list) = homePropPanel()
        val coins = gold()

        // 猫爬架 costs 300 coins; a new member has 100.
        tapProp(list, "猫爬架")
        // Confirming asks to buy, and the server refuses because 300 is more than 100.
        home.allFragments().first { it is BuyProConfirmDialog }.requireView().findViewById<Button>(R.id.ok).performClick()
        waitFor { home.allFragments().any { it is BuyResultDialog && it.view != null } }
        val message = home.allFragments().first { it is BuyResultDialog }.requireView().findViewById<TextView>(com.library.zt.R.id.desc)
        assertEquals("喵饼不足无法购买喵～", message.text.toString())
        // A refused purchase leaves the balance unchanged.
        assertEquals(coins, gold())
    }

    @Test
    fun aPlacedPropIsTurnedThenTakenOutBackToThoseHeld() {
        // held = 3 buys one of product 3 beforehand, so the first tap places it without a
        // purchase.
        val (home, list) = homePropPanel(held = 3)
        assertEquals(1, (list.adapter as BottomProductAdapter).data.first { it.name == "逗猫棒" }.count)
        tapProp(list, "逗猫棒")
        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        fun placed() = scene.children.firstOrNull { (it.tag as? CatProp)?.temporaryId == 3L }
        waitFor { placed() != null && (placed()!!.tag as CatProp).status == 2 }
        // Placing the prop takes it out of the server-side holdings, leaving 0 of product 3.
        assertEquals(0, held(3))

        placed()!!.performClick()
        // Turning and then confirming flips the prop, and the wait below reads rotationY from its
        // tag.
        home.findViewById<android.view.View>(R.id.operation_rotation_btn).performClick()
        home.findViewById<android.view.View>(R.id.operation_ok_btn).performClick()
        waitFor { (placed()?.tag as? CatProp)?.rotationY == true && (placed()!!.tag as CatProp).status == 2 }

        placed()!!.performClick()
        home.findViewById<android.view.View>(R.id.operation_del_btn).performClick()
        // Taking it out removes the view and brings the holding back to 1.
        waitFor { placed() == null && held(3) == 1 }
    }

    private fun held(productId: Int) = (runBlocking { AppContext().getOwnProducts() } as Result.Success)
        .data.items.firstOrNull { it.id == productId }?.count ?: 0

    @Test
    fun theShopsPropsShowAgainAfterTheScreenTurns() {
        val home = start.home()
        home.findViewById<View>(R.id.iv_shop).performClick()
        // The controller is kept so the activity can be recreated and torn down later.
        val shop = Robolectric.buildActivity(ShopActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // props returns null until the visible props fragment and its list exist.
        fun props() = shop.get().allFragments().firstOrNull { it is ShopPropDetailFragment && it.isVisible }?.view
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list -> (list.adapter as ShopAdapter).data.map { it.name } }
        shop.get().findViewById<View>(R.id.shopTheme).performClick()
        waitFor { props()?.contains("逗猫棒") == true }
        val shown = props()

        // recreate runs a configuration change, so the fragments are rebuilt and their data is
        // loaded again.
        shop.recreate() // the screen turns
        shop.get().findViewById<View>(R.id.shopTheme).performClick()
        // The rebuilt list must hold the same names in the same order.
        waitFor { props() == shown }
        // The controller built here is taken down explicitly, because AppStart does not hold it.
        shop.pause().stop().destroy()
    }
}

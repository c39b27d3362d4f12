/*
 * Drives the food flow end to end against a LocalBackend. The test logs in by device and seeds one
 * UserCat in the local database. It then goes from MainActivity to ShopActivity and buys 小鱼干
 * through its BuyProConfirmDialog. Next it opens WarehouseActivity from the home menu, confirms
 * the first held item, and taps the single cat in FeedActivity's scene. gold() and held() ask the
 * backend through AppContext, so the assertions check server state as well as the views.
 * Activities are never started by clicks here; each is built from the Intent its predecessor
 * recorded.
 */
package com.dranorix.kittykeeping.ui.shop

import android.view.View
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ShopAdapter
import app.ui.adapter.WarehouseAdapter
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.ui.home.FeedActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.openMenuEntry
import com.dranorix.kittykeeping.view.AbsoluteFrameLayout
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.dranorix.kittykeeping.waitFor

/** Food bought in the shop costs its price in coins and is held; fed to a cat, it is used up. */
@RunWith(RobolectricTestRunner::class)
class ShopFoodTest {

    /**
     * ApiClient's base URL is set while this field is initialised, so it is in place before any
     * AppContext call in the test. Each test instance gets its own backend, which stop() shuts
     * after the test.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()


    /**
     * The cast to Result.Success makes a failed call fail the test with a ClassCastException
     * instead of yielding a number.
     */
    private fun gold() = (runBlocking { AppContext().getCoinNum() } as Result.Success).data.goldNum

    /**
     * A product missing from the owned list counts as 0, so "never bought" and "all used up" read
     * the same. For example, after one purchase held(1) is 1, and after feeding it is 0 again.
     */
    private fun held(productId: Int) = (runBlocking { AppContext().getOwnProducts() } as Result.Success)
        .data.items.firstOrNull { it.id == productId }?.count ?: 0

    @Test
    fun buyingFoodSpendsItsPriceAndFeedingACatUsesItUp() {
        // The session is saved before any activity is built, so every screen below acts as this
        // user.
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        // The starting balance is kept so the price is checked as a difference; for example, 100
        // coins must become 80 after the 20-coin purchase.
        val coins = gold()
        // A cat in the scene in use (100).
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        // The seeded cat has themeId 100 and is the only one, which is why the feeding scene later
        // has exactly one child.
        runBlocking {
            db.userCatDao().insertUserCats(listOf(UserCat(themeId = 100, relationId = 7, userId = UserSession.currentUserId()).apply { baseImg = "ic_album_all" }))
        }
        // The database is closed after seeding; the activities get it through their own code.
        db.close()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The shop is opened only after the home's sceneTheme LiveData has a value.
        waitFor { home.homeViewModel.sceneTheme.value != null }

        home.findViewById<View>(R.id.iv_shop).performClick()
        // Under Robolectric the click only records the Intent, so ShopActivity is built from
        // shadowOf(home).nextStartedActivity.
        val shop = Robolectric.buildActivity(ShopActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = shop.findViewById<RecyclerView>(R.id.recyclerView)
        val foods = list.adapter as ShopAdapter
        // Waiting until childCount equals itemCount makes the row index used next equal the data
        // index found by name.
        waitFor { foods.data.isNotEmpty() && list.childCount == foods.itemCount }
        // 小鱼干 (20 coins): confirm the purchase in the dialog.
        list.getChildAt(foods.data.indexOfFirst { it.name == "小鱼干" }).performClick()
        // Idling the main looper lets the dialog shown by the click be attached before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm dialog sits in a child fragment manager of one of the shop's fragments, so
        // the search flattens those rather than reading the activity's list.
        shop.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is BuyProConfirmDialog }
            .requireView().findViewById<Button>(R.id.ok).performClick()
        // Product id 1 is the food just bought; the holding is checked before the balance.
        waitFor { held(1) == 1 }
        assertEquals(coins - 20, gold())
        // The coins label can refresh later than the server, so it is waited for separately from
        // the assertion above.
        waitFor { shop.findViewById<TextView>(R.id.coins).text.toString() == (coins - 20).toString() }

        // The food held, picked in the home menu's warehouse, goes to the feeding screen; tapping the cat feeds it.
        val warehouse = Robolectric.buildActivity(WarehouseActivity::class.java, openMenuEntry(home, R.id.tv_warehouse)).setup().get()
        // Only the warehouse's current page is visible, so the first visible fragment gives the
        // list being shown.
        val page = warehouse.supportFragmentManager.fragments.first { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (page.adapter as WarehouseAdapter).data.isNotEmpty() && page.childCount > 0 }
        // Row 0 is the single food held; clicking it shows a BuyProConfirmDialog that is found and
        // confirmed the same way as in the shop.
        page.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        warehouse.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is BuyProConfirmDialog }.requireView().findViewById<Button>(R.id.ok).performClick()
        // Confirming in the warehouse records the FeedActivity Intent.
        val feed = Robolectric.buildActivity(FeedActivity::class.java, shadowOf(warehouse).nextStartedActivity).setup().get()
        val scene = feed.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        // One child means the seeded cat has been placed in the scene.
        waitFor { scene.childCount == 1 }
        scene.getChildAt(0).performClick()
        waitFor { held(1) == 0 }
        // The feeding screen finishes itself once the food is used up.
        waitFor { feed.isFinishing }
    }
}

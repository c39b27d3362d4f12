/*
 * Checks on MainActivity that a 餐饮 bill brings cat 1 onto the home's scene. Buying and feeding it
 * 小鱼干 takes the coins from 100 to 80, and once the meal time has passed they read 100 again. The
 * bill is written straight into the app database before the home is built, and the backend is a
 * LocalBackend for this test. Time is moved both on the device clock, which the repository package
 * sees through instrumentedPackages, and on the backend with passDays. The home is then paused and
 * resumed before the coins are read again.
 */
package com.dranorix.kittykeeping.ui.home

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.ui.adapter.BottomProductAdapter
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.ui.fragment.MainBottomFoodFragment
import com.dranorix.kittykeeping.view.AbsoluteFrameLayout
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A bill brings its cat; fed on the home, the cat's finished meal leaves gold that the home's coins show. */
@RunWith(RobolectricTestRunner::class)
class CatMealGoldTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    /**
     * Searches child fragments depth-first and returns the first MainBottomFoodFragment at any
     * depth, or null when there is none.
     */
    private fun Fragment.food(): Fragment? = childFragmentManager.fragments.firstNotNullOfOrNull { it as? MainBottomFoodFragment ?: it.food() }

    @Test
    @Config(instrumentedPackages = ["app.data.repository"]) // the cats' meal clock is the test's: the meal time passes in the test
    fun aFedCatOfABillLeavesTheGoldOfItsMealOnTheHome() {
        // Sign-in comes first. A failed login fails the cast before anything else runs.
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            // One 餐饮 bill of −12.5, dated now, inserted straight through the DAO.
            db.billDao().insertBills(listOf(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; baseMoney = -12.5; day = System.currentTimeMillis() }))
        }
        // The database handle is closed before the home is built.
        db.close()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val scene = home.get().findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        val coins = home.get().findViewById<TextView>(R.id.coins)
        // Cats on the scene carry their UserCat as the view tag. Cat 1 being present and coins
        // reading 100 mark the home as loaded.
        waitFor { scene.children.any { (it.tag as? UserCat)?.relationId == 1L } && coins.text.toString() == "100" }

        // The orange cat's panel: 小鱼干 is bought (20 coins), then fed to it.
        scene.children.first { (it.tag as? UserCat)?.relationId == 1L }.performClick()
        // The food panel may sit below other fragments, which is why food() searches recursively.
        waitFor { home.get().supportFragmentManager.fragments.any { it.food()?.view != null } }
        val panel = home.get().supportFragmentManager.fragments.firstNotNullOf { it.food() }
        val foods = panel.requireView() as RecyclerView
        val adapter = foods.adapter as BottomProductAdapter
        // Child views are indexed by adapter position below, so the test waits until the rows have
        // been laid out.
        waitFor { adapter.data.isNotEmpty() && foods.childCount > 1 }
        foods.getChildAt(adapter.data.indexOfFirst { it.name == "小鱼干" }).performClick()
        // Idling lets the BuyProConfirmDialog be added before its OK button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        panel.childFragmentManager.fragments.first { it is BuyProConfirmDialog }.requireView().findViewById<Button>(R.id.ok).performClick()
        // After buying, the count is 1. Tapping again feeds the cat and the count drops to 0,
        // while the coins go 100 − 20 = 80.
        waitFor { adapter.data.first { it.name == "小鱼干" }.count == 1 && foods.childCount > 1 }
        foods.getChildAt(adapter.data.indexOfFirst { it.name == "小鱼干" }).performClick()
        waitFor { adapter.data.first { it.name == "小鱼干" }.count == 0 }
        waitFor { coins.text.toString() == "80" }

        // The meal (at most two hours) is over: back on the home, the gold it left is added.
        ShadowSystemClock.advanceBy(Duration.ofHours(3))
        // The backend's day count moves on by one alongside the device clock.
        backend.passDays(1)
        // Pause then resume runs the home's resume path again. After it, the coins must read 80 +
        // 20 = 100.
        home.pause().resume()
        waitFor { coins.text.toString() == "100" }
    }
}

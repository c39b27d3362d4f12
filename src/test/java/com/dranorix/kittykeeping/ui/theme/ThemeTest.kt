/*
 * Covers buying and switching scenes from ThemeAllActivity, reached through the home menu's
 * tv_theme entry. Two tests create their activities through AppStart; the other logs in by device
 * and builds them with Robolectric. Shop purchases go from a ShopProductFragment row's rl_price to
 * a BuyConfirmDialog. Switching uses rl_price on a ShopThemeFragment row, or the preview's
 * usingBtn. row() lays a list out tall enough to bind every row. sceneColour() reads one pixel of
 * a view's background bitmap, so scenes are told apart by their colour.
 */
package com.dranorix.kittykeeping.ui.theme

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.shop.fragment.ShopProductFragment
import app.shop.fragment.ShopThemeFragment
import app.ui.adapter.ShopThemeAdapter
import app.ui.adapter.ThemeAdapter
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.openMenuEntry
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.view.BuyConfirmDialog
import com.dranorix.kittykeeping.view.LoadingDialog
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * From the home menu's scenes: one bought with coins costs its price and can be put in use; a VIP scene asks for VIP;
 * the scene in use is the home's picture.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    /**
     * The backend URL is set while this field is initialised, ahead of anything AppStart does in a
     * test.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        // AppStart is closed before the backend is stopped.
        start.close()
        backend.stop()
    }

    private fun gold() = (runBlocking { AppContext().getCoinNum() } as Result.Success).data.goldNum

    /** The row of [name] on the page [fragment] shows (its list laid out tall enough for every row). */
    private fun row(fragment: Fragment, name: String, names: (RecyclerView) -> List<String?>): View {
        // The list has to be measured and laid out, or no view holders are bound and the lookup
        // below returns null.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.themesList)
        waitFor {
            // Layout is redone on each check because the adapter's data may arrive after the first
            // pass; a height of 20000 px leaves room for every row.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            name in names(list)
        }
        // The !! throws if the row named is not bound, which layout at that height is there to
        // prevent.
        return list.findViewHolderForAdapterPosition(names(list).indexOf(name))!!.itemView
    }

    /** The colour of the scene picture [view] shows (LocalBackend's placeholders are one colour each). */
    private fun sceneColour(view: View): Int {
        // The background becomes a BitmapDrawable only once the scene picture is loaded.
        waitFor { view.background is BitmapDrawable }
        return (view.background as BitmapDrawable).bitmap.getPixel(0, 0)
    }

    @Test
    fun theHomeShowsThePictureOfTheSceneSwitchedToInItsPreview() {
        val home = start.home()
        // The home starts with the colour of its default scene.
        assertEquals(0xFFF2D7A7.toInt(), sceneColour(home.findViewById(R.id.themeLayout))) // 温馨小屋
        val themes = start.open(openMenuEntry(home, R.id.tv_theme)) as ThemeAllActivity
        val coins = gold()

        themes.findViewById<View>(R.id.shop_theme).performClick()
        val shop = themes.supportFragmentManager.fragments.first { it is ShopProductFragment }
        // Clicking the price of a coin scene opens BuyConfirmDialog in the shop fragment's child
        // manager, shown after the looper idles.
        row(shop, "森林小屋") { list -> (list.adapter as ShopThemeAdapter).data.map { it.name } }.findViewById<View>(R.id.rl_price).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shop.childFragmentManager.fragments.first { it is BuyConfirmDialog } as BuyConfirmDialog)
            .requireView().findViewById<TextView>(R.id.ok).performClick()
        // The purchase is complete once the server balance is 80 lower.
        waitFor { gold() == coins - 80 }

        // The user's scenes: 森林小屋's preview shows its picture and switches to it.
        themes.findViewById<View>(R.id.own_theme).performClick()
        val own = themes.supportFragmentManager.fragments.first { it is ShopThemeFragment }
        row(own, "森林小屋") { list -> (list.adapter as ThemeAdapter).data.map { it.themeName } }.findViewById<View>(R.id.iv_theme).performClick()
        // Clicking the scene's picture in the user's list records the preview Intent.
        val preview = start.open(shadowOf(themes).nextStartedActivity)
        assertEquals(0xFF6B9E5A.toInt(), sceneColour(preview.findViewById(R.id.themeLayout)))
        preview.findViewById<View>(R.id.usingBtn).performClick()
        // usingBtn starts the home only after the switch returns, so the test waits for the
        // recorded Intent.
        waitFor { shadowOf(preview).peekNextStartedActivity() != null }
        val homeAgain = start.open(shadowOf(preview).nextStartedActivity)
        // The rebuilt home shows the new scene's colour, the same one the preview showed.
        assertEquals(0xFF6B9E5A.toInt(), sceneColour(homeAgain.findViewById(R.id.themeLayout)))
    }

    @Test
    fun aSceneBoughtWithCoinsIsPutInUseAndAVipSceneStaysLocked() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val coins = gold()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val themes = Robolectric.buildActivity(ThemeAllActivity::class.java, openMenuEntry(home, R.id.tv_theme)).setup().get()

        // The shop's scenes: 森林小屋 for 80 coins, bought on confirming.
        themes.findViewById<View>(R.id.shop_theme).performClick()
        val shop = themes.supportFragmentManager.fragments.first { it is ShopProductFragment }
        val shopNames = { list: RecyclerView -> (list.adapter as ShopThemeAdapter).data.map { it.name } }
        row(shop, "森林小屋", shopNames).findViewById<View>(R.id.rl_price).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shop.childFragmentManager.fragments.first { it is BuyConfirmDialog } as BuyConfirmDialog)
            .requireView().findViewById<TextView>(R.id.ok).performClick()
        // The price is checked as a difference from the balance read before buying.
        waitFor { gold() == coins - 80 }

        // The scenes' pictures, at least 48 dp wide and high.
        assertTrue(row(shop, "星空主题", shopNames).findViewById<View>(R.id.iv_theme).run { minOf(width, height) >= 48 * resources.displayMetrics.density })
        // The VIP scene asks for VIP and stays unbought.
        row(shop, "星空主题", shopNames).findViewById<View>(R.id.rl_price).performClick()
        // A VIP scene's price click starts VipActivity instead of opening a purchase dialog.
        assertEquals(VipActivity::class.java.name, shadowOf(themes).nextStartedActivity.component?.className)
        // The balance stays at the level reached after the first purchase, so nothing was charged
        // for the VIP scene.
        assertEquals(coins - 80, gold())

        // The user's scenes: the one bought is put in use.
        themes.findViewById<View>(R.id.own_theme).performClick()
        val own = themes.supportFragmentManager.fragments.first { it is ShopThemeFragment }
        row(own, "森林小屋") { list -> (list.adapter as ThemeAdapter).data.map { it.themeName } }.findViewById<View>(R.id.rl_price).performClick()
        // Putting a scene in use finishes the scene screen.
        waitFor { themes.isFinishing }
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        // The local current theme must now be id 6, the id bought as 森林小屋 in the offline test
        // below.
        assertEquals(6, runBlocking { db.themeDao().getCurrentTheme() }?.themeId)
        db.close()
    }

    @Test
    fun aSwitchThatFailsOfflineTakesTheSpinnerDown() {
        val home = start.home()
        // The scene is bought through the API before the list is built, so it shows up in the
        // user's scenes.
        runBlocking { AppContext().buyProduct(6, 1) } // 森林小屋, held
        val themes = start.open(openMenuEntry(home, R.id.tv_theme)) as ThemeAllActivity
        themes.findViewById<View>(R.id.own_theme).performClick()
        val own = themes.supportFragmentManager.fragments.first { it is ShopThemeFragment }
        val use = row(own, "森林小屋") { list -> (list.adapter as ThemeAdapter).data.map { it.themeName } }.findViewById<View>(R.id.rl_price)

        backend.stop() // the phone goes offline
        use.performClick()
        // The failed switch is reported with this exact toast text.
        waitFor { ShadowToast.getTextOfLatestToast() == "切换场景失败，请稍后再试！" }
        // The looper is idled so the spinner's dismissal is carried out before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(own.childFragmentManager.fragments.none { it is LoadingDialog })
    }
}

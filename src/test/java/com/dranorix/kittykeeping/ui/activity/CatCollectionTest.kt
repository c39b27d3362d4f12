/*
 * Seeds a signed-in user who owns one cat, then drives the cats screen and the achievements screen
 * against a local backend started for each test instance. Setup logs in by device through that
 * backend, stores the user in the session and writes the owned cat straight into the local
 * database before any activity starts. The tests then open the screens with the intents the home
 * menu produces, wait for the lists to fill, and check the names, the shade over cats not owned,
 * the pictures loaded from the backend and the jump to the field guide.
 */
package com.dranorix.kittykeeping.ui.activity

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.ui.adapter.CatListAdapter
import app.ui.adapter.IllustratedAdapter
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.ui.home.AchievementActivity
import com.dranorix.kittykeeping.ui.home.AchievementAdapter
import com.dranorix.kittykeeping.ui.home.FieldGuildActivity
import com.dranorix.kittykeeping.openMenuEntry
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.waitFor
import com.dranorix.kittykeeping.windowRect
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cats page, the collection (图鉴) and the achievements list the cats the user has. */
@RunWith(RobolectricTestRunner::class)
class CatCollectionTest {

    /**
     * Port 0 lets the backend pick a free port, and its base URL goes into the system property
     * named by ApiClient.BASE_URL_SETTING as soon as the field is set, before the Before method
     * logs in; the After method stops it.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    /** The user has the cow cat (奶牛猫, cat 2 of the game's three) in the scene 85. */
    @Before
    fun oneCat() {
        // The cast fails setup outright if the device login does not return Result.Success.
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            // The row ties the current user to cat 2 in scene 85 and has to exist before the
            // screens load, so that they find exactly one owned cat.
            db.userCatDao().insertUserCats(listOf(UserCat(themeId = 85, relationId = 2, userId = UserSession.currentUserId())))
        }
        // Only this seeding uses the handle, so it is closed once the row is written.
        db.close()
    }

    @Test
    fun theCollectionShowsEveryCatAndMarksTheOnesOwned() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cats screen is started with the intent that the home menu's cat entry produces, so
        // the test follows the same route as a user.
        val cats = Robolectric.buildActivity(CatAndIllustratedActivity::class.java, openMenuEntry(home, R.id.tv_cat)).setup().get()
        cats.findViewById<View>(R.id.rb_illustrated).performClick()
        // A local function, so each call looks the grid up again through the current fragments
        // instead of holding one view reference.
        fun grid() = cats.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }.first()
        // Waits for all three cats in the adapter and at least two laid-out cells, because the
        // cell checks below read children 0 and 1.
        waitFor { (grid().adapter as IllustratedAdapter).data.size == 3 && grid().childCount >= 2 }
        assertEquals(listOf("橘猫", "奶牛猫", "三花猫"), (grid().adapter as IllustratedAdapter).data.map { it.name })
        // The first column: the orange cat, not met, is shaded (a see-through shade over its picture); the cow cat, owned, is not.
        val shown = (0 until 2).associate { i ->
            val cell = grid().getChildAt(i)
            // A cell counts as shaded only if its shade view is visible and its ColorDrawable is
            // partly see-through, with alpha strictly between 0 and 255.
            cell.findViewById<TextView>(R.id.name).text.toString() to cell.findViewById<View>(R.id.view_shade).let { it.visibility == View.VISIBLE && (it.background as? ColorDrawable)?.alpha in 1..254 }
        }
        // Cell names carry dots around them, unlike the adapter's names checked above.
        assertEquals(mapOf("·橘猫·" to true, "·奶牛猫·" to false), shown)
        // Each cell shows its cat's picture (the backend's placeholders are one colour each).
        fun colour(i: Int) = (grid().getChildAt(i).findViewById<ImageView>(R.id.img).drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)
        // Pictures load asynchronously, so the test polls the top-left pixel of each cell's bitmap
        // until both match the backend's placeholder colours.
        waitFor { colour(0) == 0xFFF09A3E.toInt() && colour(1) == 0xFF4A4A4A.toInt() }

        // The cats page lists the user's one cat by its name.
        cats.findViewById<View>(R.id.rb_cat).performClick()
        val list = cats.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rlv_cat) }.first()
        fun name() = list.getChildAt(0)?.findViewById<TextView>(R.id.tv_cat_name)?.text?.toString().orEmpty()
        // Waits for one adapter item, one laid-out row and a non-empty name, so a row whose text
        // is not yet set is never taken as the answer.
        waitFor { (list.adapter as CatListAdapter).data.size == 1 && list.childCount == 1 && name().isNotEmpty() }
        assertEquals("奶牛猫", name())
    }

    @Test
    fun theAchievementsListTheCatsOwnedAndOpenTheirFieldGuide() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val achievements = Robolectric.buildActivity(AchievementActivity::class.java, openMenuEntry(home, R.id.tv_achievement)).setup().get()
        val list = achievements.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the owned cat is listed, so exactly one item and one row are awaited.
        waitFor { (list.adapter as AchievementAdapter).data.size == 1 && list.childCount == 1 }
        assertEquals("·奶牛猫·", list.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        // Once its picture is in, the cat's name stands under it inside its cell (the page's upper half).
        waitFor { list.getChildAt(0).findViewById<ImageView>(R.id.img).drawable != null && !list.isLayoutRequested }
        // The name's rectangle in window coordinates must lie entirely inside its cell's
        // rectangle.
        assertTrue(windowRect(list.getChildAt(0)).contains(windowRect(list.getChildAt(0).findViewById(R.id.name))))

        list.getChildAt(0).performClick()
        // Under Robolectric the click only records the intent, so the test builds the guide
        // activity from that intent itself.
        val started = shadowOf(achievements).nextStartedActivity
        assertEquals(FieldGuildActivity::class.java.name, started.component!!.className)
        val guide = Robolectric.buildActivity(FieldGuildActivity::class.java, started).setup().get()
        waitFor { guide.findViewById<TextView>(R.id.name).text.toString() == "·奶牛猫·" }
        // textView11 holds the cat's description on the guide page.
        assertEquals("爱逛街的奶牛猫", guide.findViewById<TextView>(R.id.textView11).text.toString())
    }
}

/*
 * Drives the home's scene from local data and from the keypad, then checks where and how cats
 * appear. The first two tests write a bill or a user cat straight into the database before the
 * home is built. They then wait for the welcome dialog, or for the move-cat dialog and its
 * confirmation, and finally for a scene child tagged with the expected UserCat. The third test
 * enters three bills through the edit screen, lays out the whole window, and checks that the three
 * cat views lie on screen without overlapping each other or the home controls. It then taps each
 * cat's centre and checks that the bottom panel opens for that same cat.
 */
package com.dranorix.kittykeeping.ui.home

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.ui.binding.ActivityBillEditBinding
import app.util.UserSession
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.fingerTap
import com.dranorix.kittykeeping.homeControls
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.tapRow
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.ui.dialog.MoveCatDialog
import com.dranorix.kittykeeping.ui.fragment.MainBottomFoodFragment
import com.dranorix.kittykeeping.ui.home.dialog.MainBottomDialog
import com.dranorix.kittykeeping.view.AbsoluteFrameLayout
import com.dranorix.kittykeeping.waitFor
import com.dranorix.kittykeeping.windowRect
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home's scene: a bill of a cat's category brings that cat, welcomed once, to stay in the scene;
 * cats living in another scene are asked into the one in use; each cat stands apart, its own tap target.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSceneTest {

    /**
     * Each test instance starts its own backend on a free port and points the API client at it
     * before any test body runs.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        // The app started through AppStart is closed first, then the backend it was talking to is
        // stopped.
        start.close()
        backend.stop()
    }

    @Test
    fun aBillOfTheOrangeCatsCategoryBringsItToTheScene() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        // The database is opened only long enough to insert the bill and is closed before the home
        // opens, so the home reads the data through its own connection.
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            db.billDao().insertBills(listOf(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; baseMoney = -12.5; day = System.currentTimeMillis() }))
        }
        db.close()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        waitFor { home.supportFragmentManager.fragments.any { it is CatCreatedDialog && it.view != null } }
        val welcome = home.supportFragmentManager.fragments.first { it is CatCreatedDialog }.requireView().findViewById<TextView>(R.id.textView28)
        // The full welcome text is passed as the failure message, so a mismatch shows what was
        // actually displayed.
        assertTrue(welcome.text.toString(), welcome.text.startsWith("嗷呜！出现了爱吃的橘猫！欢迎光临！"))
        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        // The view tag carries the UserCat, and a relation id of 1 identifies the cat that this
        // bill's category should bring.
        waitFor { scene.children.any { (it.tag as? UserCat)?.relationId == 1L } }
    }

    @Test
    fun catsOfAnotherSceneAreAskedIntoTheSceneInUse() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            // Theme 6 is a scene other than the one in use, which is why the home must ask before
            // showing this cat.
            db.userCatDao().insertUserCats(listOf(UserCat(themeId = 6, relationId = 2, userId = UserSession.currentUserId()).apply { baseImg = "cat_cow" }))
        }
        db.close()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        waitFor { home.supportFragmentManager.fragments.any { it is MoveCatDialog && it.view != null } }
        // No cat view is placed before the move is confirmed.
        assertTrue(scene.children.none { it.tag is UserCat })

        // Confirming the dialog is what moves the cat into the current scene, and the wait below
        // sees it arrive.
        home.supportFragmentManager.fragments.first { it is MoveCatDialog }.requireView().findViewById<android.view.View>(R.id.okBtn).performClick()
        waitFor { scene.children.any { (it.tag as? UserCat)?.relationId == 2L } }
    }

    @Test
    fun theCatsOfThreeBillsStandApartAndATapOnEachOpensItsOwnPanel() {
        val home = start.home()
        // 餐饮 38, 交通 15.5, 购物 199 from the home's 记一笔, typed on the keypad (row, column)
        for ((cate, keys) in listOf("餐饮" to listOf(0 to 2, 2 to 1), "交通" to listOf(0 to 0, 1 to 1, 3 to 0, 1 to 1), "购物" to listOf(0 to 0, 2 to 2, 2 to 2))) {
            // The home's new-bill button starts the edit activity, and its intent is opened
            // through AppStart.
            home.findViewById<View>(R.id.new_bill).performClick()
            val edit = start.open(shadowOf(home).nextStartedActivity)
            val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            // Selecting the category row before typing the amount ties each bill to its cat.
            tapRow(form.rvBillEdit, cate)
            form.simpleCalculateView.apply { keys.forEach { (r, c) -> tap(r, c) }; tap(3, 2) }
            waitFor { edit.isFinishing }
        }
        start.back(home)

        // the home laid out on the screen: its cats, and its controls over the scene
        val root = home.window.decorView
        val screen = home.resources.displayMetrics
        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        waitFor {
            // Measuring and laying out on every poll makes sure cat views added since the last
            // poll get real bounds before they are counted.
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, screen.widthPixels, screen.heightPixels)
            scene.children.count { it.tag is UserCat } == 3
        }
        // The map is keyed by relation id, so two views of the same cat would collapse into one
        // entry. The key-set check below catches that.
        val cats = scene.children.filter { it.tag is UserCat }.associate { (it.tag as UserCat).relationId to windowRect(it) }
        val controls = homeControls(home)
        assertEquals(setOf(1L, 2L, 3L), cats.keys)
        for ((id, at) in cats) {
            // A cat must have a non-zero width and fit wholly inside the screen rectangle.
            assertTrue("cat $id at $at", at.width() > 0 && Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(at))
            // Every pair of cats is checked in both directions, so no cat may overlap another.
            cats.filterKeys { it != id }.values.forEach { assertFalse("cat $id at $at covers one at $it", Rect.intersects(at, it)) }
            // No cat may overlap any of the home's controls. The control is named by its resource
            // entry in the failure message.
            controls.forEach { assertFalse("cat $id at $at covers ${home.resources.getResourceEntryName(it.id)}", Rect.intersects(at, windowRect(it))) }
        }

        // a finger's tap on each cat opens the panel of that cat
        for ((id, at) in cats) {
            // The tap lands on the exact centre of the cat's window rectangle, so it reaches
            // whichever view is topmost there.
            fingerTap(root, at.exactCenterX(), at.exactCenterY())
            // The panel only counts as open once its food fragment has been added as a child.
            waitFor { home.supportFragmentManager.fragments.any { it is MainBottomDialog && it.childFragmentManager.fragments.any { f -> f is MainBottomFoodFragment } } }
            val panel = home.supportFragmentManager.fragments.first { it is MainBottomDialog } as MainBottomDialog
            val food = panel.childFragmentManager.fragments.first { it is MainBottomFoodFragment }
            // The food fragment's ENTITY argument must belong to the cat that was tapped, and not
            // to some other cat.
            assertEquals(id, food.requireArguments().getParcelable<CatProp>("ENTITY")!!.relationId)
            panel.dismissAllowingStateLoss()
            // The dismissed panel has to leave before the next tap, otherwise first { } could
            // return the old panel.
            waitFor { home.supportFragmentManager.fragments.none { it is MainBottomDialog } }
        }
    }
}

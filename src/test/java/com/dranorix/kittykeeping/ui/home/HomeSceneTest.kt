package com.dranorix.kittykeeping.ui.home

import android.widget.TextView
import androidx.core.view.children
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.ui.dialog.MoveCatDialog
import com.dranorix.kittykeeping.view.AbsoluteFrameLayout
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home's scene: a bill of a cat's category brings that cat, welcomed once, to stay in the scene;
 * cats living in another scene are asked into the one in use.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSceneTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aBillOfTheOrangeCatsCategoryBringsItToTheScene() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            db.billDao().insertBills(listOf(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; baseMoney = -12.5; day = System.currentTimeMillis() }))
        }
        db.close()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        waitFor { home.supportFragmentManager.fragments.any { it is CatCreatedDialog && it.view != null } }
        val welcome = home.supportFragmentManager.fragments.first { it is CatCreatedDialog }.requireView().findViewById<TextView>(R.id.textView28)
        assertTrue(welcome.text.toString(), welcome.text.startsWith("嗷呜！出现了爱吃的橘猫！欢迎光临！"))
        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        waitFor { scene.children.any { (it.tag as? UserCat)?.relationId == 1L } }
    }

    @Test
    fun catsOfAnotherSceneAreAskedIntoTheSceneInUse() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            db.userCatDao().insertUserCats(listOf(UserCat(themeId = 6, relationId = 2, userId = UserSession.currentUserId()).apply { baseImg = "cat_cow" }))
        }
        db.close()

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        waitFor { home.supportFragmentManager.fragments.any { it is MoveCatDialog && it.view != null } }
        assertTrue(scene.children.none { it.tag is UserCat })

        home.supportFragmentManager.fragments.first { it is MoveCatDialog }.requireView().findViewById<android.view.View>(R.id.okBtn).performClick()
        waitFor { scene.children.any { (it.tag as? UserCat)?.relationId == 2L } }
    }
}

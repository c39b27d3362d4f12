package com.dranorix.kittykeeping.ui.theme

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.view.BuyConfirmDialog
import com.dranorix.kittykeeping.waitFor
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

/** A scene bought with coins costs its price and can be put in use; a VIP scene asks for VIP. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    private fun gold() = (runBlocking { AppContext().getCoinNum() } as Result.Success).data.goldNum

    /** The preview as the app opens it (ThemeActivity.start). */
    private fun preview(theme: Theme): ThemeActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ThemeActivity.start(host, theme)
        return Robolectric.buildActivity(ThemeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun aSceneBoughtWithCoinsIsPutInUseAndAVipSceneStaysLocked() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val coins = gold()

        val shop = preview(Theme(6, "森林小屋", 80, "", "", 0))
        shop.findViewById<View>(R.id.bugContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shop.supportFragmentManager.fragments.first { it is BuyConfirmDialog } as BuyConfirmDialog)
            .requireView().findViewById<TextView>(R.id.ok).performClick()
        waitFor { shop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(shop).resultCode)
        assertEquals(coins - 80, gold())

        val owned = preview(Theme(6, "森林小屋", 0, "", "", 0, owned = true))
        owned.findViewById<TextView>(R.id.usingBtn).performClick()
        waitFor { shadowOf(owned).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
        assertEquals(6, runBlocking { db.themeDao().getCurrentTheme() }?.themeId)
        db.close()

        val vip = preview(Theme(5, "星空主题", 0, "", "", 1, isVip = true, payType = 1, price = 6.0))
        vip.findViewById<View>(R.id.bugContainer).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(vip).nextStartedActivity.component?.className)
        assertEquals(coins - 80, gold())
    }
}

package com.dranorix.kittykeeping.ui.shop

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.adapter.WarehouseAdapter
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.ui.home.MainActivity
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

/** A prop held, picked in the warehouse and confirmed, is placed in the home's scene. */
@RunWith(RobolectricTestRunner::class)
class PropPlacementTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aPropPickedInTheWarehouseIsPlacedInTheScene() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        runBlocking { AppContext().buyProduct(3, 1) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val warehouse = Robolectric.buildActivity(WarehouseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WarehouseActivity::class.java).putExtra(WarehouseActivity.KEY_TAB, 1)).setup().get()
        val page = warehouse.supportFragmentManager.fragments.first { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (page.adapter as WarehouseAdapter).data.isNotEmpty() && page.childCount > 0 }
        page.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        warehouse.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is BuyProConfirmDialog }.requireView().findViewById<Button>(R.id.ok).performClick()
        waitFor { warehouse.isFinishing }

        val scene = home.findViewById<AbsoluteFrameLayout>(R.id.themeLayout)
        waitFor { scene.children.any { (it.tag as? CatProp)?.temporaryId == 3L } }
    }
}

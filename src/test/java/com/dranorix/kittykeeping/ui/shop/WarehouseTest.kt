/*
 * Checks that WarehouseActivity sorts held products by page. Product 1 and product 3 are bought
 * straight through AppContext before the activity is built. The first visible page must list only
 * 小鱼干 with the label "库存  1". After shopTheme is clicked, only 逗猫棒 is listed. page() looks up the
 * visible fragment on every call because clicking shopTheme changes which one that is.
 */
package com.dranorix.kittykeeping.ui.shop

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.adapter.WarehouseAdapter
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The warehouse lists what the member holds: foods on its first page, props on the second. */
@RunWith(RobolectricTestRunner::class)
class WarehouseTest {

    /**
     * The backend URL is set while this field is initialised and the backend is stopped after each
     * test.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theWarehouseListsTheFoodsAndPropsHeld() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        runBlocking {
            // Both purchases finish before the activity is built, so its first load already
            // includes them.
            AppContext().buyProduct(1, 1)
            AppContext().buyProduct(3, 1)
        }

        val warehouse = Robolectric.buildActivity(WarehouseActivity::class.java).setup().get()
        fun page(): RecyclerView = warehouse.supportFragmentManager.fragments.first { it.isVisible }
            .requireView().findViewById(R.id.recyclerView)
        waitFor { (page().adapter as WarehouseAdapter).data.isNotEmpty() && page().childCount > 0 }
        assertEquals(listOf("小鱼干"), (page().adapter as WarehouseAdapter).data.map { it.name })
        // The count label is compared as exact text, including the two spaces.
        assertEquals("库存  1", page().getChildAt(0).findViewById<TextView>(R.id.count).text.toString())

        warehouse.findViewById<TextView>(R.id.shopTheme).performClick()
        // The same wait as above, now against the page shown after the switch.
        waitFor { (page().adapter as WarehouseAdapter).data.isNotEmpty() && page().childCount > 0 }
        assertEquals(listOf("逗猫棒"), (page().adapter as WarehouseAdapter).data.map { it.name })
    }
}

/*
 * Signs in by device and collects three postcards through the API. It then opens the album from
 * the home's menu entry and checks the names its pages show, first in the default order and then
 * after tv_star is tapped.
 */
package com.dranorix.kittykeeping.ui.album

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.dranorix.kittykeeping.openMenuEntry
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.waitFor

/** The album lists the postcards collected, newest first, or by their stars. */
@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {

    /**
     * A fresh backend for each test; its base URL is published before any screen is built.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()


    /**
     * Each list child is a page with two name slots. Slots that are not shown are skipped, so
     * three cards over two pages give three names.
     */
    private fun names(list: RecyclerView): List<String> = (0 until list.childCount).flatMap { i ->
        val page = list.getChildAt(i)
        listOf(R.id.tv_name_one, R.id.tv_name_two).map { page.findViewById<TextView>(it) }
            .filter { it.isShown }.map { it.text.toString() }
    }

    @Test
    fun listsTheCollectedPostcardsByTimeAndByStars() {
        val api = AppContext()
        UserSession.saveUser((runBlocking { api.loginByDevice() } as Result.Success).data)
        // getWindCollect(0) must succeed all three times before the album is opened.
        repeat(3) { assertTrue(runBlocking { api.getWindCollect(0) } is Result.Success) }

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, openMenuEntry(home, R.id.tv_album)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rlv_album)
        // Three cards fill two pages, so two attached children mean the list has loaded.
        waitFor { list.childCount == 2 }
        assertEquals(listOf("樱花小巷", "雪山日出", "海边的猫"), names(list))

        activity.findViewById<TextView>(R.id.tv_star).performClick()
        waitFor { names(list).firstOrNull() == "雪山日出" }
        assertEquals(listOf("雪山日出", "樱花小巷", "海边的猫"), names(list))
    }
}

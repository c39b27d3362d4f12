/*
 * Checks that the two pop-ups the backend is told to run appear on the home, and that a tap on
 * each opens its page. A local backend is started and the API base URL is pointed at it. The user
 * signs in by device, the backend is given one activity and one dialog, and then the home is
 * built. Once both dialog fragments have views, the operation dialog's image is tapped and must
 * start the album. The activity dialog is tapped next and must start the web page, carrying the
 * activity's URL with a user id query and its title.
 */
package com.dranorix.kittykeeping.ui.home

import android.view.View
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.dialog.OperationDialog
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.album.AlbumActivity
import com.dranorix.kittykeeping.ui.home.dialog.ActDialog
import com.dranorix.kittykeeping.ui.user.WebViewActivity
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
import org.robolectric.Shadows.shadowOf

/** The activity and the pop-up the operators run show on the home when it opens; a tap on each opens its page. */
@RunWith(RobolectricTestRunner::class)
class HomePopupTest {

    /**
     * Port 0 lets the backend take any free port. The base URL property is set while the test
     * instance is built, so it is in place before the test body signs in.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theOperatorsActivityAndPopUpShowOnTheHomeAndOpenTheirPages() {
        // The cast to Result.Success throws if the device login failed, which ends the test at
        // this point.
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        backend.runActivity("", backend.baseUrl() + "act", "喵喵节")
        backend.runDialog("d1", "", AlbumActivity::class.java.name)

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = home.supportFragmentManager
        // Both fragments must be attached with views, so the count reaches 2 only once each pop-up
        // has been inflated.
        waitFor { fragments.fragments.count { (it is ActDialog || it is OperationDialog) && it.view != null } == 2 }

        fragments.fragments.first { it is OperationDialog }.requireView().findViewById<View>(R.id.imageView).performClick()
        assertEquals(AlbumActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        fragments.fragments.first { it is ActDialog }.requireView().performClick()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // Only the prefix is compared, because the userid value comes from the signed-in session.
        assertTrue(web.getStringExtra("URL")!!.startsWith(backend.baseUrl() + "act?userid="))
        assertEquals("喵喵节", web.getStringExtra("TITLE"))
    }
}

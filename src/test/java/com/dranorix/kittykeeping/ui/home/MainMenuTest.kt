/*
 * Opens the home's menu and lets one second of main-looper time pass, so delayed work such as the
 * slide-in runs. It then checks that the session records the cat guide as shown. Finally it taps
 * the album entry and expects the album activity to start.
 */
package com.dranorix.kittykeeping.ui.home

import android.os.Looper
import android.view.View
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.album.AlbumActivity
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
import java.time.Duration

/** The home's menu slides in with its cat guide the first time, and its album entry opens the album. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    /**
     * A backend per test instance, on a free port, with the API base URL set to it.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theMenuShowsItsGuideOnceAndOpensTheAlbum() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        home.findViewById<View>(R.id.menu).performClick()
        // idleFor advances the main looper's clock by one second, so delayed or animated work that
        // the menu posted runs before the flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The guide flag is stored in the user session, which is what lets the guide appear only
        // the first time.
        assertTrue(UserSession.isMainCatGuideShown())

        home.findViewById<View>(R.id.tv_album).performClick()
        // The album is started as a new activity, so the test reads the intent that was recorded.
        assertEquals(AlbumActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}

/*
 * Loads a SplashAd into a fresh FrameLayout and records every SplashAdListener and
 * SplashAgentListener call as a string, in order. For placement KP/KP, served by the LocalBackend,
 * the CSJ ad loads, shows and is exposed within one idle, and it closes after 6 s of looper time.
 * For KP/NONE, which has no configuration, only notShow and renderFail arrive and the container
 * stays empty. Each test starts and stops its own SDK and backend in setUp and tearDown.
 */
package com.library.zt.ad

import android.app.Activity
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.api.backend.LocalBackend
import com.library.zt.ZTSDK
import com.library.zt.ZtTestSdk
import com.library.zt.ad.listener.SplashAdListener
import com.library.zt.ad.listener.SplashAgentListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private lateinit var backend: LocalBackend
    /**
     * Both listeners write to this one list, so the order between ad callbacks and agent callbacks
     * is checked as well.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = ZtTestSdk.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = ZtTestSdk.stop(backend)

    /**
     * After loadAd, one idle of the main looper runs what was posted, so callers see the first
     * callbacks without waiting any longer.
     */
    private fun splash(page: String, location: String, activity: Activity): FrameLayout {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        SplashAd(PlacementParams().setPage(page).setLocation(location).setContainer(container).setTimeout(5000),
            object : SplashAdListener {
                override fun onAdShow() { events += "show" }
                override fun onAdExposure() { events += "exposure" }
                override fun onAdClicked() { events += "click" }
                override fun onAdClose() { events += "close" }
                override fun onRenderFail() { events += "renderFail" }
                override fun onAdSkip() { events += "skip" }
                // Ticks are not recorded, so the countdown adds no entries to events.
                override fun onAdTick(remain: Int) {}
            }).setAgentListener(object : SplashAgentListener {
                override fun onNotShow() { events += "notShow" }
                override fun onOverTime() { events += "overTime" }
                override fun onFail(errCode: Int, errMsg: String?) { events += "fail" }
                override fun onLoadStart(type: AdType) { events += "loadStart:$type" }
                override fun onLoadSuccess(type: AdType) { events += "loaded:$type" }
                override fun onLoadFail(type: AdType, errCode: Int, errMsg: String?) { events += "loadFail:$type" }
                override fun onLoadTime(type: AdType, time: Long) {}
                override fun onShow(type: AdType) { events += "shown:$type" }
                override fun onRenderFail(type: AdType, errCode: Int, errMsg: String?) { events += "renderFail:$type" }
                override fun onClicked(type: AdType) { events += "clicked:$type" }
                override fun onAdClose(type: AdType) { events += "closed:$type" }
                override fun onSkip(type: AdType) { events += "skipped:$type" }
            }).loadAd(activity)
        ShadowLooper.idleMainLooper()
        return container
    }

    @Test
    fun theServedSplashPlacementShowsItsNetworkAdAndClosesAfterTheCountdown() {
        // The config is refreshed from the backend first, and the wait ends once KP/KP is known
        // and AdManager has started.
        ZTSDK.refreshConfig()
        ZtTestSdk.waitFor { ZTSDK.has("KP", "KP") && AdManager.isStarted() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val container = splash("KP", "KP", activity)

        // Within that one idle, five entries arrive: load start and success for AD_TYPE_CSJ, the
        // ad's show, the agent's shown, and exposure. The ad view becomes the container's only
        // child.
        assertEquals(listOf("loadStart:AD_TYPE_CSJ", "loaded:AD_TYPE_CSJ", "show", "shown:AD_TYPE_CSJ", "exposure"), events)
        assertEquals(1, container.childCount)
        // Six seconds of looper time is past the 5000 ms timeout set in splash. After the first
        // five entries, the only new calls are the agent's close followed by the ad's close.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(listOf("closed:AD_TYPE_CSJ", "close"), events.drop(5))
    }

    @Test
    fun aPlacementWithoutConfigurationShowsNothingAndEndsTheSplash() {
        ZTSDK.refreshConfig()
        // Only AdManager's start is awaited, because KP/NONE has no configuration to wait for.
        ZtTestSdk.waitFor { AdManager.isStarted() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val container = splash("KP", "NONE", activity)

        // The agent's notShow comes before the ad's renderFail, and no load is ever started.
        assertEquals(listOf("notShow", "renderFail"), events)
        assertEquals(0, container.childCount)
    }
}

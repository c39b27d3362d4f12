/*
 * Starts the SDK against a LocalBackend and refreshes its config. It then waits until placement
 * WC/CFJLSP is known and AdManager has started, and asks for a reward video at WC/NONE. That
 * placement has nothing configured, so it must report renderFail alone, with no show, reward or
 * close.
 */
package com.library.zt.ad

import android.app.Activity
import app.api.backend.LocalBackend
import com.library.zt.ZTSDK
import com.library.zt.ZtTestSdk
import com.library.zt.ad.listener.RewardVideoAdListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RewardVideoAdTest {
    private lateinit var backend: LocalBackend
    /**
     * Records listener calls in order; exposure and clicks are not recorded.
     */
    private val events = mutableListOf<String>()
    private val listener = object : RewardVideoAdListener {
        override fun onAdShow() { events += "show" }
        override fun onAdExposure() {}
        override fun onAdClicked() {}
        override fun onAdClose() { events += "close" }
        override fun onRenderFail() { events += "renderFail" }
        override fun onVideoComplete() { events += "complete" }
        override fun onReward() { events += "reward" }
    }

    @Before
    fun setUp() {
        backend = ZtTestSdk.start(RuntimeEnvironment.getApplication())
        ZTSDK.refreshConfig()
        ZtTestSdk.waitFor { ZTSDK.has("WC", "CFJLSP") && AdManager.isStarted() }
    }

    @After
    fun tearDown() = ZtTestSdk.stop(backend)

    @Test
    fun aPlacementWithoutAdsFailsAndGrantsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        AdManager.showRewardVideo(activity, "WC", "NONE", listener)
        // Advancing 4 s of looper time lets delayed callbacks fire before the check.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)

        assertEquals(listOf("renderFail"), events)
    }
}

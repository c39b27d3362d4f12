/*
 * Exercises MobAgent's event storage and upload against a LocalBackend. An ad event is stored,
 * then sent under path adv when uploadAd is called, and then removed. A record resent after two
 * failures is not returned by getRetryable. General events stay stored until the twentieth
 * arrives, and then all twenty are uploaded under path stat.
 */
package com.library.zt.agent

import org.robolectric.RuntimeEnvironment
import app.api.backend.LocalBackend
import com.library.zt.ZTConfigure
import com.library.zt.ZtTestSdk
import com.library.zt.agent.data.AgentData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobAgentTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = ZtTestSdk.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = ZtTestSdk.stop(backend)

    // Only this test's own events are counted: an event an earlier test left on the SDK's threads
    // may still be saved into this test's database and uploaded with it.
    private fun stored(type: Int, page: String) =
        ZTConfigure.getAgentDataDao().getRetryable(type, System.currentTimeMillis()).count { it.page == page }

    /**
     * Returns the records the backend received for this page, each a map from field names to
     * values.
     */
    private fun uploaded(page: String) = backend.agentRecords().filter { it["page"] == page }

    @Test
    fun anAdEventIsStoredThenUploadedOnDemandAndDropped() {
        MobAgent.onAdEvent("AGENT", "KP", "view", "{\"status\":\"success\"}")
        // The ad event is counted with type 0.
        ZtTestSdk.waitFor { stored(0, "AGENT") == 1 }

        MobAgent.uploadAd()

        // Both must hold at once: the record reached the backend, and it is gone from storage.
        ZtTestSdk.waitFor { uploaded("AGENT").isNotEmpty() && stored(0, "AGENT") == 0 }
        val record = uploaded("AGENT").single()
        assertEquals("adv", record["path"])
        assertEquals(listOf("AGENT", "KP", "view"), listOf(record["page"], record["target"], record["action"]))
    }

    @Test
    fun aRecordBeingSentAgainAfterTwoFailuresIsNotHandedOutTwice() {
        // The record goes through two updateStatus(2) calls and gets a fail time 2 × 60 × 60 ×
        // 1000 = 7,200,000 ms ago. It then takes updateStatus(1) before being inserted.
        val record = AgentData("resent", 1, "RESENT", null, null, null, "bill", "tap", null, null, null, null, null)
        repeat(2) { record.updateStatus(2) }
        record.setFailTime(System.currentTimeMillis() - 2 * 60 * 60 * 1000L)
        record.updateStatus(1)
        ZTConfigure.getAgentDataDao().insert(record)

        assertEquals(0, stored(1, "RESENT"))
    }

    @Test
    fun generalEventsWaitForABatchOfTwenty() {
        // Nineteen type-1 events are stored, and 200 ms later none of them has reached the
        // backend.
        repeat(19) { MobAgent.onEvent("home", "bill", "tap") }
        ZtTestSdk.waitFor { stored(1, "home") == 19 }
        Thread.sleep(200)
        assertEquals(0, uploaded("home").size)

        // The twentieth event makes all twenty upload, after which none of them is left in
        // storage.
        MobAgent.onEvent("home", "bill", "tap")

        ZtTestSdk.waitFor { uploaded("home").size == 20 && stored(1, "home") == 0 }
        assertEquals(setOf("stat"), uploaded("home").map { it["path"] }.toSet())
    }
}

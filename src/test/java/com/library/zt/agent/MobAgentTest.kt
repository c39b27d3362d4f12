package com.library.zt.agent

import org.robolectric.RuntimeEnvironment
import app.api.backend.LocalBackend
import com.library.zt.ZTConfigure
import com.library.zt.ZtTestSdk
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

    private fun stored(type: Int) =
        ZTConfigure.getAgentDataDao().countRetryable(type, System.currentTimeMillis())

    @Test
    fun anAdEventIsStoredThenUploadedOnDemandAndDropped() {
        MobAgent.onAdEvent("KP", "KP", "view", "{\"status\":\"success\"}")
        ZtTestSdk.waitFor { stored(0) == 1 }

        MobAgent.uploadAd()

        ZtTestSdk.waitFor { backend.agentRecords().isNotEmpty() && stored(0) == 0 }
        val record = backend.agentRecords().single()
        assertEquals("adv", record["path"])
        assertEquals(listOf("KP", "KP", "view"), listOf(record["page"], record["target"], record["action"]))
    }

    @Test
    fun generalEventsWaitForABatchOfTwenty() {
        repeat(19) { MobAgent.onEvent("home", "bill", "tap") }
        ZtTestSdk.waitFor { stored(1) == 19 }
        Thread.sleep(200)
        assertEquals(0, backend.agentRecords().size)

        MobAgent.onEvent("home", "bill", "tap")

        ZtTestSdk.waitFor { backend.agentRecords().size == 20 && stored(1) == 0 }
        assertEquals(setOf("stat"), backend.agentRecords().map { it["path"] }.toSet())
    }
}

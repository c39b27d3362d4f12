package com.library.zt

import android.content.Context
import app.api.ApiClient
import app.api.backend.LocalBackend
import com.library.zt.agent.MobAgent
import com.library.zt.database.ZTDatabase
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the ZT SDK for one test against a LocalBackend on this machine, the way
 * KittyApplication.initSdk does, and takes it down again. ZTConfigure keeps the first instance
 * for the whole process (one Application per process on a device); the test sandbox outlives an
 * Application, so the instance of the previous test is cleared first.
 */
object ZtTestSdk {
    fun start(context: Context): LocalBackend {
        clear()
        val backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        ZTConfigure.init(context, "test-app", "test", false)
        MobAgent.getInstance().init(context)
        return backend
    }

    fun stop(backend: LocalBackend) {
        clear()
        backend.stop()
        System.clearProperty(ApiClient.BASE_URL_SETTING)
    }

    fun clear() {
        val field = ZTConfigure::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val old = field.get(null) as ZTConfigure? ?: return
        (ZTConfigure::class.java.getDeclaredField("database").apply { isAccessible = true }.get(old) as ZTDatabase).close()
        field.set(null, null)
    }

    /** The version the SDK's open database is at. */
    fun version(): Int {
        val configure = ZTConfigure.getInstance()
        val db = ZTConfigure::class.java.getDeclaredField("database").apply { isAccessible = true }.get(configure) as ZTDatabase
        return db.openHelper.writableDatabase.version
    }

    /** Runs the main looper until [done] holds (work on other threads included), at most 30 s (a loaded machine is slow). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

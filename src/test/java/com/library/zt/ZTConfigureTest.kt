/*
 * Builds a version-3 database file by hand under the name the SDK opens, with one pending
 * agent_data row, then starts the SDK through ZtTestSdk. The test checks that the file ends up at
 * version 6, that the row is still counted as retryable, and that no ad is served. tearDown closes
 * that database and clears the SDK's kept instance through ZtTestSdk.stop.
 */
package com.library.zt

import android.database.sqlite.SQLiteDatabase
import app.api.backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZTConfigureTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * backend stays null until start returns, so tearDown skips stop if the test failed before
     * that point.
     */
    private var backend: LocalBackend? = null

    @After
    fun tearDown() {
        backend?.let { ZtTestSdk.stop(it) }
    }

    @Test
    fun aVersion3DatabaseOpensAt6KeepingTheEventsNotYetUploaded() {
        // The databases directory is created first, because openOrCreateDatabase does not create
        // missing parent folders.
        val file = app.getDatabasePath("zhongtai_database.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE ad_info (id INTEGER PRIMARY KEY, page TEXT, location TEXT, probability INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE ad_data (id TEXT NOT NULL PRIMARY KEY, ad_info_id INTEGER NOT NULL DEFAULT 0, widget INTEGER NOT NULL, skip_type TEXT, page TEXT, page_params TEXT)")
            db.execSQL("CREATE TABLE agent_data (id TEXT NOT NULL PRIMARY KEY, type INTEGER NOT NULL, page TEXT, page_params TEXT, parent_page TEXT, parent_params TEXT, target TEXT, action TEXT, action_params TEXT, trigger_time INTEGER NOT NULL, user_id TEXT, item_id TEXT, network TEXT, ip TEXT, status INTEGER NOT NULL, count INTEGER NOT NULL, fail_time INTEGER NOT NULL, update_time INTEGER NOT NULL DEFAULT 0)")
            // The single event row has type 0, status 0, count 0 and fail_time 0, and it leaves
            // update_time to its column default of 0.
            db.execSQL("INSERT INTO agent_data (id, type, page, target, action, trigger_time, status, count, fail_time) VALUES ('e1', 0, 'KP', 'KP', 'view', 1, 0, 0, 0)")
            // Stamping version 3 makes the SDK upgrade the file to 6 rather than create it anew,
            // and the event row survives the upgrade.
            db.version = 3
        }

        backend = ZtTestSdk.start(app)

        val now = System.currentTimeMillis()
        assertEquals(1, ZTConfigure.getAgentDataDao().countRetryable(0, now))
        // ad_info and ad_data are created empty, so no ad is found for KP/KP.
        assertEquals(0, ZTConfigure.getAdDataDao().getAds("KP", "KP", now).size)
        assertEquals(6, ZtTestSdk.version())
    }
}

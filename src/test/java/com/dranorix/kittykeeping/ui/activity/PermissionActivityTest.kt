/*
 * Checks the permission screen's result both for a request that is partly refused and for
 * permissions that are already granted.
 */
package com.dranorix.kittykeeping.ui.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun start() = Robolectric.buildActivity(
        PermissionActivity::class.java,
        PermissionActivity.createIntent(RuntimeEnvironment.getApplication(), perms)
    ).setup().get()

    @Test
    fun grantedIsResultOkAndARefusalIsCanceled() {
        // Robolectric records the request instead of showing a dialog, so the test answers it
        // itself, granting write and refusing read.
        val refused = start()
        val request = shadowOf(refused).lastRequestedPermission
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // One refusal out of two requested permissions is enough for RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)

        // With both permissions granted beforehand, the second screen sets RESULT_OK and finishes
        // on its own, without any request being answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        val granted = start()
        assertEquals(Activity.RESULT_OK, shadowOf(granted).resultCode)
        assertEquals(true, granted.isFinishing)
    }
}

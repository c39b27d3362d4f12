package com.dranorix.kittykeeping.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.binding.TodayBillDialogBinding
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.activity.PermissionActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.home.TodayBillDialog
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Sharing today's bill picture from the home's ticket: QQ asks for the storage permission first, and once
 * it is granted the picture goes to the share SDK (its stand-in sends it to QQ).
 */
@RunWith(RobolectricTestRunner::class)
class BillShareTest {
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @Before
    fun signIn() = runBlocking {
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
    }

    @After
    fun stop() {
        UserSession.clearUser()
        backend.stop()
    }

    @Test
    fun theTicketsPictureGoesToQqOnceStorageIsGranted() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(home.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        home.findViewById<View>(R.id.small_ticket_layout).performClick()
        waitFor { home.supportFragmentManager.fragments.any { it is TodayBillDialog && it.view != null } }
        val ticket = home.supportFragmentManager.fragments.filterIsInstance<TodayBillDialog>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the slip's slide in
        TodayBillDialogBinding.bind(ticket.requireView()).labelView2.performClick()
        waitFor { ticket.childFragmentManager.fragments.any { it is TodayBillShareDialog && it.view != null } }
        val share = ticket.childFragmentManager.fragments.filterIsInstance<TodayBillShareDialog>().single()

        share.requireView().findViewById<View>(R.id.imageView49).performClick()
        val ask = shadowOf(home).nextStartedActivityForResult.intent
        shadowOf(home.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup().get()
        shadowOf(home).receiveResult(ask, shadowOf(permission).resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(home).nextStartedActivity
        assertEquals(Activity.RESULT_OK, shadowOf(permission).resultCode)
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mobileqq", sent.`package`)
        assertNotNull(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}

package com.dranorix.kittykeeping.ui.dialog

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import com.dranorix.kittykeeping.ui.user.SettingActivity
import com.youqi.miaomiao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Sharing today's bill picture hands the picture to the share SDK (its stand-in sends it to WeChat). */
@RunWith(RobolectricTestRunner::class)
class BillShareTest {
    @Test
    fun theBillImageGoesToWeChat() {
        val host = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        val dialog = TodayBillShareDialog.newInstance(picture)
        dialog.showAllowingStateLoss(host.supportFragmentManager)
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<android.view.View>(R.id.imageView48).performClick()
        ShadowLooper.idleMainLooper()

        val sent = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        assertNotNull(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}

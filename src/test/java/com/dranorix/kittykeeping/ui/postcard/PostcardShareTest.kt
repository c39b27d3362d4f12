/*
 * Shares a collected postcard in two ways and checks what each share sends out. The home helper
 * installs the sharing target's package, and collect opens the outing screen from the menu and
 * waits for a rating. shareToWeChat finds the one share panel of the given type, checks its four
 * targets, taps the first, and checks the send intent it starts. The first test also reads the
 * home's coins before sharing and expects 60 more once the share succeeds. The second test reaches
 * the postcard through the album and its detail page.
 */
package com.dranorix.kittykeeping.ui.postcard

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.ui.dialog.ShareLandscapeDialog
import app.ui.dialog.SharePostcardDialog
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.openMenuEntry
import com.dranorix.kittykeeping.ui.album.AlbumActivity
import com.dranorix.kittykeeping.ui.album.AlbumDetailActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.view.RatingBarView
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A postcard collected while out is shared from its card (its first share's coins reach the home) and from the album. */
@RunWith(RobolectricTestRunner::class)
class PostcardShareTest {
    /**
     * A backend per test instance on a free port, with the API base URL set to it.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        // The app is closed first, then the backend it talked to is stopped.
        start.close()
        backend.stop()
    }

    /** A new member's home, with WeChat on the phone. */
    private fun home(): MainActivity = start.home().also {
        // Registering the package lets the share panel find its target on the test's package
        // manager.
        shadowOf(it.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
    }

    /** From the home menu, 外出: one postcard is collected (采风). */
    private fun collect(home: MainActivity): CollectingWindActivity {
        // The menu entry's intent is opened through AppStart and cast to the collecting screen.
        val wind = start.open(openMenuEntry(home, R.id.tv_out)) as CollectingWindActivity
        wind.findViewById<View>(R.id.tv_collect).performClick()
        // A rating above zero is the sign that the collect has finished.
        waitFor { wind.findViewById<RatingBarView>(R.id.ratingBarView).rating > 0 }
        return wind
    }

    /** Taps 微信 on the share panel of [type] that [screen] shows (its four targets drawn, with a size): the stand-in sends the picture to WeChat. */
    private fun shareToWeChat(screen: FragmentActivity, type: Class<*>) {
        // Idling lets the share dialog that the tap posted get attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the panel is missing or shown twice.
        val panel = screen.supportFragmentManager.fragments.single { type.isInstance(it) }
        for (id in intArrayOf(R.id.imageView48, R.id.imageView49, R.id.imageView51, R.id.imageView53)) {
            val target = panel.requireView().findViewById<ImageView>(id)
            assertNotNull(target.drawable)
            // A zero measured size would mean the target is not laid out, so it could not be
            // tapped.
            assertTrue(target.measuredWidth > 0 && target.measuredHeight > 0)
        }
        panel.requireView().findViewById<View>(R.id.imageView48).performClick()
        // The tap's result is a started activity, recorded on the screen's shadow.
        val sent = shadowOf(screen as Activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        // The picture travels as a content Uri in EXTRA_STREAM, so a missing stream fails the
        // share.
        assertNotNull(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun aPostcardSharedFromItsCardEarnsCoinsShownOnTheHome() {
        val home = home()
        waitFor { home.homeViewModel.coins.value != null }
        // The coin count is read before the share, so the later check compares against this
        // number. For example, 100 read here must later show as 160.
        val coins = home.homeViewModel.coins.value!!
        val wind = collect(home)

        wind.findViewById<View>(R.id.windShareIv).performClick()
        shareToWeChat(wind, ShareLandscapeDialog::class.java)
        // The success toast names the 60-coin reward, and it confirms the share was credited.
        waitFor { ShadowToast.getTextOfLatestToast() == "分享成功，60喵饼已到帐，请查收~" }

        start.back(home)
        // Going back to the home must refresh its coin label to the earlier count plus 60.
        waitFor { home.findViewById<TextView>(R.id.coins).text.toString() == "${coins + 60}" }
    }

    @Test
    fun aPostcardOfTheAlbumIsShared() {
        val home = home()
        collect(home)
        start.back(home)
        val album = start.open(openMenuEntry(home, R.id.tv_album)) as AlbumActivity
        val list = album.findViewById<RecyclerView>(R.id.rlv_album)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // The first album row's inner view is the tap target that opens the postcard detail.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_one).performClick()
        val detail = start.open(shadowOf(album).nextStartedActivity) as AlbumDetailActivity

        detail.findViewById<View>(R.id.iv_share).performClick()
        shareToWeChat(detail, SharePostcardDialog::class.java)
    }
}

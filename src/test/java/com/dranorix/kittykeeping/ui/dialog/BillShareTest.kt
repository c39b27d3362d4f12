/*
 * Records fourteen one-unit bills from the home screen, then checks today's ticket dialog for
 * layout, scrolling and sharing, with native graphics. Dialog windows are measured and laid out to
 * the display size by laidOut before any window rectangle is compared with the screen. Sharing
 * runs in two stages: the share button opens a child share dialog, and its button first starts a
 * permission screen for a result; only after that result is fed back does the home start the
 * ACTION_SEND intent, whose attached picture is decoded and sampled.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.ui.binding.ActivityBillEditBinding
import app.ui.binding.DialogShareTodayBillBinding
import app.ui.binding.TodayBillDialogBinding
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.ui.activity.PermissionActivity
import com.dranorix.kittykeeping.ui.bill.tap
import com.dranorix.kittykeeping.ui.home.TodayBillDialog
import com.dranorix.kittykeeping.waitFor
import com.dranorix.kittykeeping.windowRect
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Today's ticket on a busy day, from the home: its bill rows scroll between its title and its figures with
 * 编辑/分享 on the screen; its picture fits above the share panel's buttons, and once storage is granted
 * it goes to QQ (the share SDK's stand-in) with its words on a light ground.
 */
@RunWith(RobolectricTestRunner::class)
class BillShareTest {
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBusyDaysTicketKeepsItsButtonsOnScreenAndItsPictureGoesToQqWithItsWords() {
        val home = start.home()
        // Registers an installed package with this name so the share's target app is found on the
        // device.
        shadowOf(home.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        repeat(14) { // 14 bills of 1 from the home's 记一笔
            home.findViewById<View>(R.id.new_bill).performClick()
            val edit = start.open(shadowOf(home).nextStartedActivity)
            val form = ActivityBillEditBinding.bind(edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            waitFor { (form.rvBillEdit.adapter?.itemCount ?: 0) > 1 }
            // Enters 1 and presses done, which saves the bill and finishes the editor.
            form.simpleCalculateView.apply { tap(0, 0); tap(3, 2) }
            waitFor { edit.isFinishing }
        }
        start.back(home)
        home.findViewById<View>(R.id.small_ticket_layout).performClick()
        waitFor { home.supportFragmentManager.fragments.any { it is TodayBillDialog && it.view != null } }
        val ticket = home.supportFragmentManager.fragments.filterIsInstance<TodayBillDialog>().single()
        // Three seconds of looper time let the slide-in finish, so the positions measured next are
        // final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the slip's slide in
        val screen = home.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
        // Measures a window's root exactly at the display size and lays it out at the origin, so
        // windowRect values line up with the screen rectangle.
        fun laidOut(root: View) = root.apply {
            measure(View.MeasureSpec.makeMeasureSpec(screen.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.height(), View.MeasureSpec.EXACTLY))
            layout(0, 0, screen.width(), screen.height())
        }
        laidOut(ticket.dialog!!.window!!.decorView)
        val slip = TodayBillDialogBinding.bind(ticket.requireView())
        val rows = windowRect(slip.recyclerView)
        listOf(slip.textView27, slip.editButton, slip.shareButton).forEach { assertTrue(screen.contains(windowRect(it))) }
        // a finger drags the rows up: they scroll, and the ticket stays
        val t = SystemClock.uptimeMillis()
        // Each event shares down time t, comes 30 ms after the one before, and sits 1/12 of the
        // list's height higher; at i = 10 the finger is 10/12 of the way up from the list's bottom
        // edge.
        fun drag(action: Int, i: Int) = ticket.dialog!!.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * i, action, rows.exactCenterX(), rows.bottom - 1f - rows.height() * i / 12f, 0))
        drag(MotionEvent.ACTION_DOWN, 0); (1..10).forEach { drag(MotionEvent.ACTION_MOVE, it) }; drag(MotionEvent.ACTION_UP, 10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // A positive scroll offset shows the rows moved, and isAdded shows the drag did not
        // dismiss the ticket.
        assertTrue(slip.recyclerView.computeVerticalScrollOffset() > 0 && ticket.isAdded)

        slip.shareButton.performClick()
        // The share panel is a child fragment of the ticket, so it is looked up in the ticket's
        // childFragmentManager.
        waitFor { ticket.childFragmentManager.fragments.any { it is TodayBillShareDialog && it.view?.isAttachedToWindow == true } }
        val share = ticket.childFragmentManager.fragments.filterIsInstance<TodayBillShareDialog>().single()
        laidOut(share.dialog!!.window!!.decorView)
        val panel = DialogShareTodayBillBinding.bind(share.requireView())
        // The picture ends at or above the top of the first button.
        assertTrue(windowRect(panel.imageView).bottom <= windowRect(panel.imageView48).top)
        listOf(panel.imageView48, panel.imageView49, panel.imageView51, panel.imageView53).forEach { assertTrue(screen.contains(windowRect(it))) }

        panel.imageView49.performClick()
        // The button's first effect is a start-for-result of the permission screen, taken here so
        // it can be replayed by hand.
        val ask = shadowOf(home).nextStartedActivityForResult.intent
        // Permissions are granted before PermissionActivity is built, so the result it sets comes
        // out as RESULT_OK, asserted below.
        shadowOf(home.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup().get()
        // Hands that result code back to the home for the same intent; idling then lets the share
        // go on to start its send.
        shadowOf(home).receiveResult(ask, shadowOf(permission).resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(home).nextStartedActivity
        assertEquals(Activity.RESULT_OK, shadowOf(permission).resultCode)
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mobileqq", sent.`package`)
        // where the picture shows 今日结余, light ground and dark words
        val picture = File(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Reads the title's rectangle from the picture, moved down by how much taller the picture
        // is than the detail layout: for a 2000-pixel picture and a 1500-pixel layout, it is read
        // 500 pixels below the title's own top.
        val words = slip.textView27.run { IntArray(width * height).also { picture.getPixels(it, 0, width, left, top + picture.height - slip.billDetailLayout.height, width, height) } }
        // A red channel above 224 marks a light ground and one below 128 marks dark writing; both
        // must appear.
        assertTrue(words.any { Color.red(it) > 224 } && words.any { Color.red(it) < 128 })
        // the 14th bill's row, beyond the rows the ticket shows, has its words in the picture
        val last = slip.recyclerView.run { val row = getChildAt(0).height; Rect(left, top + 13 * row, right, top + 14 * row) }
        // The row must fit inside the picture, which means the picture holds all 14 rows, and it
        // must contain at least one dark pixel.
        assertTrue(Rect(0, 0, picture.width, picture.height).contains(last) && IntArray(last.width() * last.height()).also { picture.getPixels(it, 0, last.width(), last.left, last.top, last.width(), last.height()) }.any { Color.red(it) < 128 })
    }
}

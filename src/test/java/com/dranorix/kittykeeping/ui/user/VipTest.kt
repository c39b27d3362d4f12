/*
 * Exercises the VIP gates for a device-signed-in member without VIP, each test on its own
 * LocalBackend with the session cleared after it. The VIP page must list two plans and two pay
 * ways, and a submitted purchase must end unpaid. The password lock shows a VIP hint that leads to
 * VipActivity. The custom reminder text stays hidden and unchecked. The bill calendar, past its
 * trial, shows the hint and closes when that is dismissed.
 */
package com.dranorix.kittykeeping.ui.user

import android.content.pm.PackageInfo
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.core.common.util.AppSettings
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.ui.activity.password.PasswordActivity
import com.dranorix.kittykeeping.ui.activity.remind.BillRemindSettingActivity
import com.dranorix.kittykeeping.ui.bill.BillCalendarActivity
import com.dranorix.kittykeeping.ui.dialog.VipHintDialog
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The VIP page as a member without VIP sees it: the plans, a purchase that stays unpaid, VIP features still locked. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    private lateinit var backend: LocalBackend

    @Before
    fun signIn() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        val user = runBlocking { AppContext().loginByDevice() }
        UserSession.saveUser((user as Result.Success<User>).data)
    }

    @After
    fun stop() {
        UserSession.clearUser()
        backend.stop()
    }

    private fun settle() {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun thePlansShowAndAPurchaseEndsUnpaid() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // Registers a package named com.tencent.mm with the shadow package manager, so a check for
        // that package finds it installed.
        shadowOf(vip.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        settle()
        val plans = vip.findViewById<RecyclerView>(R.id.schemeRv)
        // Two plans are expected, and the expiry starts at the not-opened text.
        assertEquals(2, plans.adapter!!.itemCount)
        assertEquals(vip.getString(R.string.not_opened), vip.findViewById<TextView>(R.id.tv_expire).text.toString())
        // An exact width lets the pay way rows lay out with real positions for the edge check
        // below; a height spec of 0 is unspecified.
        val ways = vip.findViewById<RecyclerView>(R.id.rv_pay_way).apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, 400) }
        assertEquals(2, ways.childCount)
        for (i in 0 until ways.childCount) ways.getChildAt(i).run { // each pay way's box stands just before its own word
            // right <= left means the check box ends at or before the point where its name begins,
            // so the two never overlap.
            assertTrue(findViewById<View>(R.id.cb_choose).right <= findViewById<View>(R.id.tv_name).left)
        }

        plans.measure(0, 0)
        plans.layout(0, 0, 1080, 400)
        // The first plan is chosen before submitting.
        plans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        vip.findViewById<View>(R.id.tv_submit).performClick()
        settle()

        // The toast reports the pay as cancelled, and VIP stays off both in the session and on the
        // page.
        assertEquals("您取消支付了哦~", ShadowToast.getTextOfLatestToast())
        assertFalse(UserSession.isVip())
        assertEquals(vip.getString(R.string.not_opened), vip.findViewById<TextView>(R.id.tv_expire).text.toString())
    }

    @Test
    fun thePasswordLockStaysLockedWithoutVip() {
        val settings = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        // Turning the password on without VIP leaves it disabled and shows the VIP hint instead.
        settings.findViewById<View>(R.id.view_password).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(UserSession.isPasswordEnabled)
        val hint = settings.supportFragmentManager.fragments.first { it is VipHintDialog }
        hint.requireView().findViewById<View>(R.id.openTv).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun theCustomReminderTextStaysLockedWithoutVip() {
        val settings = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start records its intent on the bare activity, and the reminder screen is built from
        // that intent.
        BillRemindSettingActivity.start(settings, null)
        val remind = Robolectric.buildActivity(BillRemindSettingActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().get()
        // Without VIP the custom text row is hidden, and tapping its area neither checks the box
        // nor starts a screen.
        assertEquals(View.GONE, remind.findViewById<View>(R.id.rl_custom).visibility)
        remind.findViewById<View>(R.id.view_custom).performClick()
        assertFalse(remind.findViewById<CheckBox>(R.id.cb_custom).isChecked)
        assertNull(shadowOf(remind).nextStartedActivity)
    }

    @Test
    fun theBillCalendarClosesOnceItsTrialIsOver() {
        // the seven-day trial began eight days ago
        AppSettings.setTrialStartTime(System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000L)
        // The start time set above lies 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms before now.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        BillCalendarActivity.start(list)
        val calendar = Robolectric.buildActivity(BillCalendarActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Idling lets the calendar show the VIP hint once it finds the trial over.
        ShadowLooper.idleMainLooper()
        val hint = calendar.supportFragmentManager.fragments.first { it is VipHintDialog }
        // Closing the hint, instead of opening VIP, finishes the calendar.
        hint.requireView().findViewById<View>(R.id.close).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(calendar.isFinishing)
    }
}

/*
 * Sets a daily reminder from the settings list and checks that the settings screen shows it again.
 * Each test signs in by device on its own LocalBackend before anything is built. settle drains the
 * main looper while work from other threads posts back. The first test saves through
 * BillRemindSettingActivity and has the settings reload by pausing and resuming it. The second
 * reopens the time picker and confirms it without turning a wheel.
 */
package com.dranorix.kittykeeping.ui.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.contrarywind.view.WheelView
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.ui.activity.remind.BillRemindSettingActivity
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A daily reminder time chosen in the settings is saved with the server and shown again. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private lateinit var backend: LocalBackend

    @Before
    fun signIn() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        // Uses the server's device sign-in; the cast fails the setup if that call did not succeed.
        val user = runBlocking { AppContext().loginByDevice() }
        UserSession.saveUser((user as Result.Success<User>).data)
    }

    @After
    fun stop() {
        // Clearing the session keeps this test's user from reaching a later test.
        UserSession.clearUser()
        backend.stop()
    }

    private fun settle() {
        // Fifty rounds of idling with 20 ms sleeps, about a second, give other threads time to
        // post back; the last idle runs whatever the final sleep let in.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun reminderRow(settings: SettingActivity): View {
        val list = settings.findViewById<RecyclerView>(R.id.rlv_setting)
        // measure(0, 0) is an unspecified measure; the fixed layout then gives the list room to
        // bind its rows, and !! fails if position 2, the reminder row, has no view holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(2)!!.itemView
    }

    @Test
    fun aDailyReminderTimeIsSavedAndShownAgain() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        settle()
        val settings = controller.get()
        reminderRow(settings).performClick()
        // The reminder screen is built from the intent the tapped row recorded.
        val remind = Robolectric.buildActivity(BillRemindSettingActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().get()
        remind.findViewById<View>(R.id.tv_remind_time).performClick()
        // Wheel positions 8 and 3 are expected to read as 每天8:30 once confirmed.
        remind.findViewById<WheelView>(R.id.options1).setCurrentItem(8)
        remind.findViewById<WheelView>(R.id.options2).setCurrentItem(3)
        remind.findViewById<View>(R.id.iv_confirm).performClick()
        assertEquals("每天8:30", remind.findViewById<TextView>(R.id.tv_remind_time).text.toString())
        remind.findViewById<View>(R.id.tv_save).performClick()
        settle()
        assertTrue(remind.isFinishing)

        // The settings screen is paused and resumed, as when coming back from the reminder screen,
        // before its row is read again.
        controller.pause().resume()
        settle()
        assertEquals("每天8:30", reminderRow(settings).findViewById<TextView>(R.id.tv_right_hint).text.toString())
    }

    @Test
    fun theTimePickerOpensAgainOnTheMinuteChosen() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settle()
        reminderRow(settings).performClick()
        val remind = Robolectric.buildActivity(BillRemindSettingActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().get()
        remind.findViewById<View>(R.id.tv_remind_time).performClick()
        remind.findViewById<WheelView>(R.id.options1).setCurrentItem(8)
        remind.findViewById<WheelView>(R.id.options2).setCurrentItem(3)
        remind.findViewById<View>(R.id.iv_confirm).performClick()
        // The picker is opened and confirmed again without turning a wheel, so the text stays
        // 每天8:30 only if it reopens on the wheels last confirmed.
        remind.findViewById<View>(R.id.tv_remind_time).performClick()
        remind.findViewById<View>(R.id.iv_confirm).performClick()
        assertEquals("每天8:30", remind.findViewById<TextView>(R.id.tv_remind_time).text.toString())
    }
}

/*
 * Opens settings rows and checks that personalisation choices stay in AppSettings across fresh
 * screens. openRow builds the settings screen, lays its list out, taps one row and returns the
 * intent that row starts. Row 1 leads to IndividualizationActivity and row 5 to AboutActivity.
 * AppSettings outlives a screen, so the changed values are put back after each test.
 */
package com.dranorix.kittykeeping.ui.user

import android.content.Intent
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.core.common.util.AppSettings
import app.ui.dialog.PickerDialog
import com.dranorix.kittykeeping.ui.activity.setting.IndividualizationActivity
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import android.widget.RadioButton
import android.widget.RadioGroup
import android.view.ViewGroup

/** The settings a user changes stay as set when the screen is opened again. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Started in a field initializer; JUnit makes a new instance per test, so each test gets its
     * own backend, set as the ApiClient base URL at once.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun reset() {
        backend.stop()
        // Restores the vibration, sound and accuracy values the tests start from, since these
        // settings outlive the screens.
        AppSettings.setVibrationOn(true)
        AppSettings.setSoundEffectOn(true)
        AppSettings.setTimeAccuracy(0)
    }

    /** Taps the settings row at [position]: the screen it starts. */
    private fun openRow(position: Int): Intent {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = settings.findViewById<RecyclerView>(R.id.rlv_setting)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // !! fails if the row at position is not laid out within the fixed size.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(settings).nextStartedActivity
    }

    private fun openPersonalisation(): IndividualizationActivity =
        Robolectric.buildActivity(IndividualizationActivity::class.java, openRow(1)).setup().get()

    @Test
    fun aboutUsShowsTheInstalledVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java, openRow(5)).setup().get()
        // The expected version string is fixed here, so it has to follow the app's version name.
        assertEquals("v1.6.7", about.findViewById<TextView>(R.id.versionName).text.toString())
    }

    @Test
    fun soundAndVibrationSwitchesKeepTheirStateAfterARestart() {
        val first = openPersonalisation()
        // Both switches start on after reset, so one click each turns them off.
        first.findViewById<Switch>(R.id.switch_vibration_feeling).performClick()
        first.findViewById<Switch>(R.id.switch_effect).performClick()
        // The first screen is finished, so the second has to read the settings back rather than
        // share its views.
        first.finish()

        val again = openPersonalisation()
        assertFalse(again.findViewById<Switch>(R.id.switch_vibration_feeling).isChecked)
        assertFalse(again.findViewById<Switch>(R.id.switch_effect).isChecked)
        // The music switch is not touched and has to stay on.
        assertTrue(again.findViewById<Switch>(R.id.switch_music).isChecked)
    }

    @Test
    fun timeAccuracyChosenInThePickerIsShownAndKept() {
        val screen = openPersonalisation()
        screen.findViewById<android.view.View>(R.id.layout_accurate_time).performClick()
        ShadowLooper.idleMainLooper()
        val picker = screen.supportFragmentManager.fragments.first { it is PickerDialog }
        val root = picker.requireView() as ViewGroup
        // The picker's view is read by position, a RadioGroup first and then the confirm view; a
        // change to that order breaks these casts.
        val choices = root.getChildAt(0) as RadioGroup
        (choices.getChildAt(1) as RadioButton).performClick()
        // The second choice, at index 1, is picked above; this clicks the confirm view.
        root.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        // Accuracy 1 shows on the screen's hint as 精确到【分钟】.
        assertEquals(1, AppSettings.timeAccuracy())
        assertEquals("精确到【分钟】", screen.findViewById<TextView>(R.id.tv_right_hint).text.toString())
    }
}

/*
 * Inflates the splash screen layout and puts a clickable full-size view into its splashLayout as
 * the ad. It then taps through the root view. With setIntercept(true, tvFloat, skipView), a tap
 * away from tvFloat gives no click while a tap on tvFloat's centre gives one. After
 * setIntercept(false, ...), the same outside tap clicks again.
 */
package com.library.zt.ad.widget

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.SplashActivityBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HotZoneFrameLayoutTest {
    @Test
    fun withTheHotZoneOnOnlyTapsOnTheFloatTextReachTheAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = SplashActivityBinding.inflate(activity.layoutInflater)
        binding.tvFloat.text = "点击查看详情"
        binding.tvFloat.visibility = View.VISIBLE // as the ad shows it
        var clicks = 0
        val ad = View(activity).apply { setOnClickListener { clicks++ } }
        binding.splashLayout.addView(ad, FrameLayout.LayoutParams(-1, -1))
        activity.setContentView(binding.root)
        // Idling runs the layout pass, which gives tvFloat the left, top, width and height that
        // the centre tap below is computed from.
        ShadowLooper.idleMainLooper()
        binding.splashLayout.setIntercept(true, binding.tvFloat, binding.skipView)

        val root = binding.root
        var t = SystemClock.uptimeMillis()
        // A tap is DOWN then UP at the same point, 50 ms apart. The looper is then idled so the
        // click, which a View posts rather than runs at once, is counted.
        fun tap(x: Float, y: Float) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
                t += 50
            }
            ShadowLooper.idleMainLooper()
        }
        tap(250f, 300f)
        assertEquals(0, clicks)
        tap(binding.tvFloat.left + binding.tvFloat.width / 2f, binding.tvFloat.top + binding.tvFloat.height / 2f)
        assertEquals(1, clicks)
        binding.splashLayout.setIntercept(false, binding.tvFloat, binding.skipView)
        tap(250f, 300f)
        assertEquals(2, clicks)
    }
}
